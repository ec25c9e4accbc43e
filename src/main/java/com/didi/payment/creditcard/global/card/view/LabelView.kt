/*
 * Small text label with a rounded background drawable, 12sp bold-italic text in a fixed colour and
 * horizontal-only padding, all set in its constructor.
 */
package com.didi.payment.creditcard.global.card.view

import com.didi.payment.creditcard.R
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.RestrictTo
import androidx.appcompat.widget.AppCompatTextView
import com.didi.payment.base.utils.UIUtil

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LabelView(context: Context) : AppCompatTextView(context) {
    init {
        setBackgroundResource(R.drawable.global_mask_corners_shape)
        textSize = 12f
        setTextColor(Color.parseColor("#00D0A8"))
        // Passing the current typeface keeps its family and only adds the bold-italic style.
        setTypeface(typeface, Typeface.BOLD_ITALIC)
        // The horizontal padding is 6dp; vertical padding is zero.
        val paddingHorizontal = UIUtil.dip2px(context, 6f)
        setPaddingRelative(paddingHorizontal, 0, paddingHorizontal, 0)
    }
}
