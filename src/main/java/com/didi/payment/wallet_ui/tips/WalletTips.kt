package com.didi.payment.wallet_ui.tips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.didi.payment.wallet_ui.UiUtils

/**
 * A tip next to a view: the content that its IContentView builds, on a rounded panel in a pop-up
 * below the view (or above it, isTopShow), kept within the screen by the safe margin.
 */
class WalletTips(context: Context, val config: ConfigBuilder) : LinearLayout(context) {

    /** The content that builds the tip's views. */
    val contentViewBuilder: IContentView get() = config.contentView

    private var anchor: View? = null
    private val popup = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)

    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            setColor(config.bgColor)
            cornerRadius = config.tipCorner.toFloat()
        }
        val pad = config.tipCorner
        setPadding(pad, pad, pad, pad)
        popup.isOutsideTouchable = true
        config.contentView.build(this)
    }

    fun show() {
        val view = anchor ?: return
        if (view.windowToken == null) return
        measure(
            MeasureSpec.makeMeasureSpec(UiUtils.getScreenWidth(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(UiUtils.getScreenHeight(), MeasureSpec.AT_MOST)
        )
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val maxX = UiUtils.getScreenWidth() - measuredWidth - config.safeMargin
        val x = if (config.isArrowLeft) location[0] else location[0] + view.width - measuredWidth
        val y = if (config.isTopShow) {
            location[1] - measuredHeight - config.tipArrowHeight
        } else {
            location[1] + view.height + config.tipArrowHeight
        }
        popup.showAtLocation(view, Gravity.NO_GRAVITY, x.coerceIn(config.safeMargin, maxX.coerceAtLeast(config.safeMargin)), y)
    }

    fun hide() {
        if (popup.isShowing) popup.dismiss()
    }

    /** How a tip looks: its content, colour, corners, arrow and where it goes. */
    class ConfigBuilder(val contentView: IContentView) {
        var bgColor: Int = Color.parseColor("#F53D3F46")
        var tipCorner: Int = UiUtils.intSize(8)
        var tipArrowHeight: Int = UiUtils.intSize(12)
        var safeCornerLength: Int = UiUtils.intSize(28)
        var safeMargin: Int = UiUtils.intSize(16)
        var isArrowLeft: Boolean = true
        var isTopShow: Boolean = false
    }

    companion object {
        /** The widest content a tip holds: the screen less the margins on both sides. */
        @JvmStatic
        fun getMaxContentWidth(): Int = UiUtils.getScreenWidth() - UiUtils.intSize(64)

        /** Shows a tip for [view] and returns it. */
        @JvmStatic
        fun showTips(view: View, builder: ConfigBuilder): WalletTips =
            WalletTips(view.context, builder).also {
                it.anchor = view
                it.show()
            }
    }
}
