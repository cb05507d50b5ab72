package da;

/**
 * Adds one operation, f, to v0_2; it takes a Throwable cause and returns a boolean.
 */
public interface z_2 extends v0_2 {
    boolean f(Throwable cause);
}
