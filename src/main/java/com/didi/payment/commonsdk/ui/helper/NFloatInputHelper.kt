package com.didi.payment.commonsdk.ui.helper

import android.text.InputFilter
import android.text.Spanned

import java.text.DecimalFormatSymbols

/**
 * Reads amounts typed with the system's decimal separator ("10,5" where the locale writes a comma)
 * and limits what an amount field takes.
 */
class NFloatInputHelper {

    /** The decimal separator of the system's locale. */
    val decimalSeperatorBySys: Char = DecimalFormatSymbols.getInstance().decimalSeparator

    /** The typed amount as a number; empty or unreadable text is 0. */
    fun parseFloatValue(text: String?): Float {
        if (text.isNullOrEmpty()) return 0f
        return text.replace(decimalSeperatorBySys, '.').toFloatOrNull() ?: 0f
    }

    /** Takes digits and one separator, with at most [decimalDigits] digits after it. */
    class NumberDecimalInputFilter(private val decimalDigits: Int, private val separator: Char) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            if (result.any { !it.isDigit() && it != separator }) return ""
            val at = result.indexOf(separator)
            if (at >= 0 && (result.indexOf(separator, at + 1) >= 0 || result.length - at - 1 > decimalDigits)) return ""
            return null
        }
    }
}
