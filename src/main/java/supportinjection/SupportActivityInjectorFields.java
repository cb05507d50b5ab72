package supportinjection;

/**
 * Sets the same injector field as activityinjection.ActivityInjectorFields.
 */
public final class SupportActivityInjectorFields extends activityinjection.ActivityInjectorFields {
}
