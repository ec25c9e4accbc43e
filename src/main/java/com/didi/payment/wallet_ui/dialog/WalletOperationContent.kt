package com.didi.payment.wallet_ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet_ui.dp2pxInt

/**
 * An operation (marketing) pop-up's content: the resource's picture, which opens the resource when
 * clicked, and a close button under it that dismisses the dialog. Made by [Builder].
 */
class WalletOperationContent(context: Context, builder: Builder) : LinearLayout(context) {

    @JvmField val mIvImage: ImageView = ImageView(context)
    @JvmField val mIvClose: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val match = ViewGroup.LayoutParams.MATCH_PARENT

        mIvImage.adjustViewBounds = true
        GlideUtils.with2load2into(context, builder.imageUrl, mIvImage)
        mIvImage.setOnClickListener(builder.imageClickListener)
        addView(mIvImage, LayoutParams(match, wrap))

        mIvClose.text = "\u00D7"
        mIvClose.textSize = 28f
        mIvClose.setTextColor(Color.WHITE)
        mIvClose.setOnClickListener {
            builder.dialog?.dismiss()
            builder.closeClick?.invoke()
        }
        addView(mIvClose, LayoutParams(wrap, wrap).apply { topMargin = dp2pxInt(16f) })
    }

    /** The dialog that holds the content, its picture and what its clicks do. */
    class Builder {
        var dialog: WalletDialog? = null
            private set
        var imageUrl: String? = null
            private set
        var closeClick: (() -> Unit)? = null
            private set
        var imageClickListener: View.OnClickListener? = null
            private set

        fun setDialog(dialog: WalletDialog?) = apply { this.dialog = dialog }
        fun setImageUrl(url: String?) = apply { imageUrl = url }
        fun setOnCloseClick(action: () -> Unit) = apply { closeClick = action }
        fun setImageClickListener(listener: View.OnClickListener?) = apply { imageClickListener = listener }

        fun build(context: Context): WalletOperationContent = WalletOperationContent(context, this)
    }
}
