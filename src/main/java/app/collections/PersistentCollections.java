package app.collections;

import app.collections.list.PersistentVector;
import app.collections.map.PersistentHashMap;
import app.collections.set.PersistentOrderedSet;

/**
 * Factories for empty collections. The concrete implementations stay behind the returned interface
 * types.
 */
public abstract class PersistentCollections {
    public static final PersistentMap emptyPersistentMap() {
        return PersistentHashMap.EMPTY.empty();
    }

    public static final PersistentList2 emptyPersistentList() {
        PersistentList2 result = PersistentVector.empty();
        return result;
    }

    public static final PersistentHashSet emptyPersistentSet() {
        return PersistentOrderedSet.EMPTY.empty();
    }
}
