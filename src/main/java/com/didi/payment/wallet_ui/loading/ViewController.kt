package com.didi.payment.wallet_ui.loading

import android.view.View
import android.view.ViewGroup

/**
 * Swaps a content view for a custom one (an empty or error state) in the same place of the same
 * parent, and back.
 */
class ViewController<T : View> private constructor(private val contentView: View, val customView: T?) {

    fun showCustom() {
        val custom = customView ?: return
        if (custom.parent == null) {
            val parent = contentView.parent as? ViewGroup ?: return
            parent.addView(custom, parent.indexOfChild(contentView) + 1, ViewGroup.LayoutParams(contentView.layoutParams))
        }
        contentView.visibility = View.GONE
        custom.visibility = View.VISIBLE
    }

    fun revert() {
        customView?.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun <T : View> create(contentView: View, customView: T?): ViewController<T> = ViewController(contentView, customView)
    }
}
