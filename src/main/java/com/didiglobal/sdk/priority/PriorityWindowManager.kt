/*
 * Keeps windows in a priority queue whose head, by the windows' compareTo, has the highest
 * priority. Each show call enqueues a window and then acts on the head, giving it this manager as
 * listener. onWindowHidden drops the reported window and moves on to the next head.
 */
package com.didiglobal.sdk.priority

import app.core.log.DriverLogger
import java.util.PriorityQueue

class PriorityWindowManager(capacity: Int)
    : IPriorityWindow.WindowListener {

    companion object {
        private const val TAG = "PriorityWindowManager"
    }

    /**
     * capacity only sets the starting size; the queue grows as needed.
     */
    private val queue = PriorityQueue<IPriorityWindow>(capacity)

    private fun enqueue(window: IPriorityWindow?): Boolean {
        DriverLogger.getInstance().logWithTag(TAG, String.format("add %s", window?.name))
        if (null != window) {
            val head: IPriorityWindow? = queue.peek()
            // Only a strictly higher priority displaces a visible head; an equal one waits behind
            // it.
            if (head != null && head.isVisible && window.priority > head.priority) {
                head.show()
                head.close()
            }
            return queue.offer(window)
        }
        return false
    }

    private fun showHead() {
        val head = queue.peek()
        DriverLogger.getInstance().logWithTag(TAG, String.format("showHead %s", head?.name))
        // A head that is already visible is left alone, so repeated calls do not register it
        // twice.
        if (head != null && !head.isVisible) {
            head.setCallback(this)
            head.hide()
        }
    }

    override fun onWindowHidden(window: IPriorityWindow) {
        DriverLogger.getInstance().logWithTag(TAG, String.format("onWindowDismiss %s", window?.name))
        window.show()
        // The window is removed before showHead so the next one can become the head.
        queue.remove(window)
        showHead()
    }

    fun show(window: IPriorityWindow) {
        DriverLogger.getInstance().logWithTag(TAG, String.format("show %s", window?.name))
        if (enqueue(window)) {
            showHead()
        }
    }

    override fun onWindowShown(window: IPriorityWindow) {
        DriverLogger.getInstance().logWithTag(TAG, String.format("onWindowShow %s", window?.name))
    }
}
