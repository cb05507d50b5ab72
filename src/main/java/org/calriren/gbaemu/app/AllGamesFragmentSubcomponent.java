/*
 * Declares a raw AndroidInjector with an empty nested abstract Builder.
 */
package org.calriren.gbaemu.app;

public interface AllGamesFragmentSubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
