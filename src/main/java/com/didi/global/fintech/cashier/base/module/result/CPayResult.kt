package com.didi.global.fintech.cashier.base.module.result

import java.io.Serializable

/**
 * 收银台支付结果
 *
 * @property omegaKV 上传 omega 的结果参数键值对
 *
 * @param payStatus 支付结果
 * @param system 返回结果来源
 * @param errCode 错误码
 * @param errMsg 错误描述
 * @param customerServiceCode 客服用于标识当前异常事件的编码
 */
class CPayResult(
    val payStatus: CPayStatus,

    val system: String,

    val errCode: Int,

    val errMsg: String,

    val customerServiceCode: String,
) : Serializable {

    /**
     * The map starts with two entries, and callers may add more before upload.
     */
    var omegaKV: MutableMap<String, Any> = mutableMapOf()

    /**
     * The keys are filled at construction, so a later change to errCode cannot reach the map.
     */
    init {
        omegaKV["error_number"] = errCode
        omegaKV["service_id"] = customerServiceCode
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("payStatus:${payStatus.name} ")
            append("system:$system ")
            append("errCode:$errCode ")
            append("errMsg:$errMsg ")
            append("customerServiceCode:$customerServiceCode ")
            append("omegaKV:$omegaKV ")
            // toString ends with a line break, so joined logs keep one result per line.
            appendLine()
        }.toString()
    }

}
