package dispatcher

/** Keeps the chat pages that are open to take what their bottom bars send, in the order they opened. */
class EventDispatcher private constructor() {
    private val receivers = ArrayList<Context2>()

    @Synchronized
    fun register(receiver: Context2) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver)
        }
    }

    @Synchronized
    fun unregister(receiver: Context2) {
        receivers.remove(receiver)
    }

    companion object {
        private val instance = EventDispatcher()

        @JvmStatic
        fun getInstance(): EventDispatcher = instance
    }
}
