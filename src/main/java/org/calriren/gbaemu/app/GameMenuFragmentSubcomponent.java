/*
 * An AndroidInjector without type argument; its nested Builder declares nothing.
 */
package org.calriren.gbaemu.app;

public interface GameMenuFragmentSubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
