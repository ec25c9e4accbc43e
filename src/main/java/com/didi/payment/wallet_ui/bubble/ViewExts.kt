package com.didi.payment.wallet_ui.bubble

import android.view.View

import com.didi.payment.wallet_ui.bubble.content.WalletEvleDexTipsView
import com.didi.payment.wallet_ui.bubble.event.BubbleEvent
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.didi.payment.wallet_ui.tips.IContentView

/**
 * @param view 需要搭载气泡的view
 * @param bubblePage 气泡所在页面的tag
 * @param bubbleTag 一个页面如果有多个气泡的数量，可以通过该tag区分,页面关闭时可以做策略区分
 * @param arrowTopMargin 气泡界面搭在view的上方时，让气泡靠近目标view(无论View在屏幕的左或者右)，取气泡内文字第一行中线与气泡顶部的距离
 * @param arrowMid 气泡界面搭在view的上方时, 是否需要三角和气泡的中心对齐
 */
fun bindBubble(
    view: View?,
    info: BubbleInfo?,
    bubblePage: String,
    bubbleTag: String = "",
    arrowTopMargin: Int = 0,
    tipsContent: IContentView? = null,
    topShow: Boolean = false,
    ySafeMargin: Boolean = true,
    arrowMid: Boolean = false,
    logData: Map<String, Any>? = null,
    tipsClickListener: View.OnClickListener? = null,
    bubbleLayoutClickListener: View.OnClickListener? = null
) {
    val evleDex = info?.evleDex
    // A bubble is shown at most once per info: once hasBindView is set, later calls return before
    // posting anything.
    if (evleDex == null || evleDex.text.isNullOrEmpty() || info.hasBindView) {
        return
    }
    view ?: return
    info.hasBindView = true

    // Posting defers the work until the view is laid out, so view.x and view.y are read after
    // layout instead of as zero.
    view.post {
        val event = BubbleEvent().also { e ->
            e.targetView = view
            e.bubbleTag = bubbleTag
            e.position = BubbleEvent.Position().also {
                it.x = view.x
                it.y = view.y
            }
            e.isArrowMid = arrowMid
            e.arrowTopMargin = arrowTopMargin
            e.bubbleInfo = info
            e.tipsClickListener = tipsClickListener
            e.bubbleLayoutClickListener = bubbleLayoutClickListener
            e.tipsContent = tipsContent
                ?: WalletEvleDexTipsView(info.evleDex!!).also { it.imageUrl = info.iconUrl }
            // The flag is already set before posting, so a second call made before this block runs
            // returns early.
            info.hasBindView = true
            e.ySafeMargin = ySafeMargin
            e.logData = logData
            e.topShow = topShow
        }
        // If no observer is registered for bubblePage, the event is dropped, but hasBindView stays
        // true.
        BubbleEventManager.postBubbleShowEvent(bubblePage, event)
    }
}

/**
 * bindBubble called on the view that carries the bubble, as the home cards call it; [onClick] runs
 * on a tap of the bubble's tips.
 */
fun View?.bindBubble(
    info: BubbleInfo?,
    bubblePage: String,
    bubbleTag: String? = "",
    arrowTopMargin: Int = 0,
    tipsContent: IContentView? = null,
    topShow: Boolean = false,
    ySafeMargin: Boolean = true,
    arrowMid: Boolean = false,
    logData: Map<String, Any>? = null,
    onClick: ((View) -> Unit)? = null
) = bindBubble(
    this, info, bubblePage, bubbleTag ?: "", arrowTopMargin, tipsContent, topShow, ySafeMargin,
    arrowMid, logData, onClick?.let { click -> View.OnClickListener { click(it) } }
)
