/*
 * Extends the read-only list with operations that each return a PersistentList2, including two
 * removingAll overloads (one by predicate, one by collection). Builder is a mutable List whose
 * build() yields a PersistentList2.
 */
package app.collections;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public interface PersistentList2 extends PersistentList, PersistentCollection {
    PersistentList2 removingAt(int index);

    PersistentList2 removingAll(Function1 predicate);

    PersistentList2 adding(int index, Object element);

    PersistentList2 adding(Object element);

    PersistentList2 addingAll(Collection elements);

    PersistentList2.Builder builder();

    PersistentList2 removing(Object element);

    PersistentList2 removingAll(Collection elements);

    PersistentList2 setting(int index, Object element);

    interface Builder extends List, Collection, kotlin.jvm.internal.markers.KMutableList {
        PersistentList2 build();
    }
}
