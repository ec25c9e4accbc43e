/*
 * Holds an error reply read from snake_case JSON keys: a code, a title, detail text and an
 * optional button whose type picks which button is shown.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThreedsErrorModel(
    @SerializedName("err_code")
    var errCode: String? = null,

    @SerializedName("err_title")
    var errTitle: String? = null,

    @SerializedName("err_detail")
    var errDetail: String? = null,

    @SerializedName("err_btn")
    var errBtn: ThreedsErrorModelBtn? = null,

) {

    class ThreedsErrorModelBtn : Serializable {

        @SerializedName("content")
        var content: String? = null

        @SerializedName("type")
        var type: String? = TYPE_OK

        companion object {
            // 展示重试按钮
            const val TYPE_RETRY = "Retry"
            // 展示确定按钮
            const val TYPE_OK = "Ok"
        }

    }


}
