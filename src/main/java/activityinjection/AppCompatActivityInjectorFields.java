package activityinjection;

/**
 * Sets the same injector field as ActivityInjectorFields.
 */
public final class AppCompatActivityInjectorFields extends ActivityInjectorFields {
}
