/*
 * Provides a ScrollView whose touch handling can be switched off through a flag.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attributeSet, defStyleAttr) {

    /**
     * Starts true. When false, onTouchEvent returns false without calling ScrollView, so touches
     * do not scroll it.
     */
    var enable = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (enable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
