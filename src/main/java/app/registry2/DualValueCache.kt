/*
 * Keeps a list of services for each non-empty key, in insertion order. A lookup returns the first
 * entry, or the second when the first is null. Each addValues call appends, and earlier entries
 * are never replaced.
 */
package app.registry2

import android.text.TextUtils
import registry.Service

class DualValueCache {
    private val slots = LinkedHashMap<String, MutableList<Service?>>()

    // Returns the first stored value, or the second one when the first is null.
    fun findFirst(key: String): Service? {
        if (TextUtils.isEmpty(key)) return null
        val lst = slots[key] ?: return null
        if (lst.isEmpty()) return null

        val first = lst[0]
        return first ?: if (lst.size >= 2) lst[1] else null
    }

    fun addValues(key: String, primary: Service?, fallback: Service?) {
        if (TextUtils.isEmpty(key)) return

        // Repeated registration appends. Registering (null, B) and then (C, null) gives [null, B,
        // C, null], so findFirst returns B and C is never reached.
        val lst = slots[key] ?: mutableListOf()
        lst.add(primary)
        if (fallback != null) lst.add(fallback)

        slots[key] = lst
    }
}
