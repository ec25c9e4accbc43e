/*
 * Fills a WalletTips row with an optional round image and bold text of at most two lines taken
 * from the BubbleEvleDex. The text's width is capped so it fits beside the image. The text is
 * first measured against screen bounds, then its width is clamped to WalletTips.getMaxContentWidth
 * minus the image size and its margin.
 */
package com.didi.payment.wallet_ui.bubble.content

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.BubbleEvleDex
import com.didi.payment.wallet_ui.tips.IContentView
import com.didi.payment.wallet_ui.tips.WalletTips

class WalletEvleDexTipsView(private var evleDex: BubbleEvleDex) : IContentView {
    var imageUrl: String? = null
    override fun build(parent: WalletTips) {
        parent.orientation = LinearLayout.HORIZONTAL
        parent.gravity = Gravity.CENTER_VERTICAL
        val context = parent.context
        var imgLeftMargin = 0
        // A null or empty imageUrl skips both the image and the 16-unit gap before the text, so
        // the full content width goes to the text.
        val hasImg = !TextUtils.isEmpty(imageUrl)
        if (hasImg) {
            imgLeftMargin = UiUtils.intSize(16)
        }

        val imageSize = UiUtils.intSize(64)
        if (hasImg) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            parent.addView(imageView, imageSize, imageSize)
            GlideUtils.loadCircleImage(context, imageUrl, imageView)
        }
        val tv = TextView(context)
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.typeface = Typeface.DEFAULT_BOLD
        tv.maxLines = 2
        evleDex.bindTextView(tv, null)
        // AT_MOST screen bounds give the text's natural width, limited only by the screen, before
        // the content-width cap is applied.
        tv.measure(
            View.MeasureSpec.makeMeasureSpec(
                UiUtils.getScreenWidth(),
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(UiUtils.getScreenHeight(), View.MeasureSpec.AT_MOST)
        )
        val textConstantWidth = tv.measuredWidth
        val maxWidthTv =
            WalletTips.getMaxContentWidth() - imgLeftMargin - (if (hasImg) imageSize else 0)
        val lp: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
            Math.min(
                textConstantWidth, maxWidthTv
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = imgLeftMargin
        var verMargin = UiUtils.intSize(16)
        // Text that fits within the cap gets 24-unit vertical margins, while wider text, clamped
        // to the cap, gets 16. For example, natural width 300 with cap 250 gives width 250 and
        // 16-unit margins.
        if (textConstantWidth <= maxWidthTv) {
            verMargin = UiUtils.intSize(24)
        }
        lp.bottomMargin = verMargin
        lp.topMargin = verMargin

        parent.addView(tv, lp)
    }
}
