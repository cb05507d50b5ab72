/*
 * Marks a Collection as read-only to Kotlin and declares no methods of its own.
 */
package app.collections;

import java.util.Collection;

public interface PersistentCollection extends Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
