package com.didi.payment.wallet_ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dp2pxInt

/**
 * A system alert's content: a centred title and text on a rounded white card, and a button. Made
 * by [Builder].
 */
class WalletSystemContent(context: Context, builder: Builder) : LinearLayout(context) {

    @JvmField val mTvTitle: TextView = TextView(context)
    @JvmField val mTvContent: TextView = TextView(context)
    @JvmField val mFirstBtn: WalletButton = WalletButton(context)

    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = WalletDialog.radius
        }
        val pad = dp2pxInt(20f)
        setPadding(pad, pad, pad, pad)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        mTvTitle.text = builder.title
        mTvTitle.textSize = 18f
        mTvTitle.setTextColor(Color.BLACK)
        mTvTitle.gravity = Gravity.CENTER
        mTvTitle.visibility = if (TextUtils.isEmpty(builder.title)) GONE else VISIBLE
        addView(mTvTitle, LayoutParams(match, wrap))
        mTvContent.text = builder.content
        mTvContent.textSize = 14f
        mTvContent.setTextColor(Color.parseColor("#333333"))
        mTvContent.gravity = Gravity.CENTER
        mTvContent.visibility = if (TextUtils.isEmpty(builder.content)) GONE else VISIBLE
        addView(mTvContent, LayoutParams(match, wrap).apply { topMargin = dp2pxInt(8f) })
        if (!TextUtils.isEmpty(builder.firstBtnText)) {
            mFirstBtn.text = builder.firstBtnText
            mFirstBtn.setOnClickListener(builder.firstClickListener)
            addView(mFirstBtn, LayoutParams(match, wrap).apply { topMargin = pad })
        }
    }

    /** What the alert shows and what its button does. */
    class Builder {
        var title: CharSequence? = null
            private set
        var content: CharSequence? = null
            private set
        var firstBtnText: CharSequence? = null
            private set
        var firstClickListener: OnClickListener? = null
            private set

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setFirstBtnText(text: CharSequence?) = apply { firstBtnText = text }
        fun setFirstClickListener(listener: OnClickListener?) = apply { firstClickListener = listener }

        fun build(context: Context): WalletSystemContent = WalletSystemContent(context, this)
    }
}
