package tracking

/** The messaging screens' events: built one attribute at a time and sent (EventBuilder). */
object EventTracker2 {

    @JvmStatic
    fun newEvent(eventId: String): EventBuilder = EventBuilder(eventId)

    /** The items of a list, joined by commas. */
    @JvmStatic
    fun listToString(list: List<String>?): String = list?.joinToString(",") ?: ""
}
