package com.didi.payment.utilities.v2.resp

import java.io.Serializable

/**
 * All four fields default to null; the name counponInfo is used as spelled.
 */
data class PayPage(
    var route: String? = null,
//    title	string	标题
    var title: String? = null,

//    counponInfo	string	优惠券信息
    var counponInfo: String? = null,

//    icon	string	图标URL
    var icon: String? = null
) : Serializable
