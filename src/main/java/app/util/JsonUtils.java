/*
 * Converts a flat map to JSON text, and a JSONObject to plain Java maps and lists. toJsonString
 * writes one level with Android's JsonWriter, in the map's entry order. toMap walks a JSONObject
 * recursively, turning nested objects into maps, arrays into lists and JSONObject.NULL into Java
 * null, and keeps keys in the order keys() yields them.
 */
package app.util;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.util.JsonWriter;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final String toJsonString(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        try {
            StringWriter writer = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.beginObject();
            for (Map.Entry entry : map.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                jsonWriter.name(key);
                if (value instanceof String) {
                    jsonWriter.value((String) value);
                } else if (value instanceof Boolean) {
                    jsonWriter.value(((Boolean) value).booleanValue());
                } else if (value instanceof Number) {
                    jsonWriter.value((Number) value);
                } else {
                    // Anything else, including null, nested maps and lists, is written as JSON
                    // null rather than serialized.
                    jsonWriter.nullValue();
                }
            }
            jsonWriter.endObject();
            jsonWriter.flush();
            String jsonText = writer.toString();
            Intrinsics.checkNotNullExpressionValue(jsonText, "toString(...)");
            return jsonText;
        } catch (Throwable throwable) {
            // Errors from the writer are rethrown unchanged through sneakyThrow, so checked
            // exceptions escape without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public static final Map toMap(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Iterator<String> keys = jSONObject.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
        Sequence<String> keySequence = SequencesKt.asSequence(keys);
        LinkedHashMap result = new LinkedHashMap<>();
        Iterator keyIterator = keySequence.iterator();
        while (keyIterator.hasNext()) {
            Object key = keyIterator.next();
            Object value = jSONObject.get((String) key);
            if (value instanceof JSONArray) {
                // Arrays are turned into an index-keyed object, converted, and read back as a list of values.
                JSONArray jsonArray = (JSONArray) value;
                // The result of until is an IntRange, which is not a Collection.
                Iterable indices = RangesKt.until(0, jsonArray.length());
                // Because the range is not a Collection, the size hint falls back to 10.
                // mapCapacity and the floor of 16 then give 16 for every array length, and the map
                // grows as needed.
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indices, 10)), 16);
                LinkedHashMap indexedValues = new LinkedHashMap<>(capacity);
                Iterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    int index = ((IntIterator) indexIterator).nextInt();
                    Pair pair = new Pair(String.valueOf(index), jsonArray.get(index));
                    indexedValues.put(pair.getFirst(), pair.getSecond());
                }
                // Recursing on the index-keyed object also converts nested arrays and objects
                // inside elements. For example, ["a",{"b":1}] becomes a list holding "a" and the
                // map {b=1}, ordered as the wrapper yields its keys.
                value = CollectionsKt.toList(toMap(new JSONObject(indexedValues)).values());
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (Intrinsics.areEqual(value, JSONObject.NULL)) {
                value = null;
            }
            // Strings, numbers and booleans pass through unchanged.
            result.put(key, value);
        }
        return result;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable propagates.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
