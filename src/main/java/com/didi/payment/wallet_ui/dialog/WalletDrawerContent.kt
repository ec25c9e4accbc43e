package com.didi.payment.wallet_ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet_ui.IWalletSecondButtonConfig
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletUIManager
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.viewbuilder.ViewBuilder

/**
 * A drawer's content: an optional top picture, a close button, a title, a text, an inserted view and
 * one or two buttons (stacked, or side by side with the horizontal action). Made by [Builder].
 */
class WalletDrawerContent(context: Context, private val builder: Builder) : LinearLayout(context) {

    @JvmField val mIvTopImage: ImageView = ImageView(context)
    @JvmField val mIvClose: TextView = TextView(context)
    @JvmField val mScrollTvTitle: TextView = TextView(context)
    @JvmField val mTvContent: TextView = TextView(context)
    /** Scrolls the inserted view (a survey's list or input) when it is taller than the room left. */
    @JvmField val mRvContent: ScrollView = ScrollView(context)
    @JvmField val mIvBgImage: ImageView = ImageView(context)
    @JvmField val mTvTopImageTitle: TextView = TextView(context)
    @JvmField val mTvBtnVerticalFirst: WalletButton = WalletButton(context)
    @JvmField val mTvBtnVerticalSecond: WalletButton = WalletButton(context)

    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            val r = WalletDialog.radius
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
        val pad = dp2pxInt(20f)
        setPadding(0, 0, 0, pad)
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val match = ViewGroup.LayoutParams.MATCH_PARENT

        mIvTopImage.adjustViewBounds = true
        mIvTopImage.visibility = GONE
        when {
            builder.topImageRes != 0 -> { mIvTopImage.setImageResource(builder.topImageRes); mIvTopImage.visibility = VISIBLE }
            !builder.topImageUrl.isNullOrEmpty() -> { GlideUtils.with2load2into(context, builder.topImageUrl, mIvTopImage); mIvTopImage.visibility = VISIBLE }
        }
        addView(mIvTopImage, LayoutParams(match, wrap))

        mIvBgImage.adjustViewBounds = true
        mIvBgImage.visibility = GONE
        if (!builder.bgImageUrl.isNullOrEmpty()) {
            GlideUtils.with2load2into(context, builder.bgImageUrl, mIvBgImage)
            mIvBgImage.visibility = VISIBLE
        }
        addView(mIvBgImage, LayoutParams(match, wrap))

        mTvTopImageTitle.text = builder.topImageTitle
        mTvTopImageTitle.textSize = 16f
        mTvTopImageTitle.setTextColor(Color.parseColor("#FF6F26"))
        mTvTopImageTitle.gravity = Gravity.CENTER
        mTvTopImageTitle.visibility = if (TextUtils.isEmpty(builder.topImageTitle)) GONE else VISIBLE
        addView(mTvTopImageTitle, LayoutParams(match, wrap))

        mIvClose.text = "\u00D7"
        mIvClose.textSize = 24f
        mIvClose.setTextColor(Color.parseColor("#666666"))
        mIvClose.visibility = if (builder.showClose) VISIBLE else GONE
        mIvClose.setOnClickListener(builder.closeClickListener)
        addView(mIvClose, LayoutParams(wrap, wrap).apply { gravity = Gravity.END; rightMargin = pad; topMargin = dp2pxInt(8f) })

        mScrollTvTitle.text = builder.title
        mScrollTvTitle.textSize = 20f
        mScrollTvTitle.setTextColor(Color.parseColor("#000000"))
        mScrollTvTitle.setPadding(pad, pad, pad, 0)
        mScrollTvTitle.visibility = if (TextUtils.isEmpty(builder.title)) GONE else VISIBLE
        addView(mScrollTvTitle, LayoutParams(match, wrap))

        mTvContent.text = builder.content
        mTvContent.textSize = 14f
        mTvContent.setTextColor(Color.parseColor("#333333"))
        mTvContent.visibility = if (TextUtils.isEmpty(builder.content)) GONE else VISIBLE
        addView(mTvContent, LayoutParams(match, wrap).apply { leftMargin = pad; rightMargin = pad; topMargin = dp2pxInt(8f) })

