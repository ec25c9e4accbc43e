/*
 * Vibrates the device with a two-pulse pattern and drops any call made within one second of the
 * last vibration that started.
 */
package com.didi.beatles.im.utils

import android.content.Context
import android.os.Vibrator

object VibrationUtil {
    private val TAG = VibrationUtil::class.simpleName
    private var lastVibrateTime: Long = 0
    @JvmStatic
    fun vibrate2(context: Context?, duration: Long, repeat: Boolean) {
        if (context != null) {
            // The window only restarts when a vibration starts, so a skipped call leaves it
            // unchanged.
            val interval = System.currentTimeMillis() - lastVibrateTime
            if (interval < 1000) {
                IMLog.warn(TAG, "shake:震动过快")
                return
            }
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE)
            if (vibrator is Vibrator) {
                val pattern = longArrayOf(
                    0, duration,
                    0, duration
                ) // OFF / ON / OFF / ON...
                // Repeat index 1 loops from the first ON step until cancelled. With -1 the pattern
                // plays once, so a duration of 200 gives 400 ms of vibration.
                vibrator.vibrate(pattern, if (repeat) 1 else -1)
                lastVibrateTime = System.currentTimeMillis()
            }
        }
    }
}
