/*
 * Gson-mapped holder for the split price text list under amount_split.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 价格信息model
 *
 */
data class SolteTixPriceInfo(
        /**
         * 价格文案
         */
        @SerializedName("amount_split") val amountSplit: List<String>? = null
) {
    /**
     * The label reads SolteTixV2PriceInfo, not this class name.
     */
    override fun toString(): String {
        return "SolteTixV2PriceInfo(amount_split=$amountSplit)"
    }
}