        val insert = builder.insertView ?: builder.insertViewBuilder?.build(context)
        if (insert != null) {
            (insert.parent as? ViewGroup)?.removeView(insert)
            mRvContent.addView(insert, insert.layoutParams ?: LayoutParams(match, wrap))
            addView(mRvContent, LayoutParams(match, wrap))
        }

        val buttons = LinearLayout(context).apply {
            orientation = if (builder.horizontalAction) HORIZONTAL else VERTICAL
            setPadding(pad, pad, pad, 0)
        }
        addButton(buttons, mTvBtnVerticalSecond, builder.getSecondBtnText(), builder.secondClickListener,
            WalletUIManager.getWalletUI().getWalletSecondButtonConfig())
        addButton(buttons, mTvBtnVerticalFirst, builder.getFirstBtnText(), builder.firstClickListener, null)
        if (buttons.childCount > 0) addView(buttons, LayoutParams(match, wrap))
    }

    private fun addButton(parent: LinearLayout, button: WalletButton, text: CharSequence?, listener: OnClickListener?, config: IWalletSecondButtonConfig?) {
        if (TextUtils.isEmpty(text)) return
        config?.let { button.applyConfig(it) }
        button.text = text
        button.setOnClickListener(listener)
        val lp = if (builder.horizontalAction) LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        else LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (parent.childCount > 0) {
            if (builder.horizontalAction) lp.leftMargin = dp2pxInt(12f) else lp.topMargin = dp2pxInt(12f)
        }
        // The first (main) button comes last: below, or to the right of, the second one.
        parent.addView(button, lp)
    }

    /** What the drawer shows and what its buttons do. */
    class Builder {
        @set:JvmName("titleValue")
        var title: CharSequence? = null
        var content: CharSequence? = null
            private set
        var topImageUrl: String? = null
            private set
        var topImageTitle: CharSequence? = null
            private set
        var bgImageUrl: String? = null
            private set
        @DrawableRes
        var topImageRes: Int = 0
            private set
        @set:JvmName("showCloseValue")
        var showClose = false
        var horizontalAction = false
            private set
        private var firstText: CharSequence? = null
        private var secondText: CharSequence? = null
        @set:JvmName("firstClickListenerValue")
        var firstClickListener: OnClickListener? = null
        var secondClickListener: OnClickListener? = null
            private set
        var closeClickListener: OnClickListener? = null
            private set
        @set:JvmName("insertViewValue")
        var insertView: View? = null
        var insertViewBuilder: ViewBuilder? = null
            private set

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setTopImageUrl(url: String?) = apply { topImageUrl = url }
        fun setTopImageTitle(title: CharSequence?) = apply { topImageTitle = title }
        fun setBgImageUrl(url: String?) = apply { bgImageUrl = url }
        fun setTopImageRes(@DrawableRes res: Int) = apply { topImageRes = res }
        fun setShowClose(show: Boolean) = apply { showClose = show }
        fun setHorizontalAction(horizontal: Boolean) = apply { horizontalAction = horizontal }
        fun setFirstBtnText(text: CharSequence?) = apply { firstText = text }
        fun setSecondBtnText(text: CharSequence?) = apply { secondText = text }
        fun setFirstClickListener(listener: OnClickListener?) = apply { firstClickListener = listener }
        fun setSecondClickListener(listener: OnClickListener?) = apply { secondClickListener = listener }
        fun setCloseClickListener(listener: OnClickListener?) = apply { closeClickListener = listener }
        fun setInsertView(view: View?) = apply { insertView = view }
        fun setInsertViewBuilder(builder: ViewBuilder?) = apply { insertViewBuilder = builder }

        fun getFirstBtnText(): String = firstText?.toString() ?: ""
        fun getSecondBtnText(): String = secondText?.toString() ?: ""
        var firstBtnText: CharSequence?
            @JvmName("firstBtnTextValue") get() = firstText
            @JvmName("firstBtnTextAssign") set(value) { firstText = value }
        val secondBtnText: CharSequence?
            @JvmName("secondBtnTextValue") get() = secondText

        fun build(context: Context): WalletDrawerContent = WalletDrawerContent(context, this)
    }
}
