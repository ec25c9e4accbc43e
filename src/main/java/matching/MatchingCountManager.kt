package matching

/**
 * The count of orders being matched, as the trip picker's broadcast (TPMatchingCountEvent) tells it.
 */
class MatchingCountManager private constructor() {
    var count = 0
        private set

    fun updateCount(count: Int) {
        this.count = count
    }

    companion object {
        private val INSTANCE = MatchingCountManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
