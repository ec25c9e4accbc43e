/*
 * Supplies the locale's decimal separator for keyboard input, falling back to a period if the
 * lookup throws.
 */
package com.didi.payment.wallet_ui.keyboard

import formatting.LocaleFormat

internal object DecimalTextProvider: () -> String {
    override fun invoke(): String {
        return try {
            LocaleFormat.Companion.getInstance().getDecimalSeparator()
        } catch (e: Exception) {
            "."
        }
    }
}
