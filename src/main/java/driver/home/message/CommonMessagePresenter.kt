/*
 * Feeds card slot 3 from a CommonMessageQueue. Each message passed to removeCard is queued, and
 * its removal is scheduled delaySeconds later. Pausing stops the queue's countdown, and resuming
 * refreshes the queue.
 */
package driver.home.message

import com.didiglobal.driver.home.component.message.base.MessageCardController
import com.didiglobal.driver.home.component.message.handler.CommonMessageQueue
import com.didiglobal.driver.home.component.message.view.CommonMessageCard
import registry.AutoRegistered
import messagemodel.CommonMessage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@AutoRegistered
class CommonMessagePresenter : MessageCardController<CommonMessage, CommonMessageCard>() {

    private var queue = CommonMessageQueue(this)
    /**
     * A single-thread pool, so timed removals run one at a time on a thread other than the
     * caller's.
     */
    private var scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    private fun scheduleRemoval(message: CommonMessage) {
        scheduler.schedule(
            Runnable {
                // The message may already have left the queue through onCardUpdated, and this
                // check skips dismissing it twice. This timed path passes false, while
                // onCardUpdated passes true.
                if (queue.contains(message)) {
                    queue.dismissMessage(message, false)
                }
            },
            message.delaySeconds.toLong(),
            TimeUnit.SECONDS
        )
    }

    override fun getPosition(): Int {
        return 3
    }

    override fun getCards(): List<CommonMessage> {
        return queue.toList()
    }

    override fun removeCard(card: CommonMessage) {
        queue.offer(card)
        scheduleRemoval(card)
    }

    override fun onPaused() {
        queue.stopCountDown()
    }

    override fun onResumed() {
        queue.refresh()
    }

    override fun onCardUpdated(card: CommonMessage?) {
        queue.dismissMessage(card, true)
    }
}
