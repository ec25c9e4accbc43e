/*
 * Holds the dispCenter payload of HeatData: point arrives as a raw string, while pointLatLng has
 * no serialized name and is a settable coordinate; routeDist and eta stay strings, and any field
 * missing from the JSON stays null.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import com.didi.common.map.model.LatLng
import com.google.gson.annotations.SerializedName

data class DispCenterData (
        @SerializedName("point")
        val point: String?=null,
        @SerializedName("name")
        val name: String?= null,
        @SerializedName("title")
        val title: String?= null,
        @SerializedName("routeDist")
        val routeDist: String? = null,
        @SerializedName("eta")
        val eta: String? = null,
        @SerializedName("traceId")
        val traceId : String? = null,
        @SerializedName("infos")
        val infos : List<Any>?= null,
        var pointLatLng : LatLng? = null
)
