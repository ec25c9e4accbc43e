package logging

import android.util.Log

/** The payment's log: its messages go to the device log under the tag PayLogger. */
object PayLogger {
    @JvmStatic
    fun log(msg: String) {
        Log.i("PayLogger", msg)
    }
}
