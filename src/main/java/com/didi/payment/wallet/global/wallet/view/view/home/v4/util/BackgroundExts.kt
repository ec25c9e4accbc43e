package com.didi.payment.wallet.global.wallet.view.view.home.v4.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet_ui.dp2pxInt

/**
 * A rounded background of [radiusDp] in [color], or a left-to-right gradient to [gradColor]; a
 * colour that can't be read is left transparent.
 */
fun View?.setBgGDBackground(radiusDp: Float, color: String?, gradColor: String? = null) {
    this ?: return
    val start = ColorsUtils.parseColor(color, "#00000000")
    background = GradientDrawable().apply {
        cornerRadius = dp2pxInt(radiusDp).toFloat()
        if (gradColor.isNullOrEmpty()) {
            setColor(start)
        } else {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(start, ColorsUtils.parseColor(gradColor, "#00000000"))
        }
    }
}

fun setBgGDBackground(view: View?, radiusDp: Float, color: String?) = view.setBgGDBackground(radiusDp, color)
