/*
 * Holds a parent order task's detail: sub-task counts and list, display sections, order info, and
 * flags for cancelling or rescheduling.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

/**
 * Every field is nullable with a null default, so callers must handle absent values.
 */
data class OrderMainTaskDetail(
    val canCancelTransfer: Boolean? = null,
    val canReSchedule: Boolean? = null,
    val title: String? = null,
    val totalSum: Int? = null,
    val finishedSum: Int? = null,
    val subOrderTaskList: List<SubOrderTask>? = null,
    val cycleConfigSection: SubOrderSection? = null,
    val payeeSection: SubOrderSection? = null,
    val paymethodSection: SubOrderSection? = null,
    val firstTransferDate: String? = null,
    val orderInfo: OrderInfo? = null,
    val transferType: Int? = null,
    val amountLabel: String? = null
) : Serializable
