package com.didi.payment.wallet.global.prepaidcard

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan

/** Server texts that mark a part in braces ("Hi {name}") to stand out. */
object StringUtils {

    /** The style of the marked part: bold. */
    class BoldFont : StyleSpan(Typeface.BOLD)

    /** [text] without its braces, the parts that they held in [style]. */
    @JvmStatic
    fun handleSpecialText(text: String?, style: CharacterStyle): CharSequence {
        val out = SpannableStringBuilder()
        var rest = text ?: return out
        while (true) {
            val start = rest.indexOf('{')
            val end = if (start < 0) -1 else rest.indexOf('}', start + 1)
            if (start < 0 || end < 0) {
                out.append(rest)
                return out
            }
            out.append(rest, 0, start)
            val from = out.length
            out.append(rest, start + 1, end)
            out.setSpan(CharacterStyle.wrap(style), from, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rest = rest.substring(end + 1)
        }
    }
}
