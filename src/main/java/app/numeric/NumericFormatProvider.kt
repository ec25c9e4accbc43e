package app.numeric

import formatter.DistanceFormatter
import provider.FormatProvider

class NumericFormatProvider : FormatProvider {
    override fun getGroupSeparator(): String {
        return DistanceFormatter.Companion.getInstance().getGroupSeparator()
    }

    override fun getDecimalSeparator(): String {
        return DistanceFormatter.Companion.getInstance().getDecimalSeparator()
    }

    override fun getSymbol(): String {
        // The symbol is the second entry of part 0; fewer than two entries yields an empty string.
        val list: List<String> = DistanceFormatter.Companion.getInstance().getSymbolParts(0)
        return if (list.size < 2) {
            ""
        } else list[1]
    }

    override fun getLongValue(value: Long): Long {
        // The value is narrowed to Int before formatting, so longs outside the Int range wrap.
        return DistanceFormatter.Companion.getInstance().getLongValue(value.toInt()).toLong()
    }

    override fun formatNumberOrDefault(numStr: String, defaultStr: String): String {
        var v = defaultStr
        // A null parse result means numStr was not a number, and the default is returned
        // unchanged.
        val number: Number? = DistanceFormatter.Companion.getInstance().parseNumber(numStr, null)
        if (number != null) {
            v = number.toString()
        }
        return v
    }

}
