package tasks

import driver.pagelink.PageLinkCallback

/**
 * One source of a deferred deep link (an attribution SDK, the install referrer, the app's own
 * link service). The chain that runs the tasks calls execute once the tasks named by
 * dependencies() have answered; the task answers through the callback.
 */
abstract class DeferredTask {

    abstract fun execute(callback: PageLinkCallback?)

    /** The tasks that answer before this one. */
    open fun dependencies(): List<Class<out DeferredTask>> = emptyList()

    /**
     * How long the chain waits for this task, in milliseconds, before it counts as no link; by
     * default the two minutes that the tasks which set none keep their pending callback for.
     */
    open val timeout: Long
        get() = 120000L
}
