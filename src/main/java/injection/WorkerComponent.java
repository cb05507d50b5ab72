/*
 * Declares the injector type a worker's subcomponent takes; both nested builders add no members of
 * their own.
 */
package injection;

/**
 * Shape of a worker's subcomponent. Builder and Base are the same builder under the two names
 * callers use.
 */
public interface WorkerComponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }

    abstract class Base extends Builder {
    }
}
