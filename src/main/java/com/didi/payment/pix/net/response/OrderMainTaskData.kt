/*
 * Wraps a nullable list of main order tasks with a nullable next index.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class OrderMainTaskData(
    val orderMainTaskList: List<OrderMainTask>? = null,
    val nextIndex: Int? = null
):Serializable
