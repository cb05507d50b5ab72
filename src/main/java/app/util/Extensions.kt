/*
 * Delegates to the Java helpers, and toMap casts the helper's result to a Kotlin map without
 * checking its entries.
 */
package app.util

import org.json.JSONObject

/**
 * Kotlin extension forms of IntUtils and JsonUtils.
 */
fun Int.valueOrDefault(defaultValue: Int): Int = IntUtils.valueOrDefault(this, defaultValue)

@Suppress("UNCHECKED_CAST")
fun JSONObject.toMap(): Map<String, Any?> = JsonUtils.toMap(this) as Map<String, Any?>
