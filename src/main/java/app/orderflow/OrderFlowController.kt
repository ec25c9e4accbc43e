package app.orderflow

/**
 * The serial order's step in the order flow: whether a serial order is under way, and the last
 * step code (-4 its grab failed, -5 its grab was won).
 */
class OrderFlowController private constructor() {

    @Volatile
    private var active = false

    @Volatile
    private var state = 0

    fun updateState(active: Boolean, state: Int) {
        this.active = active
        this.state = state
    }

    companion object {
        private val INSTANCE = OrderFlowController()

        fun getInstance(): OrderFlowController = INSTANCE
    }
}
