/*
 * Raw Dagger AndroidInjector type whose abstract Builder adds no members.
 */
package org.calriren.gbaemu.app;

public interface CollectionFragmentSubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
