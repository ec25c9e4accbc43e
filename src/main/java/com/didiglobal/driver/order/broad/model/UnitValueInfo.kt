/*
 * Gson model pairing a value with its unit; both stay nullable strings, so no number parsing
 * happens here.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class UnitValueInfo(
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("value")
    var value: String? = null
) {
    override fun toString(): String {
        return "EtdaInfo(unit=$unit, value=$value)"
    }
}
