/*
 * Adapts FormatProvider to the shared DistanceFormatter instance and fetches that instance again
 * on every call.
 */
package app.numeric

import formatter.DistanceFormatter
import elvish.uni.FormatProvider

class NumericFormatProvider : FormatProvider {
    override fun getGroupSymbol(): String {
        return DistanceFormatter.Companion.getInstance().getGroupSymbol()
    }

    override fun getDecimalSymbol(): String {
        return DistanceFormatter.Companion.getInstance().getDecimalSymbol()
    }

    override fun getSymbol(): String {
        val list: List<String> = DistanceFormatter.Companion.getInstance().getSymbolParts(0)
        // Uses the second element of getSymbolParts(0); when there are fewer than two parts it
        // returns an empty string.
        return if (list.size < 2) {
            ""
        } else list[1]
    }

    override fun getPrecision(value: Long): Long {
        // The value is narrowed to Int before the lookup, so values outside Int range wrap.
        return DistanceFormatter.Companion.getInstance().getLongValue(value.toInt()).toLong()
    }

    override fun parseNumber(numStr: String, defaultStr: String): String {
        var result = defaultStr
        val number: Number? = DistanceFormatter.Companion.getInstance().parseNumber(numStr, null)
        if (number != null) {
            result = number.toString()
        }
        return result
    }

}
