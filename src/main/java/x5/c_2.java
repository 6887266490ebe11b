package x5;

/**
 * A job's type; only named.
 */
public interface c_2 {
}
