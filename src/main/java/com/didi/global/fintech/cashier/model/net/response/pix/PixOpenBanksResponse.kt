package com.didi.global.fintech.cashier.model.net.response.pix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The banks that the user can pay with by Pix open banking: the often used ones (the grid), all
 * of them by group (the list) and the payer's CPF when the server knows it.
 */
class PixOpenBanksResponse : Serializable {
    @SerializedName("often_banks")
    var oftenBanks: List<PixBankItem>? = null

    @SerializedName("more_banks")
    var moreBanks: List<PixBankItem>? = null

    @SerializedName("cpf")
    var cpf: String? = null
}
