package premium.theme;

/**
 * Declares no members of its own, and the nested factory type is empty as well.
 */
public interface ThemeSubcomponent extends dagger.android.AndroidInjector {
    abstract class ThemeSubcomponentFactory extends dagger.android.AndroidInjector.Builder { }
}
