/*
 * Response for fetching trip cancel reasons. Gson fills its payload from the JSON "data" field,
 * which defaults to an empty TripCancelReasonData.
 */
package com.didi.gsui.orderflow.tripend.model

import cancelreason.TripCancelReasonData
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

data class TripGetCancelReasonResponse(@SerializedName("data") var data: TripCancelReasonData = TripCancelReasonData()) : NBaseResponse() {

    companion object
}
