package da;

import kotlinx.coroutines.Job;

/**
 * Adds one operation, f, to Job; it takes a Throwable cause and returns a boolean.
 */
public interface z_2 extends Job {
    boolean f(Throwable cause);
}
