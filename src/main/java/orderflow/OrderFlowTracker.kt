package orderflow

/**
 * The bargain wait bar's state in the order flow: whether it shows, its countdown and the seconds
 * it has left (0 once it ran out, -2 when the order flow hid it, -3 when it left the screen early).
 */
class OrderFlowTracker private constructor() {

    var isWaiting = false
        private set
    var countdownMillis = 0L
        private set
    private var remaining = 0

    fun startCountdown(millis: Long) {
        countdownMillis = millis
        setWaitState(true, (millis / 1000).toInt())
    }

    fun updateRemaining(seconds: Int) {
        remaining = seconds
    }

    fun getRemaining(): Int = remaining

    fun setWaitState(waiting: Boolean, seconds: Int) {
        isWaiting = waiting
        remaining = seconds
    }

    companion object {
        private val INSTANCE = OrderFlowTracker()

        @JvmStatic
        fun getInstance(): OrderFlowTracker = INSTANCE
    }
}
