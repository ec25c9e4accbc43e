package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 距离出发点商品标签
 */

data class SolteTixV2AddressEtda(
        @SerializedName("unit")
        var unit: String = "",
        @SerializedName("value")
        var value: String = ""
)
