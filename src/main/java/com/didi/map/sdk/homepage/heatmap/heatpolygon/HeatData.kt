/*
 * Describes one heat-map update read by Gson: Area lists to add and modify, string keys to delete,
 * a reset flag, a reqType and an optional dispCenter; any list missing from the JSON stays null.
 */
package com.didi.map.sdk.homepage.heatmap.heatpolygon

import com.google.gson.annotations.SerializedName

data class HeatData(
        @SerializedName("sessionId")
        val sessionId: String?=null,
        @SerializedName("reset")
        val reset: Boolean = false,
        @SerializedName("add")
        val add: List<Area>?=null,
        @SerializedName("delete")
        val delete: List<String>?=null,
        @SerializedName("modify")
        val modify: List<Area>?=null,
        @SerializedName("dispCenter")
        val dispCenter: DispCenterData?=null,
        @SerializedName("reqType")
        val reqType: Int = 0

)
