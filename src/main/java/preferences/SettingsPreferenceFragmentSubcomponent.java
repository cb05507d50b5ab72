/*
 * A raw-typed dagger-android injector for the fragment, together with its builder.
 */
package preferences;

public interface SettingsPreferenceFragmentSubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
