/*
 * Setters that hand a DispatchingAndroidInjector to an activity through dagger's generated members
 * injector; subclasses inherit both.
 */
package activityinjection;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * Sets the injector an activity hands to its fragments. dagger-android keeps one injector for
 * support and framework fragments, so both setters write it.
 */
public class ActivityInjectorFields {
    /**
     * Both setters make the same call, so calling both with different injectors leaves the one
     * passed last.
     */
    public static void injectSupportFragmentInjector(DaggerAppCompatActivity activity,
            DispatchingAndroidInjector injector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, injector);
    }

    public static void injectFragmentInjector(DaggerAppCompatActivity activity, DispatchingAndroidInjector injector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, injector);
    }
}
