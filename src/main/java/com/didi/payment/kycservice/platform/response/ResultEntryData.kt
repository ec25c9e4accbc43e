/*
 * Holds the prompt entry payload: its display format, a show flag and an integer review result,
 * all nullable.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class ResultEntryData(

    /**
     * 认证弹窗格式化
     */
    var resultEntryFormat: ResultEntryFormat? = null,
    /**
     * 是否展示kyc入口
     */
    var showResultEntry: Boolean? = null,
    /**
     * 审核结果
     */
    var taskResult: Int? = null

) : Serializable {
}
