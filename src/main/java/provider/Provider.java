package provider;

/**
 * The component's name for javax.inject.Provider, so every provider field can be handed to dagger
 * as it is.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
