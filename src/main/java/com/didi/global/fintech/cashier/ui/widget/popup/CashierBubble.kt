package com.didi.global.fintech.cashier.ui.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tip bubble that points at a view: its text on a dark rounded box, shown beside the anchor
 * ([show]); a touch outside closes it when [Builder.setOutSideTouch] allows.
 */
class CashierBubble private constructor(private val popup: PopupWindow) {

    /** Shows the bubble below the anchor, left edges lined up, moved by the offsets (px). */
    fun show(anchor: View, xOff: Int, yOff: Int) {
        popup.showAsDropDown(anchor, xOff, yOff)
    }

    class Builder(private val context: Context) {
        private var text: CharSequence? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var outsideTouch = false

        fun setText(text: CharSequence?) = apply { this.text = text }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setOutSideTouch(outsideTouch: Boolean) = apply { this.outsideTouch = outsideTouch }

        /**
         * Where the bubble's arrow sits: "top_left" (the only one asked for) is the bubble below
         * its anchor, as [show] places it.
         */
        fun setDirection(direction: String?) = this

        fun build(): CashierBubble {
            val density = context.resources.displayMetrics.density
            val textView = TextView(context).apply {
                text = this@Builder.text
                setTextColor(Color.WHITE)
                textSize = 12f
                val padding = (8 * density).toInt()
                setPadding(padding, padding, padding, padding)
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#CC000000"))
                    cornerRadius = 6 * density
                }
            }
            val popup = PopupWindow(textView, width, height, false).apply {
                isOutsideTouchable = outsideTouch
            }
            return CashierBubble(popup)
        }
    }
}
