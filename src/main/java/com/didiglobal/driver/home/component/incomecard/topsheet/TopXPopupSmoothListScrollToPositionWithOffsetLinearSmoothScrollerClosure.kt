/*
 * Smooth-scrolls a RecyclerView so the target lands at the top edge, shifted down by
 * verticalOffset pixels, reusing LinearSmoothScroller's distance and deceleration timing.
 */
package com.didiglobal.driver.home.component.incomecard.topsheet

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

class TopXPopupSmoothListScrollToPositionWithOffsetLinearSmoothScrollerClosure constructor(context: Context) : LinearSmoothScroller(context) {

    /**
     * Pixels to leave between the top and the target; e.g. a target 300 px below the top with
     * offset 50 scrolls 250 px.
     */
    var verticalOffset = 0

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        super.onTargetFound(targetView, state, action)
        val dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference())
        val dy = calculateDyToMakeVisible(targetView, -1)
        // 滑动需要的时间
        val time = calculateTimeForDeceleration((sqrt(dx * dx + dy * dy * 1.0).toInt()))
        // When time is 0, the action set by super stays in place and the offset is ignored.
        if (time > 0) {
            action.update(-dx, -dy - verticalOffset, time, mDecelerateInterpolator)
        }
    }
}
