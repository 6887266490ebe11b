package g5;

import e5.g_2;

public abstract class f_2 extends c_2 {
    public f_2(g_2 completion) {
        super(completion);
    }

    /** A copy of this block for the given value, resuming the given completion. */
    public abstract g_2 c(Object value, g_2 completion);
}
