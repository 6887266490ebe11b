package o5;

import kotlin.random.Random;

/**
 * A random source: a(n) is a number in [0, n).
 */
public final class e_2 {
    public static final e_2 b = new e_2();

    public int a(int bound) {
        return Random.Default.nextInt(bound);
    }
}
