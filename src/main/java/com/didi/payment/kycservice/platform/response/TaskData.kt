/*
 * Carries a single task identifier, which defaults to empty text.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class TaskData(
    var taskId: String? = ""
) : Serializable
