package com.didiglobal.safetyToolkit.model

import safetymodel.EmergencyInfo
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

/**
 * Gson fills data by field name from the "data" key, and it stays null if the key is absent.
 */
data class SFGetEmergencyResponse(
    @SerializedName("data") val data: EmergencyInfo? = null
) : NBaseResponse()
