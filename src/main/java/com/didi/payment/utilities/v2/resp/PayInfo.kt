package com.didi.payment.utilities.v2.resp

import java.io.Serializable

/**
 * isSupport is a nullable Boolean, so null is a third state besides true and false.
 */
data class PayInfo(
//    isSupport	boolean	是否支持
    var isSupport: Boolean? = null,
    //    title	string	支付方式 标题
    var title: String? = null,
    //    subTitle	string	支付方式 小标题
    var subTitle: String? = null
) : Serializable
