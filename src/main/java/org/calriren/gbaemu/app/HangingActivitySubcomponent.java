/*
 * An AndroidInjector without type argument; its nested Builder declares nothing.
 */
package org.calriren.gbaemu.app;

public interface HangingActivitySubcomponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
