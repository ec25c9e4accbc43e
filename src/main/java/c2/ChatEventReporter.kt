package c2

import com.didi.beatles.im.module.entity.IMSession
import tracking.EventTracker2

/** The chat page's reports: an event with its parameters, and which title the page shows. */
object ChatEventReporter {

    @JvmStatic
    fun report(eventId: String, params: Map<String, Any?>) {
        EventTracker2.newEvent(eventId).addAll(params).send()
    }

    /** The title shown (null: the session's name) and where it came from (3 the session, 4 the default). */
    @JvmStatic
    fun reportTitle(title: String?, session: IMSession?, from: Int) {
        EventTracker2.newEvent("ddim_message_title_sw").add("title", title)
            .add("sid", session?.getSessionId()).add("from", from).send()
    }
}
