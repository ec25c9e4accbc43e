/*
 * Gson model pairing a key with its button text, both defaulting to null.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class StriveOrder(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("btn_text")
    var btnText: String? = null
)
