package com.didi.payment.base.ui.event

/**
 * A value sent once through a LiveData (a result, a page to open): the first reader takes it,
 * later readers (another observer, the same one after a configuration change) get nothing.
 */
open class Event<out T>(private val content: T) {

    private var handled = false

    /** The content, the first time only; null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
