package tracking

import com.didi.payment.base.tracker.Event

/**
 * A payment event built up one attribute at a time and then sent through the payment tracking
 * (Event, FinOmegaSDK); the verification pages use it.
 */
class EventBuilder(eventId: String) : Event(eventId) {

    fun add(key: String, value: Any?): EventBuilder {
        attr(key, value)
        return this
    }

    fun put(key: String, value: Any?): EventBuilder = add(key, value)

    fun addAll(values: Map<String, Any?>): EventBuilder {
        values.forEach { (key, value) -> attr(key, value) }
        return this
    }

    fun send() = track()

    fun report() = track()
}
