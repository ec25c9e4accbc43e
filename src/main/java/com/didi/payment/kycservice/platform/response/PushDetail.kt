/*
 * Serializable push-prompt settings; text fields default to empty strings, while canModify and
 * type default to null.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class PushDetail(
    var pushText: String? = "",
    var defaultValue: String? = "",
    var canModify:Boolean? = null,
    var title:String? = "",
    var buttonText: String? = "",
    var subTitle: String? = "",
    var type: Int? = null
) :Serializable
