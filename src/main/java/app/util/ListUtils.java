/*
 * List helpers that pick a random element and index elements by a computed key.
 */
package app.util;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListUtils {
    public static final ListUtils instance = new ListUtils();

    public static <T> T randomElement(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The index is uniform over 0 to size-1, drawn from Kotlin's default Random. An empty list
        // makes nextInt throw IllegalArgumentException.
        return list.get(kotlin.random.Random.Default.nextInt(list.size()));
    }

    public final <T, K> Map<K, T> associateByKey(List list, Function1 predict) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predict, "predict");
        LinkedHashMap map = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object value = it.next();
            // A repeated key keeps its first position but takes the later element. For example,
            // keying apple, avocado and bean by first letter gives {a=avocado, b=bean}.
            map.put(predict.invoke(value), value);
        }
        // Copies into a new map through MapsKt.toMap, keeping insertion order.
        return MapsKt.toMap(map);
    }
}
