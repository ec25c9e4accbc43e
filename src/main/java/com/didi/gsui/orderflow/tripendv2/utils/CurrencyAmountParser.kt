@file:JvmName("CurrencyAmountParser")

package com.didi.gsui.orderflow.tripendv2.utils

import java.math.BigDecimal
import formatter.DistanceFormatter

/**
 * Parses a currency amount string into the smallest currency unit (amount multiplied by 100).
 * Falls back to 0 when the string cannot be parsed.
 */
fun parseToCents(amountString: String): Long {
    // Anything that cannot be parsed becomes 0.0, so the result is 0 rather than an exception.
    val standardNumber = DistanceFormatter.formatter.parseNumber(amountString, 0.0)?.toDouble() ?: 0.0
    // Use BigDecimal to avoid precision issues with float/double arithmetic
    // Convert number to string first to build exact BigDecimal representation
    return BigDecimal(standardNumber.toString())
        .multiply(BigDecimal(100))
        .toLong()
}
