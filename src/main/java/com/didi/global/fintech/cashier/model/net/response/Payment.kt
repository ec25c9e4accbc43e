package com.didi.global.fintech.cashier.model.net.response

import com.didi.global.fintech.cashier.ui.viewholder.item.PaymentCycleInstallmentVo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method that the cashier offers. */
class Payment : Serializable {

    @SerializedName("channel_id")
    var channelId: Int? = null

    /** The method can't be picked now. */
    @SerializedName("disabled")
    var disabled: Boolean = false

    /** Its installment plans (buy now, pay later). */
    @SerializedName("payment_cycle_installment")
    var paymentCycleInstallment: PaymentCycleInstallmentVo? = null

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
