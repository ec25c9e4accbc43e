package com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr

import android.content.Context

/**
 * The wallet home's pop-ups, one task each by id (100 the marketing pop-up, 200 the finance
 * resource pop-up). A task runs once the page is shown and its data has come.
 */
object WHomePopChain {

    private val tasks = linkedMapOf<Int, WHomePopTask>()
    private var homeVisible = false

    /** The task of [id], made anew. */
    @JvmStatic
    fun addTask(id: Int): WHomePopTask {
        val task = if (id == FinSysPopTask.ID) FinSysPopTask() else WHomePopTask(id)
        tasks[id] = task
        return task
    }

    @JvmStatic
    fun getTaskById(id: Int): WHomePopTask? = tasks[id]

    @JvmStatic
    fun setHomeVisible(visible: Boolean) {
        homeVisible = visible
        if (visible) tasks.values.toList().forEach { it.tryShow() }
    }

    internal fun isHomeVisible() = homeVisible
}

/** One pop-up of the wallet home: its arguments and its state (one of TaskStatusKt's). */
open class WHomePopTask(val id: Int) {

    val arguments = mutableMapOf<String, Any?>()

    var status: Int = TaskStatusKt.TASK_STATUS_INIT
        protected set

    protected var context: Context? = null

    fun addArgument(key: String, value: Any?): WHomePopTask {
        arguments[key] = value
        return this
    }

    /** Starts the task [taskId] for [context]; it shows once it can. */
    fun start(context: Context, taskId: Int) {
        if (taskId != id) return
        this.context = context
        status = TaskStatusKt.TASK_STATUS_DOING
        tryShow()
    }

    internal fun tryShow() {
        val ctx = context ?: return
        if (status != TaskStatusKt.TASK_STATUS_DOING || !WHomePopChain.isHomeVisible()) return
        if (show(ctx)) status = TaskStatusKt.TASK_STATUS_FINISH
    }

    /** Shows the pop-up; false while it has nothing to show yet. */
    protected open fun show(context: Context): Boolean = true
}
