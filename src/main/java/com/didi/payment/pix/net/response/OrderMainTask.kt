/*
 * Models one main order task, with counts, labels and a task type from which recurrence is
 * derived.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class OrderMainTask(
    val title: String? = null,
    val totalSum: Int? = null,
    val finishedTotalSum: Int? = null,
    val statusInfo: StatusInfo? = null,
    val subTitle: String? = null,
    val firstDateLabel: String? = null,
    val lastDateLabel: String? = null,
    val orderId: String? = null,
    val taskType: String? = null,
    val amountLabel: String? = null
): Serializable {
    /**
     * True only for the two cycle task types; a null or any other type gives false.
     */
    val isRecycleOrder: Boolean
    get() {
        return  taskType == "IMMEDIATELY_WITH_CYCLE_TASK" || taskType == "SCHEDULE_WITH_CYCLE_TASK"
    }
}
