package com.adyen.threeds2.internal.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * Recursively clears a [JSONObject] and all of its nested objects and arrays.
 */
fun JSONObject?.destroy() {
    // A null receiver does nothing.
    if (this == null) return
    // Keys are collected first so that removing them does not disturb the key iterator.
    val keysToDestroy = LinkedHashSet<String>()
    keys().forEach { key ->
        keysToDestroy.add(key)
    }
    for (key in keysToDestroy) {
        get(key).destroyObjectInParameter()
        remove(key)
    }
    keysToDestroy.clear()
}

/**
 * Values that are not a JSON object or array are left untouched.
 */
private fun Any.destroyObjectInParameter() {
    when (this) {
        is JSONObject -> destroy()
        is JSONArray -> destroy()
    }
}

/**
 * The array keeps its length: each slot is set to null only after any nested object or array in it
 * has been cleared.
 */
fun JSONArray?.destroy() {
    if (this == null) return
    for (index in 0 until length()) {
        get(index)?.destroyObjectInParameter()
        put(index, null)
    }
}
