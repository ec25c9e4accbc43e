package com.didi.payment.wallet_ui.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.event.BubbleEvent
import com.didi.payment.wallet_ui.tips.WalletTips

/**
 * The layer over a page that holds its bubbles: each bubble is placed below (or above, topShow)
 * the view it points at, follows the page's scrolling and hides while the page scrolls.
 */
class BubbleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BubbleViewObserver {

    private val bubbles = mutableMapOf<String, View>()

    /** Bubbles follow [scrollView]'s scrolling. */
    fun bindScrollView(scrollView: RecyclerView?) {
        scrollView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                bubbles.keys.toList().forEach { scrollBubbleView(dx, dy, it) }
            }
        })
    }

    override fun showBubbleView(event: BubbleEvent) {
        bubbles.remove(event.bubbleTag)?.let { removeView(it) }
        val tips = WalletTips(context, WalletTips.ConfigBuilder(event.tipsContent))
        (tips.background as? GradientDrawable)?.setColor(Color.parseColor("#F53D3F46"))
        val layoutClick = event.bubbleLayoutClickListener
        val tipsClick = event.tipsClickListener
        if (layoutClick != null || tipsClick != null) {
            tips.setOnClickListener { v ->
                layoutClick?.onClick(v)
                tipsClick?.onClick(v)
            }
        }
        val target = event.targetView
        val location = IntArray(2)
        val own = IntArray(2)
        target.getLocationInWindow(location)
        getLocationInWindow(own)
        tips.measure(
            MeasureSpec.makeMeasureSpec(UiUtils.getScreenWidth(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(UiUtils.getScreenHeight(), MeasureSpec.AT_MOST)
        )
        val x = if (event.isArrowMid) location[0] - own[0] + (target.width - tips.measuredWidth) / 2 else location[0] - own[0]
        val y = if (event.topShow) {
            location[1] - own[1] - tips.measuredHeight + event.arrowTopMargin
        } else {
            location[1] - own[1] + target.height + event.arrowTopMargin
        }
        tips.translationX = x.coerceIn(0, (width - tips.measuredWidth).coerceAtLeast(0)).toFloat()
        tips.translationY = (if (event.ySafeMargin) y.coerceAtLeast(0) else y).toFloat()
        addView(tips, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        bubbles[event.bubbleTag] = tips
    }

    override fun hideBubbleView() {
        bubbles.values.forEach { removeView(it) }
        bubbles.clear()
    }

    override fun scrollBubbleView(dx: Int, dy: Int, bubbleTag: String) {
        bubbles[bubbleTag]?.let {
            it.translationX -= dx
            it.translationY -= dy
        }
    }

    override fun downOffsetBubble(offsetX: Int, offsetY: Int, page: String) {
        bubbles.values.forEach {
            it.translationX += offsetX
            it.translationY += offsetY
        }
    }

    override fun scrollStateChange(scroll: Boolean) {
        bubbles.values.forEach { it.visibility = if (scroll) View.INVISIBLE else View.VISIBLE }
    }
}
