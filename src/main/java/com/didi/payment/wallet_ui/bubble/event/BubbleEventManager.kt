/*
 * Routes bubble show, hide, scroll, scroll-state and offset calls to observers registered under a
 * page key. Each post looks up that page's list and forwards the call to every non-null observer
 * in registration order. A post to a page that has no list does nothing.
 */
package com.didi.payment.wallet_ui.bubble.event

import com.didi.payment.wallet_ui.bubble.BubbleViewObserver

/**
 * 实例对象
 */
object BubbleEventManager {
    /**
     * Lists are created on first register and stay in the map even after unRegister empties them.
     */
    private val observerMap = mutableMapOf<String, MutableList<BubbleViewObserver?>>()

    /**
     * 通知页面气泡 向下偏移
     * @param offsetX 向右偏移距离
     * @param offsetY 向下偏移距离
     */
    fun downOffsetBubble(offsetX: Int, offsetY: Int, page: String) {
        observerMap[page]?.forEach {
            it?.downOffsetBubble(offsetX, offsetY, page)
        }
    }

    fun notifyScrollState(scroll: Boolean, page: String) {
        observerMap[page]?.forEach {
            it?.scrollStateChange(scroll)
        }
    }

    fun postBubbleHideEvent(page: String) {
        observerMap[page]?.forEach {
            it?.hideBubbleView()
        }
    }

    /**
     * @param dx 向右滚动的距离
     * @param dy 向下滚动的距离
     * */
    fun postBubbleScrollEvent(dx: Int, dy: Int, page: String, bubbleTag: String = "") {
        // The tag is passed through unchanged, and the manager does no filtering by tag.
        observerMap[page]?.forEach {
            it?.scrollBubbleView(dx, dy, bubbleTag)
        }
    }

    fun postBubbleShowEvent(page: String, event: BubbleEvent) {
        observerMap[page]?.forEach {
            it?.showBubbleView(event)
        }
    }

    /**
     * The page's list is created even for a null observer. A null or already present observer is
     * not added, so duplicates are ignored.
     */
    fun register(page: String, observer: BubbleViewObserver?) {
        var observers = observerMap[page]
        if (observers == null) {
            observers = mutableListOf<BubbleViewObserver?>().also {
                observerMap[page] = it
            }
        }
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer)
        }
    }

    /**
     * A null observer or an unknown page returns early. Removal deletes the matching entry but
     * leaves the page's list in the map.
     */
    fun unRegister(page: String, observer: BubbleViewObserver?) {
        if (observer == null) {
            return
        }
        if (observerMap[page] == null) {
            return
        }
        observerMap[page]?.remove(observer)
    }

}
