package com.didiglobal.safetyToolkit.model

import app.emergency.EmergencyData
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

/**
 * The data field is private with an explicit getter; Gson fills it by field name from the "data"
 * key, and it stays null if the key is absent.
 */
data class SFGetEmergencyResponse(
    @SerializedName("data") private val data: EmergencyData? = null
) : NBaseResponse() {
    fun getData(): EmergencyData? {
        return data
    }
}
