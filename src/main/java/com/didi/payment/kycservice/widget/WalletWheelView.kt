/*
 * A wheel picker that keeps its touch gestures from being taken over by its parent view.
 */
package com.didi.payment.kycservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.contrarywind.view.WheelView

class WalletWheelView: WheelView {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attr: AttributeSet?): super(context, attr)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On touch-down the parent is told to stop intercepting, which Android keeps in force
        // until that gesture ends.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }


}
