/*
 * Base for priority windows that keeps the listener a manager sets and orders windows so the
 * highest priority sorts first.
 */
package com.didiglobal.sdk.priority

abstract class PriorityWindowBase : IPriorityWindow {

    private var callback: IPriorityWindow.WindowListener? = null

    override fun show() {
        callback = null
    }

    override fun setCallback(callback: IPriorityWindow.WindowListener) {
        this.callback = callback
    }

    override fun compareTo(other: IPriorityWindow): Int {
        // Reversed subtraction puts the higher priority first; a window of priority 5 against one
        // of priority 3 gets 3 - 5 = -2, so it sorts ahead.
        return other.priority - priority
    }

    fun getCallback(): IPriorityWindow.WindowListener? {
        return callback
    }

}
