/*
 * A Gson model for a render response whose SerializedName keys map snake_case JSON fields, such as
 * button1_txt to buttonConfirm. It extends BaseResult, which supplies the error number checked
 * elsewhere.
 */
package com.didi.payment.creditcard.nubank.bean

import com.didi.payment.creditcard.global.model.bean.BaseResult
import com.google.gson.annotations.SerializedName

data class NubankRenderResp (
        @SerializedName("title_txt")
        var titleTxt: String? = null,
        @SerializedName("cs_code")
        var csCode: String? = null,
        @SerializedName("button1_txt")
        var buttonConfirm: String? = null,
        @SerializedName("button2_txt")
        var buttonCancel: String? = null,
        @SerializedName("data")
        var data: RenderData? = null
) : BaseResult()
