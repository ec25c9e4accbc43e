/*
 * Carries sub-task progress counts, their list and a status, each nullable and null by default.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class OrderSubTaskDetail(
    val totalSum: Int? = null,
    val finishedSum: Int? = null,
    val subOrderTaskList: List<SubOrderTask>? = null,
    val statusInfo: StatusInfo? = null
) : Serializable
