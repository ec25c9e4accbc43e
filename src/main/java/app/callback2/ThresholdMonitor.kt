/*
 * Base for value resolvers that, past a threshold, log and send the type to an optional
 * WarnTickReporter or schedule an optional parent upload task.
 */
package app.callback2

import app.monitor2.ApmCollector

abstract class ThresholdMonitor() : ValueResolver {

    private var parentTask: PeriodicUploadTask? = null


    private var warningListener: WarnTickReporter? = null


    protected fun warnOverThreshold(type: String) {
        ApmCollector.logApmInfo("warning : $type over threshold")
        warningListener?.warn(type)
    }

    /**
     * Each secondary constructor sets only one of the two, so the other call does nothing.
     */
    constructor(parentTask: PeriodicUploadTask?) : this() {
        this.parentTask = parentTask
    }


    constructor(warningListener: WarnTickReporter?) : this() {
        this.warningListener = warningListener
    }


    protected fun triggerParentTask() {
        parentTask?.scheduleUpload()
    }
}
