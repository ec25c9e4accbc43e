package app.flutter4

object InitCallbacks {
    private var initialized = false
    private val callbacks = ArrayList<VoidCallback>()

    /**
     * Runs in registration order; the list is never cleared, so a second markReady call runs
     * every queued callback again.
     */
    private fun runCallbacks() {
        for (callback in callbacks) {
            callback.call()
        }
    }

    // Runs the callback right away once initialized, otherwise queues it until then
    fun whenReady(callBack: VoidCallback) {
        if (initialized) {
            callBack.call()
        } else {
            callbacks.add(callBack)
        }
    }

    /**
     * Sets the flag before running the queue, so a callback that registers another one gets it run
     * at once instead of queued.
     */
    fun markReady() {
        initialized = true
        runCallbacks()
    }
}
