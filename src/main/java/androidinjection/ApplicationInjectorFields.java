/*
 * Setters used when injecting a DaggerApplication. Every one forwards to
 * DaggerApplication_MembersInjector.injectAndroidInjector, so they differ only in name.
 */
package androidinjection;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the application's injectors. dagger-android keeps a single injector for activities,
 * receivers, fragments, services and providers, so each setter hands its injector to that one
 * field; they are all built from the same map.
 */
public final class ApplicationInjectorFields {
    /**
     * Each call replaces the injector the previous call set, so when the injectors differ, the
     * last setter called wins.
     */
    public static void injectActivityInjector(DaggerApplication application, DispatchingAndroidInjector injector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, injector);
    }

    /**
     * No receiver-specific state is kept; this injector goes into the same field as the one for
     * activities.
     */
    public static void injectBroadcastReceiverInjector(DaggerApplication application,
            DispatchingAndroidInjector injector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, injector);
    }

    public static void injectFragmentInjector(DaggerApplication application, DispatchingAndroidInjector injector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, injector);
    }

    public static void injectServiceInjector(DaggerApplication application, DispatchingAndroidInjector injector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, injector);
    }

    public static void injectContentProviderInjector(DaggerApplication application,
            DispatchingAndroidInjector injector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, injector);
    }

    /**
     * Nothing to set: DaggerApplication counts itself injected once its injector is set.
     */
    public static void injectSetInjected(DaggerApplication application) {
    }
}
