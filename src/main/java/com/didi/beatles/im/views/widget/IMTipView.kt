package com.didi.beatles.im.views.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A tip bubble under a view of the chat page, for example beside the title bar's phone button. */
class IMTipView private constructor(private val builder: TipBuilder) {
    private var popup: PopupWindow? = null

    /** How a tip went: 1 by itself (its anchor went away), 2 the user closed it. */
    interface OnDismissListener {
        fun onDismiss(dismiss: Int)
    }

    fun show() {
        val anchor = builder.anchorView ?: return
        if (anchor.windowToken == null) {
            builder.dismissListener?.onDismiss(1)
            return
        }
        val text = TextView(builder.context)
        text.text = builder.text
        text.gravity = builder.gravity
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = builder.cancelable
        text.setOnClickListener { window.dismiss() }
        window.setOnDismissListener { builder.dismissListener?.onDismiss(2) }
        window.showAsDropDown(anchor)
        popup = window
    }

    class TipBuilder(val context: Context) {
        var cancelable = false
        var text: String? = null
        var anchorView: View? = null
        var arrowVisible = false
        var gravity = 0
        var position = 0
        var mode = 0
        var dismissListener: OnDismissListener? = null

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setText(text: String?) = apply { this.text = text }
        fun setAnchorView(view: View?) = apply { anchorView = view }
        fun setArrowVisible(visible: Boolean) = apply { arrowVisible = visible }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setPosition(position: Int) = apply { this.position = position }
        fun setMode(mode: Int) = apply { this.mode = mode }
        fun setDismissListener(listener: OnDismissListener?) = apply { dismissListener = listener }
        fun build(): IMTipView = IMTipView(this)
    }
}
