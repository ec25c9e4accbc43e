/*
 * Gson-mapped settings section with a title and setting items; getHomeSettingItem returns the
 * first item, or null when the list is null or empty.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixSettingSections(
    @SerializedName("pixHomeSettingItems")
    val pixHomeSettingItems: List< PixHomeSettingItems>? = null,
    @SerializedName("title")
    val title: String? = ""
) : Serializable{
    fun getHomeSettingItem(): PixHomeSettingItems? {
        if (pixHomeSettingItems.isNullOrEmpty()) return null
        return pixHomeSettingItems!![0]
    }
}
