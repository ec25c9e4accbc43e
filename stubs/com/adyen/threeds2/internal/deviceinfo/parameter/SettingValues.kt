// Stand-in for the 3-D Secure SDK's conversions of setting values (outside code that the bundled
// com/adyen/threeds2 source lacks): the two that the bundled source calls.
package com.adyen.threeds2.internal.deviceinfo.parameter

/** A flag setting: "1" is true, "0" false, anything else null. */
fun String.toBooleanOrNull(): Boolean? = when (trim()) {
    "1" -> true
    "0" -> false
    else -> null
}

/** A count or duration setting: a whole number that is not negative, else null. */
fun String.toPositiveIntOrNull(): Int? = trim().toIntOrNull()?.takeIf { it >= 0 }
