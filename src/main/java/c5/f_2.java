package c5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value computed once, on first use.
 */
public final class f_2 {
    private final Lazy<Object> lazy;

    public f_2(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object a() {
        return lazy.getValue();
    }
}
