/*
 * Raw Dagger AndroidInjector type whose abstract Builder adds no members.
 */
package mainui;

public interface PremiumStoreFragmentSubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
