/*
 * Serializable page model: ddaActiveStatus is non-null and defaults to 0, while every other field
 * is nullable and defaults to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class DDAPage(
    var ddaActiveStatus: Int = 0,
    var title: String? = null,// tabbar上的文案
    var bottonContext: String? = null,//页面底部文案
    var counponInfo: String? = null,//优惠券信息
    var route: String? = null,// DDA跳转链接
    var isShowSettingEntrance: Boolean? = null,  //dda流程屏蔽在自动扣款页面入口

) : Serializable
