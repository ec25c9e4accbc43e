package com.didiglobal.pay.rcv.util

/**
 * Queue of verify steps, each run by dispatch; the callback receives every terminal result:
 * success, cancel, failure or limit.
 */
class RcvEventSequence(private val callback: (ActionResult) -> Unit) {

    private val pendingActions = mutableListOf<PendingAction>()

    private class PendingAction(val action: () -> Unit)

    fun addPendingAction(action: () -> Unit) {
        pendingActions.add(PendingAction(action))
    }

    fun dispatch(result: ActionResult = ActionResult.SuccessResult(null)) {
        // CancelResult is a data class, so this is structural equality: any CancelResult carrying
        // a null str matches, and cancelling drops all queued actions before reporting.
        if (result == ActionResult.CancelResult()) {
            pendingActions.clear()
            callback(ActionResult.CancelResult())
        } else if (pendingActions.isNotEmpty()) {
            // The most recently added action runs first, so verify types execute in reverse of the
            // order they were added; the action is removed before it runs.
            val pendingAction = pendingActions.removeLast()
            pendingAction.action()
        } else {
            // Reached only when the queue is empty, so the caller sees a success result only after
            // every queued verify step has dispatched.
            callback(result)
        }
    }

    /**
     * Failure and limit are reported directly and leave pending actions queued; only clearPending
     * or a cancel dispatch empties the queue.
     */
    fun emitFailure(failureResult: ActionResult.FailureResult = ActionResult.FailureResult(null, null)) {
        callback(failureResult)
    }

    fun emitLimit(limitResult: ActionResult.LimitResult2) {
        callback(limitResult)
    }

    fun emitCancel() {
        callback(ActionResult.CancelResult())
    }

    fun clearPending() {
        pendingActions.clear()
    }

}
