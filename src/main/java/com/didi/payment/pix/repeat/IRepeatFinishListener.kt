/*
 * Callback fired when repeat setup completes, carrying the type, execution time and optional
 * schedule and problem details.
 */
package com.didi.payment.pix.repeat

/**
 * 完成开通
 */
interface IRepeatFinishListener {
    fun onFinish(
        type: String,
        execTime: String,
        days: List<String>? = null,
        endTime: Int? = null,
        specialDesc: String? = null,
        problemDesc: String?= null,
        problemType: Int? = null,
    )
}
