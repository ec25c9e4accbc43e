/*
 * Holds popup guides in two FIFO queues and shows them one at a time through currentTask. start()
 * opens the first task, preferring a priority one. Later turns come from dismiss(), which may take
 * a priority task, or from onDismiss(), which destroys the current task and takes a normal one
 * unless show() set pendingSkip first. When no task can be taken, a QueueEmptyEvent is posted on
 * the default EventBus.
 */
package app.popup2

import org.greenrobot.eventbus.EventBus
import event.QueueEmptyEvent
import java.util.LinkedList
import java.util.Queue

class GuideQueue : PopupController {

    private val priorityQueue: Queue<PopupDisplay> = LinkedList()
    private val normalQueue: Queue<PopupDisplay> = LinkedList()
    private var currentTask: PopupDisplay? = null
    private var hidden = false
    /**
     * Set by show() and cleared at the end of every showNextTask call, so it allows a priority
     * task for one turn only.
     */
    private var pendingSkip = false

    // Priority tasks are only taken on a direct request or after show() was called.
    private fun showNextTask(direct: Boolean) {
        val allowNormalConsumption = direct || pendingSkip

        val next = when {
            priorityQueue.isNotEmpty() && allowNormalConsumption -> priorityQueue.poll()
            normalQueue.isNotEmpty() -> normalQueue.poll()
            else -> null
        }
        if (next != null) {
            currentTask = next
            next.init()
        }
        // The event is also posted when priority tasks remain but are not allowed this turn. For
        // example, with priority [P] and normal empty, advance() without show() posts it and
        // leaves P queued.
        if (next == null) {
            EventBus.getDefault().post(QueueEmptyEvent())
        }
        pendingSkip = false
    }

    override fun hideContent() {
        currentTask?.hideContent()
    }

    override fun showContent() {
        currentTask?.showContent()
    }

    override fun refresh() {
        currentTask?.hide()
    }

    override fun onDestroy() {
        currentTask?.destroy()
        currentTask = null
        priorityQueue.clear()
        normalQueue.clear()
    }

    override fun onDismiss() {
        currentTask?.destroy()
        currentTask = null
        advance()
    }

    override fun start() {
        val next = if (priorityQueue.isNotEmpty()) {
            priorityQueue.poll()
        } else if (normalQueue.isNotEmpty()) {
            normalQueue.poll()
        } else {
            null
        }
        if (next != null) {
            currentTask = next
            next.init()
        }
    }

    override fun addPriorityTask(task: PopupDisplay) {
        priorityQueue.offer(task)
    }

    override fun addNormalTask(task: PopupDisplay) {
        normalQueue.offer(task)
    }

    override fun dismiss() {
        showNextTask(true)
    }

    override fun isHidden(): Boolean {
        return hidden
    }

    override fun show() {
        pendingSkip = true
    }

    override fun setHidden(isHidden: Boolean) {
        hidden = isHidden
    }

    fun advance() {
        showNextTask(false)
    }
}
