package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method that the cashier offers. */
class Payment : Serializable {

    /** A Pix open-banking payment's details: the bank, the payer's CPF and whether it is encrypted. */
    class ExtraInfo : Serializable {
        @SerializedName("org_id")
        var org_id: String? = null

        @SerializedName("cpf")
        var cpf: String? = null

        @SerializedName("encrypted")
        var encrypted: Boolean? = null

        @SerializedName("need_pix_openbanking_confirm")
        var need_pix_openbanking_confirm: Boolean? = null
    }
}
