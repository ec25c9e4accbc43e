package com.didi.payment.wallet_ui.loading

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dp2pxInt

/** A page's empty state: a title, a subtitle and a button (to refresh, or to sign in). */
class WalletReplaceView(context: Context) : LinearLayout(context) {

    private val titleView = TextView(context)
    private val subTitleView = TextView(context)
    private val button = WalletButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView.setTextColor(Color.BLACK)
        titleView.textSize = 16f
        titleView.gravity = Gravity.CENTER
        subTitleView.setTextColor(Color.parseColor("#666666"))
        subTitleView.textSize = 14f
        subTitleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(subTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp2pxInt(8f) })
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp2pxInt(16f) })
    }

    /** Shows [title], [subTitle] and the button's [button] text; a null text hides its view. */
    fun updateEmptyView(title: CharSequence?, subTitle: CharSequence? = null, button: CharSequence? = null) {
        show(titleView, title)
        show(subTitleView, subTitle)
        if (button != null) this.button.text = button
    }

    fun updateBtnVisible(visibility: Int) {
        button.visibility = visibility
    }

    fun updateSubTitleVisible(visibility: Int) {
        subTitleView.visibility = visibility
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    companion object {
        /** An empty state whose button runs [onClick]. */
        @JvmStatic
        fun createEmptyView(
            context: Context,
            title: CharSequence? = null,
            subTitle: CharSequence? = null,
            btnText: CharSequence? = null,
            onClick: () -> Unit
        ): WalletReplaceView = WalletReplaceView(context).apply {
            updateEmptyView(title, subTitle, btnText)
            button.setOnClickListener { onClick() }
        }
    }
}
