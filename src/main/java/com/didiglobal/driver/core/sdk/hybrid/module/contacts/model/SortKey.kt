/*
 * Wraps one character as a contact group key, comparing by character code except that '#' comes
 * last, with equality and hashing both based on the character.
 */
package com.didiglobal.driver.core.sdk.hybrid.module.contacts.model

import java.io.Serializable

class SortKey(
    val key: Char
) : Comparable<SortKey>, Serializable {

    // '#' always sorts after every other key
    private fun compareKeys(k1: Char, k2: Char): Int {
        val r = when {
            k1 == '#' && k2 == '#' -> 0
            // Exactly one side is '#' here, so that side is the larger, e.g. ('#', 'A') gives 1.
            k1 == '#' || k2 == '#' -> if (k1 == '#') 1 else -1
            k1 > k2 -> 1
            k1 == k2 -> 0
            else -> -1
        }
        return r
    }

    override fun compareTo(other: SortKey) = compareKeys(key, other.key)

    override fun equals(other: Any?): Boolean {
        return other is SortKey && other.key == key
    }

    override fun hashCode(): Int {
        return key.code
    }
}
