/*
 * A StarRatingView that ignores touch: it consumes every event and never sets the rating from a
 * tap, so the rating changes only through setRating.
 */
package com.didi.gsui.orderflow.tripendv2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * 静态的评价星组件
 */
class StaticStarRatingV2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : StarRatingView(context, attrs, defStyleAttr) {

    /**
     * 拦截手势，静态的
     * @param event 手势事件
     * @return Boolean 是否拦截
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return true
    }

}
