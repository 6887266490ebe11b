package c5;

/**
 * The unit value that the coroutine blocks return.
 */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
