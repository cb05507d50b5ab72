/*
 * A read-only Map whose builder() gives a mutable Map; that Builder's build() returns a
 * PersistentMap.
 */
package app.collections;

import java.util.Map;

public interface PersistentMap extends Map, kotlin.jvm.internal.markers.KMappedMarker {
    Builder builder();

    interface Builder extends Map, kotlin.jvm.internal.markers.KMutableMap {
        PersistentMap build();
    }
}
