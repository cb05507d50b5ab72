/*
 * Static factories for an empty persistent map, list and set, taken from the immutable collections
 * library bundled in the Compose runtime. The return types are that library's PersistentMap,
 * PersistentList and PersistentSet. These are distinct from the app.collections interfaces of the
 * same names.
 */
package app.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet;

public abstract class PersistentCollections {
    public static final PersistentMap emptyPersistentMap() {
        return ExtensionsKt.persistentHashMapOf();
    }

    public static final PersistentList emptyPersistentList() {
        return ExtensionsKt.persistentListOf();
    }

    public static final PersistentSet emptyPersistentSet() {
        return ExtensionsKt.persistentSetOf();
    }
}
