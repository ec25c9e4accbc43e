package elvish

import com.didichuxing.driver.sdk.lang.LanguageManager
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Currency

/**
 * Formats and parses numbers by the current language's locale (its grouping and decimal marks).
 */
class DistanceFormatter private constructor() {

    /**
     * The decimals of a number of the given kind: 1 is an amount of money, in the locale's
     * currency digits (2 when the locale names no currency); any other kind has none.
     */
    fun getScale(type: Int): Int {
        if (type != 1) {
            return 0
        }
        return try {
            Currency.getInstance(locale()).defaultFractionDigits.takeIf { it >= 0 } ?: 2
        } catch (e: Exception) {
            2
        }
    }

    /**
     * Formats with the given decimals, or with those of the kind when scale is negative.
     */
    fun format(number: Number, scale: Int, type: Int): String {
        val digits = if (scale >= 0) scale else getScale(type)
        val format = NumberFormat.getInstance(locale())
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(number)
    }

    /**
     * The number the whole text reads as, or null when it is not one; decimals come as BigDecimal.
     */
    @JvmOverloads
    fun parse(text: String, position: ParsePosition? = null): Number? {
        val format = NumberFormat.getInstance(locale())
        if (format is DecimalFormat) {
            format.isParseBigDecimal = true
        }
        val trimmed = text.trim()
        val pos = position ?: ParsePosition(0)
        val value = format.parse(trimmed, pos) ?: return null
        return if (position == null && pos.index != trimmed.length) null else value
    }

    private fun locale() = LanguageManager.getInstance().locale

    companion object {
        private val INSTANCE = DistanceFormatter()

        @JvmStatic
        fun get() = INSTANCE
    }
}
