package orderpage

import android.os.SystemClock

/** When the order page (the broadcast card's container) was last created. */
object OrderPageState {
    /** Elapsed-realtime milliseconds of the last creation; 0 before the first. */
    @JvmStatic
    var createdAt = 0L
        private set

    @JvmStatic
    fun onCreate() {
        createdAt = SystemClock.elapsedRealtime()
    }
}
