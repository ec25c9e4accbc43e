/*
 * Gson-mapped poll result, where data holds a nullable pollType and optional migration prompt
 * texts read from the JSON key migrateDetail.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollStatusResp : WBaseResp() {
    @SerializedName("data")
    var data: PollStatusResp.Data? = null

    class Data : Serializable {
        var pollType: Int? = null
        @SerializedName("migrateDetail")
        var migrateTipData:MigrateTipData?  = null
    }

    /**
     * Every text defaults to an empty string yet stays nullable, so an explicit JSON null can
     * still set it to null.
     */
    data class MigrateTipData(
            val migrateTitle:String? = "",
            val migrateSubTitle:String? ="",
            val migrateButton:String? ="",
            val cancelButton:String? = ""
    ):Serializable
}
