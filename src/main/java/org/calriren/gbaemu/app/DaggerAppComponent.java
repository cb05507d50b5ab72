/*
 * A final holder whose one static method forwards to AppComponentImpl.builder, so callers go
 * through this name rather than AppComponentImpl.
 */
package org.calriren.gbaemu.app;

import dagger.android.AndroidInjector;

/**
 * The name GoodGBAApplication builds its graph by. AppComponentImpl is the component; its builder
 * is typed here for the application it seeds.
 */
public final class DaggerAppComponent {
    public static AndroidInjector.Builder<GoodGBAApplication> builder() {
        return AppComponentImpl.builder();
    }
}
