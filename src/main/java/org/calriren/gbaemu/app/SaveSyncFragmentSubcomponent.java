/*
 * Declares a raw AndroidInjector with an empty nested abstract Builder.
 */
package org.calriren.gbaemu.app;

public interface SaveSyncFragmentSubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
