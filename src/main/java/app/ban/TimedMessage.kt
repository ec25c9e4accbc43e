/*
 * Wraps a push message with its category, priority, creation time and a random id, and sorts
 * messages by time.
 */
package app.ban

import com.didiglobal.driver.home.component.message.base.CardSlot
import push.message.PushMessage
import java.util.Objects
import java.util.UUID

class TimedMessage @JvmOverloads constructor(
    val category: Int,
    val priority: Int,
    val data: PushMessage,
    private val timestamp: Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID().toString()
) : CardSlot(3), Comparable<TimedMessage> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedMessage) return false

        // Category, priority and data play no part, so two instances are equal only when both the
        // timestamp and the uuid match.
        return timestamp == other.timestamp && uuid == other.uuid
    }

    override fun hashCode() = Objects.hash(timestamp, uuid)

    // Newest messages sort first
    override fun compareTo(other: TimedMessage) =
        when {
            // A later timestamp returns -1, so an ascending sort puts it first; equal times give 0
            // even when equals is false.
            this.timestamp > other.timestamp -> -1
            this.timestamp < other.timestamp -> 1
            else -> 0
        }

}
