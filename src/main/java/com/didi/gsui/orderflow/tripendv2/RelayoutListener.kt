/*
 * One-shot global layout listener: on its first layout pass it clears the shared flag and requests
 * a new layout if the flag is true, then unregisters itself.
 */
package com.didi.gsui.orderflow.tripendv2

import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.atomic.AtomicReference

// 监听视图树变化，重新布局
class RelayoutListener(private val flag: AtomicReference<Boolean?>, private val view: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (flag.get() == true) {
            flag.set(false)
            view.requestLayout()
        }
        // Removal is guarded because a dead observer cannot be changed; a null or false flag only
        // removes the listener.
        if (view.viewTreeObserver?.isAlive == true) {
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }
}
