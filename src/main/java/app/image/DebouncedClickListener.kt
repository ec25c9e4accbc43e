/*
 * Wraps a Runnable as a click listener that ignores clicks arriving within debounceInterval
 * milliseconds of the last accepted one.
 */
package app.image

import android.view.View
import app.core.log.DriverLogger

/**
 * 通用点击防抖Listener，解决按钮快速连点问题
 *  val debounceListener = DebouncedClickListener(1000L, Runnable { doAction() })
 */
class DebouncedClickListener(private val debounceInterval: Long, private val action: Runnable) :
    View.OnClickListener {
    /**
     * Starts at construction time, so a click soon after the listener is created is dropped too.
     */
    private var lastClickTime: Long = System.currentTimeMillis()

    override fun onClick(view: View?) {
        if (view == null) return

        if (lastClickTime > 0) {
            val interval = System.currentTimeMillis() - lastClickTime
            if (interval <= debounceInterval) {
                DriverLogger.getInstance().debugMessage("Debounce 时间小于间隔 为:$interval")
                return
            }
            lastClickTime = System.currentTimeMillis()
            action.run()
        } else {
            lastClickTime = System.currentTimeMillis()
            action.run()
        }
    }

    /**
     * Zero sends the next click to the else branch, so it runs whatever the timing.
     */
    fun reset() {
        lastClickTime = 0L
    }
}
