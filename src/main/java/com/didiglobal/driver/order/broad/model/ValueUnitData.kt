/*
 * Gson-mapped text pair of a value and its unit for estimates; both fields are var and null by
 * default, so either can be reassigned after parsing.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 预估费用和里程 model
 *
 */
data class ValueUnitData(
        /**
         * 数值
         */
        @SerializedName("value") var value: String? = null,
        /**
         * 单位
         */
        @SerializedName("unit") var unit: String? = null
) {
    override fun toString(): String {
        return "ValueUnitData(value=$value, unit=$unit)"
    }
}
