package com.didiglobal.teemo.util

import java.util.regex.Pattern

object RegUtils {

    /** Whether the whole value matches the pattern; a null value matches none. */
    @JvmStatic
    fun regMatch(value: String?, regex: String): Boolean {
        return value != null && Pattern.matches(regex, value)
    }
}
