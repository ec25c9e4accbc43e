package c2

/**
 * The chat page's handlers of its message cards' events, dropped when the page closes. The cards
 * that would register here are not in the first commit, so it holds none yet.
 */
class EventManager private constructor() {
    private val handlers = ArrayList<Any>()

    @Synchronized
    fun release() {
        handlers.clear()
    }

    companion object {
        private val instance = EventManager()

        @JvmStatic
        fun getInstance(): EventManager = instance
    }
}
