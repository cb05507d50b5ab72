/*
 * Raw-typed AndroidInjector; its nested abstract Builder only extends AndroidInjector.Builder,
 * adding nothing.
 */
package org.calriren.gbaemu.app;

/**
 * The application's component: it injects GoodGBAApplication. AppComponentImpl implements it.
 */
public interface AppComponent extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
