/*
 * Wraps dagger's SetFactory and its builder so the result implements the app's Provider type.
 * Callers obtain a Builder from builder, add providers, then call build, which wraps dagger's
 * built factory. get delegates straight to that factory.
 */
package binding;

import provider.Provider;

/**
 * A provider of a set built by dagger's SetFactory from the providers added to the builder. Each
 * get() asks every element provider again.
 */
public final class SetFactory implements Provider {
    public final dagger.internal.SetFactory factory;

    public SetFactory(dagger.internal.SetFactory factory) {
        this.factory = factory;
    }

    /**
     * Both sizes pass unchanged to dagger's builder, which takes them as the expected counts of
     * single and collection providers.
     */
    public static Builder builder(int individualProviderSize, int collectionProviderSize) {
        return new Builder(dagger.internal.SetFactory.builder(individualProviderSize, collectionProviderSize));
    }

    @Override
    public Object get() {
        return factory.get();
    }

    public static final class Builder {
        public final dagger.internal.SetFactory.Builder builder;

        public Builder(dagger.internal.SetFactory.Builder builder) {
            this.builder = builder;
        }

        /**
         * The provider goes into the wrapped dagger builder, and this is returned so calls can
         * chain.
         */
        public Builder addProvider(javax.inject.Provider provider) {
            builder.addProvider(provider);
            return this;
        }

        public SetFactory build() {
            return new SetFactory(builder.build());
        }
    }
}
