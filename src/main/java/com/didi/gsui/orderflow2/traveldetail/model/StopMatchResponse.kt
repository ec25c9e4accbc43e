/*
 * Gson-mapped reply carrying a button text and a toast text, both empty by default, plus whatever
 * NBaseResponse adds.
 */
package com.didi.gsui.orderflow2.traveldetail.model

import com.garvidor.didi.tnet.NBaseResponse
import com.google.gson.annotations.SerializedName

data class StopMatchResponse(
        @SerializedName("button_text")
        var buttonText: String = "",
        @SerializedName("toast_text")
        var toastText: String = ""
) : NBaseResponse()
