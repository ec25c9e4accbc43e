/*
 * Extends WBaseResp with a Gson-mapped "data" payload carrying an optional key-institution popup
 * (title, text, update and delete labels) and an AddTrustConPage.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PixCheckInstitutionResp : WBaseResp() {

    @SerializedName("data")
    var data: Data? = null
        /**
         * Outside code can only read data, since Gson fills the field by reflection without a
         * setter.
         */
        private set

    data class Data(
        val keyInstPopUp: KeyInstPopUp? = null,
        val addTrustConPage: AddTrustConPage? = null
    ) : Serializable

    data class KeyInstPopUp(
        val popUpTitle: String? = null,
        val popUpText: String? = null,
        val updateButton: String? = null,
        val deleteButton: String? = null
    ) : Serializable
}
