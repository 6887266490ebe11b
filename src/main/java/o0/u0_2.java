package o0;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
