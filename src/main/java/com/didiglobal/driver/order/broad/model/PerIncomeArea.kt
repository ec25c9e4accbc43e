/*
 * Carries one income-area entry from JSON as a key, a title and a font color, each of which may be
 * null.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class PerIncomeArea(
        @SerializedName("key") val key: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("font_color") val fontColor: String? = null
)
