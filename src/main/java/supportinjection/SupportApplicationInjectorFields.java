/*
 * Delegates to DaggerApplication's members injector, which stores the dispatching injector on the
 * application, so support fragments are resolved through that same injector.
 */
package supportinjection;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Support fragments are injected through the application's single injector as well.
 */
public final class SupportApplicationInjectorFields {
    public static void injectSupportFragmentInjector(DaggerApplication application,
            DispatchingAndroidInjector injector) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, injector);
    }
}
