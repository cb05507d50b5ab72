/*
 * Declares an empty worker component interface with an empty abstract Builder subclass.
 */
package org.calriren.gbaemu.app;

import injection.WorkerComponent;

public interface AppFeatureH extends WorkerComponent {
    public abstract static class AppFeatureHBase extends Builder {
    }
}
