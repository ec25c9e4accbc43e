/*
 * Exposes one tag string, read once from TimeFormatter when this file's top-level state
 * initializes.
 */
package app.tag

import log.util.TimeFormatter

/**
 * Computed once, so every getTag2() call returns the same string for the life of the process.
 */
private val tag: String = TimeFormatter.getTag()

fun getTag2(): String {
    return tag
}
