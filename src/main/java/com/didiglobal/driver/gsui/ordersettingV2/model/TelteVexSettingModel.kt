/*
 * Response model for fence settings, carrying the current fence, rest time, stay regions and fence
 * list; each field is nullable and defaults to null.
 */
package com.didiglobal.driver.gsui.ordersettingV2.model

import com.didiglobal.driver.component.teltevex.model.SelectFenceInfo
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse
import order.destination.StayRegions

data class TelteVexSettingModel(
    @SerializedName("currentFence") var currentFence: String? = null,
    @SerializedName("restTime") var restTime: Int? = null,
    @SerializedName("stayRegions") var stayRegions: StayRegions? = null,
    @SerializedName("fenceInfo") var fenceInfo: List<SelectFenceInfo>? = null
) : NBaseResponse()
