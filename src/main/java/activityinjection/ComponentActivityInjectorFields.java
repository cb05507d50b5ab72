package activityinjection;

/**
 * Sets the same injector field as ActivityInjectorFields.
 */
public final class ComponentActivityInjectorFields extends ActivityInjectorFields {
}
