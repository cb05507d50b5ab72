/*
 * Dagger Android injector interface with a nested abstract AndroidInjector.Builder for creating
 * it.
 */
package premium.theme;

public interface PremiumSubcomponent extends dagger.android.AndroidInjector {
    abstract class PremiumSubcomponentFactory extends dagger.android.AndroidInjector.Builder { }
}
