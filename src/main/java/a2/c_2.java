package a2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class c_2 {
    /** The context key of coroutine exception handlers. */
    public static final CoroutineExceptionHandler.Key g = CoroutineExceptionHandler.Key;
}
