/*
 * Adapts dagger's InstanceFactory to the app's Provider type; each get goes through a method
 * reference to dagger's get.
 */
package binding;

import provider.Provider;

/**
 * Wraps one instance, which every get() returns. A null instance is rejected by dagger.
 */
public final class InstanceFactory {
    public static Provider create(Object instance) {
        return dagger.internal.InstanceFactory.create(instance)::get;
    }
}
