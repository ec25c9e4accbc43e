/*
 * Holds one map point read from JSON by Gson: its coordinates, icon, address text and colors,
 * warning text, and ETA and EDA values that share one title color.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults, such as 0.0 for lat.
 */
data class MapPoints(
    @SerializedName("key") val key: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    // poi字段
    @SerializedName("address") val address: String? = null,
    @SerializedName("address_color") val addressolor: String? = null,
    @SerializedName("danger_text") val dangerText: String? = null,
    @SerializedName("danger_text_color") val dangerTextColor: String? = null,
    // eta字段
    @SerializedName("eta") val eta: UnitValueInfo? = null,
    // eda字段
    @SerializedName("eda") val eda: UnitValueInfo? = null,
    // eta、eda标题字体颜色
    @SerializedName("eta_eda_title_color") val etaEdaTitleColor: String? = null,

    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0,
    @SerializedName("point_type") val pointType: Int? = 0,
    @SerializedName("line_type") val lineType: Int? = 0
)
