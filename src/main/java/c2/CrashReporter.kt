package c2

import com.didi.beatles.im.utils.IMLog
import tracking.EventTracker2

/** A failure that the chat page caught: logged and reported under its name. */
object CrashReporter {

    @JvmStatic
    fun report(name: String, e: Throwable) {
        IMLog.error("CrashReporter", name, e)
        EventTracker2.newEvent(name).add("error", e.toString()).send()
    }
}
