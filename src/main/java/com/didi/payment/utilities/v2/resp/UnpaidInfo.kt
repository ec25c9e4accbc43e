/*
 * Holds one unpaid item's display and routing fields as nullable values, Serializable for Java
 * serialization.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

/**
 * All properties default to null, so absent fields stay null.
 */
data class UnpaidInfo(
    var payeeName: String? = null,//姓名
    var amount: String? = null,//欠款金额
    var dueDate: String? = null,
    var isSchedulePay: Boolean? = null,//是否定时支付
    var barCode: String? = null,
    var buttonText: String? = null,//按钮文案
    var isTodayExpired: Boolean? = null,
    var route: String? = null,
    var orderId: String? = null,
    var orderStatus: String? = null,//订单状态
    var color: String? = null,
    var month: String? = null//月份
) : Serializable
