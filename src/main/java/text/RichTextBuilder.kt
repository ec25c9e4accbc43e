package text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.widget.TextView

/**
 * Styles one part of a text: from(context, "R$12.50").highlight("R$").textScale(35) shows "R$" in
 * bold at 35 % of the text's size.
 */
class RichTextBuilder private constructor(private val text: String) {

    private val spannable = SpannableString(text)
    private var start = 0
    private var end = text.length

    /** Marks the first occurrence of [part]; the whole text stays marked when it is absent. */
    fun highlight(part: String): RichTextBuilder {
        val index = text.indexOf(part)
        if (index >= 0 && part.isNotEmpty()) {
            start = index
            end = index + part.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** Sizes the marked part at [percent] % of the text's size. */
    fun textScale(percent: Int): RichTextBuilder {
        spannable.setSpan(RelativeSizeSpan(percent / 100f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun applyTo(view: TextView) {
        view.text = spannable
    }

    companion object {
        @JvmStatic
        fun from(context: Context, text: String): RichTextBuilder = RichTextBuilder(text)
    }
}
