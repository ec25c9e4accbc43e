/*
 * TextView whose typeface is picked by a numeric font type, either from the tv_font_type_ui XML
 * attribute at construction or through the setter methods later. Each path goes through
 * getWalletTypeface, which passes WalletUIManager's context and the font type to DIDIFontUtils.l.b
 * and returns its result, or null if that call throws.
 */
package com.didi.payment.wallet_ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.didi.payment.wallet_ui.WalletUIManager
import com.didiglobal.R
import com.didiglobal.font.DIDIFontUtils

open class WalletText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.WalletText
        )
        // An exception while reading the attribute or loading the typeface is swallowed, so
        // construction goes on with the default typeface and recycle below still runs.
        try {
            // An absent attribute reads as FONT_NULL, which leaves the typeface untouched.
            val fontType = array.getInt(R.styleable.WalletText_tv_font_type_ui, FONT_NULL)
            if (fontType != FONT_NULL) {
                setTypeface(getWalletTypeface(fontType))
            }
        } catch (e: Exception) {

        }
        array.recycle()
    }

    companion object {
        @JvmStatic
        fun getWalletTypeface(@WalletFontType fontType: Int): Typeface? {
            return try {
                DIDIFontUtils.l.b(WalletUIManager.getContext(), fontType)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Marks "no font type given"; the values 0 to 7 below are the types passed on to
         * getWalletTypeface.
         */
        const val FONT_NULL = -1

        const val FONT_REGULAR = 0
        const val FONT_BOLD = 1
        const val FONT_ITALIC = 2
        const val FONT_BOLD_ITALIC = 3
        const val FONT_THIN = 4
        const val FONT_MEDIUM = 5
        const val FONT_THIN_ITALIC = 6
        const val FONT_MEDIUM_ITALIC = 7
    }

    /**
     * Each setter passes its result to setTypeface as is, including null when the lookup failed.
     */
    fun setRegular() {
        setTypeface(getWalletTypeface(FONT_REGULAR))
    }

    fun setBold() {
        setTypeface(getWalletTypeface(FONT_BOLD))
    }

    fun setItalic() {
        setTypeface(getWalletTypeface(FONT_ITALIC))
    }

    fun setBoldItalic() {
        setTypeface(getWalletTypeface(FONT_BOLD_ITALIC))
    }

    fun setThin() {
        setTypeface(getWalletTypeface(FONT_THIN))
    }

    fun setMedium() {
        setTypeface(getWalletTypeface(FONT_MEDIUM))
    }

    fun setThinItalic() {
        setTypeface(getWalletTypeface(FONT_THIN_ITALIC))
    }

    fun setMediumItalic() {
        setTypeface(getWalletTypeface(FONT_MEDIUM_ITALIC))
    }
}
