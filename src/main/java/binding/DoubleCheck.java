/*
 * Adapts dagger's caching provider to the app's own Provider type through a method reference to
 * its get.
 */
package binding;

import provider.Provider;

/**
 * Hands on to dagger's DoubleCheck: provider() caches the first value the delegate gives.
 */
public final class DoubleCheck {
    public static Provider provider(javax.inject.Provider delegate) {
        return dagger.internal.DoubleCheck.provider(delegate)::get;
    }
}
