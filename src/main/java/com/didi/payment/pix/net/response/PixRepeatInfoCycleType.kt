/*
 * Serializable description of one cycle type, with nullable bounds on sub-task counts and days;
 * every field defaults to null.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class PixRepeatInfoCycleType(
    var typeId: String? = null,    //周期
    var typeLabel: String? = null, //周期标识
    var minSubTaskCnt: Int? = null,  //允许任务最小数
    var maxSubTaskCnt: Int? = null,   //允许任务最大数
    var maxDays: Int? = null,   //允许最大天数
):Serializable
