/*
 * Carries everything one bubble show needs from bindBubble to the page observers: target view,
 * position, arrow alignment, content, log data and click listeners.
 */
package com.didi.payment.wallet_ui.bubble.event

import android.view.View

import com.didi.payment.wallet_ui.bubble.BubbleInfo
import com.didi.payment.wallet_ui.tips.IContentView

class BubbleEvent {
    // 气泡指向 子View
    lateinit var targetView: View
    var bubbleTag: String = ""
    // 相对于目标View的定位点坐标
    var position: Position? = null
    // 气泡箭头是否跟气泡中心对齐
    var isArrowMid: Boolean = false
    // target文字垂直中心到气泡界面顶部的距离 (这样可以保证气泡的箭头垂直贴近目标文字)
    var arrowTopMargin: Int = 0
    var bubbleInfo: BubbleInfo? = null
    // Y轴是否明确气泡位置
    var ySafeMargin: Boolean = true
    var topShow: Boolean = false
    var logData: Map<String, Any>? = null
    // 气泡气泡空间点击事件
    var tipsClickListener: View.OnClickListener? = null
    var bubbleLayoutClickListener: View.OnClickListener? = null
    /**
     * Like targetView, this is lateinit and must be assigned before an observer reads it; reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var tipsContent: IContentView

    class Position {
        var x: Float = 0f
        var y: Float = 0f
    }

}
