/*
 * A process-wide singleton remembers the last string seen per key, so updateIfChanged can report
 * whether a new value differs from the previous one for that key.
 */
package com.didiglobal.driver.core.support.util

import java.util.HashMap

class ValueDedupCache private constructor() {
    private object InstanceHolder {
        val INSTANCE = ValueDedupCache()
    }
    companion object {
        /**
         * The holder object is initialized on first access, which creates the single instance
         * lazily.
         */
        val instance: ValueDedupCache
            get() {
                return InstanceHolder.INSTANCE
            }
    }

    private var lastValues = HashMap<String, String>()
    private var integerValues = HashMap<String, Int>()
    private var booleanValues = HashMap<String, Boolean>()

    fun updateIfChanged(cacheKey: String, newValue: String?): Boolean {
        // Null is stored as an empty string, so null and "" count as the same value.
        val copy = newValue ?: ""
        var changed = true
        try {
            // The outer branch always matches. The inner when stores and returns true on a key's
            // first value, returns false on an equal value, and otherwise overwrites and returns
            // true: "a" gives true, "a" again gives false, then "b" gives true.
            when(copy) {
                copy -> {
                    when (true) {
                        !lastValues.containsKey(cacheKey) -> {
                            lastValues[cacheKey] = copy
                            changed=true
                        }

                        (lastValues.containsKey(cacheKey) && lastValues[cacheKey].equals(copy)) -> {
                            changed=false
                        }

                        (lastValues.containsKey(cacheKey) && !lastValues[cacheKey].equals(copy)) -> {
                            lastValues[cacheKey] = copy
                            changed=true
                        }

                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {

        }
        return changed
    }
}
