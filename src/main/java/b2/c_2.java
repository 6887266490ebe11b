package b2;

import kotlin.ResultKt;

public final class c_2 {
    /** Throws the exception that a failed result holds. */
    public static void U(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
