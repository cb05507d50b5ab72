/*
 * A read-only Set that is also a PersistentCollection; it declares no methods of its own.
 */
package app.collections;

import java.util.Set;

public interface PersistentSet extends Set, PersistentCollection, kotlin.jvm.internal.markers.KMappedMarker {
}
