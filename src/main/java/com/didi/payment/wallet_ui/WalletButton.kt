package com.didi.payment.wallet_ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The kit's button: centred text on a rounded background in the host's first-button colours
 * (IWalletSecondButtonConfig), one colour each for enabled, pressed and disabled.
 */
open class WalletButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        textSize = 16f
        minHeight = dp2pxInt(48f)
        val h = dp2pxInt(16f)
        setPadding(h, dp2pxInt(10f), h, dp2pxInt(10f))
        applyConfig(WalletUIManager.getWalletUI().getWalletFirstButtonConfig())
    }

    /** Colours the button after the given config. */
    fun applyConfig(config: IWalletSecondButtonConfig) {
        val radius = dp2px(24f)
        fun shape(bg: Int, border: Int) = GradientDrawable().apply {
            cornerRadius = radius
            setColor(bg)
            if (border != 0) setStroke(if (config.getBorderWidth() >= 0) config.getBorderWidth() else dp2pxInt(1f), border)
        }
        background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), shape(config.getUnableBgColor(), config.getUnableBorderColor()))
            addState(intArrayOf(android.R.attr.state_pressed), shape(config.getPressedBgColor(), config.getPressedBorderColor()))
            addState(intArrayOf(), shape(config.getEnableBgColor(), config.getEnableBorderColor()))
        }
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(config.getUnableTextColor(), config.getEnableTextColor())
            )
        )
    }
}
