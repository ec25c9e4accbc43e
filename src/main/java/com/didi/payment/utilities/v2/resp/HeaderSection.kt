package com.didi.payment.utilities.v2.resp

import java.io.Serializable

/**
 * isBold is a nullable Boolean, so null means unset, apart from false; colors stay raw strings.
 */
data class HeaderSection(
//    title	string	标题
    var title: String? = null,

    //    value	string	值
    var value: String? = null,

    //    color	string	颜色
    var color: String? = null,

//    bgColor	string	背景颜色
    var bgColor: String? = null,

//    isBold	boolean	是否加粗
    var isBold:Boolean?=null
) : Serializable
