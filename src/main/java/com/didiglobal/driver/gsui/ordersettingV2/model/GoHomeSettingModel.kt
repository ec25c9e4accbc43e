/*
 * Response model holding an optional destination read from the "destination" JSON key, alongside
 * the base response fields.
 */
package com.didiglobal.driver.gsui.ordersettingV2.model

import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse
import order.destination.Destination

data class GoHomeSettingModel(
    @SerializedName("destination") var destination: Destination? = null
) : NBaseResponse()
