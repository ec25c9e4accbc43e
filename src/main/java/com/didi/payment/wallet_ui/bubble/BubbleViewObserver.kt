package com.didi.payment.wallet_ui.bubble

import com.didi.payment.wallet_ui.bubble.event.BubbleEvent

/** A page's bubble layer: what BubbleEventManager tells it about the page's bubbles. */
interface BubbleViewObserver {
    fun showBubbleView(event: BubbleEvent)
    fun hideBubbleView()
    fun scrollBubbleView(dx: Int, dy: Int, bubbleTag: String)
    fun downOffsetBubble(offsetX: Int, offsetY: Int, page: String)
    fun scrollStateChange(scroll: Boolean)
}
