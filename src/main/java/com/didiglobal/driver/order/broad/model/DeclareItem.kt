/*
 * Gson model for an entry's key, icon URL, title and font colour; missing keys leave fields null.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class DeclareItem(
    @SerializedName("key")
    private var key: String? = null,
    @SerializedName("icon_url")
    private var iconUrl: String? = null,
    @SerializedName("title")
    private var title: String? = null,
    @SerializedName("font_color")
    private var fontColor: String? = null
) {
    /**
     * Hand-written toString prints every field, so extend it when fields are added.
     */
    override fun toString(): String {
        return "DeclareArDea(key=$key, iconUrl=$iconUrl, title=$title, fontColor=$fontColor)"
    }
}
