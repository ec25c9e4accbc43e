package util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming within [intervalMs] of the last one it took.
 */
fun View.setThrottleClickListener(intervalMs: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action(v)
        }
    }
}
