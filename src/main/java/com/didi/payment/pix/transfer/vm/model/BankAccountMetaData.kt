package com.didi.payment.pix.transfer.vm.model

import org.json.JSONObject
import java.io.Serializable

/**
 * A payee's bank account, for a transfer made to the account itself rather than to a PIX key:
 * the payee's name and CPF, the institution (PSP), the agency and the account number.
 */
class BankAccountMetaData : Serializable {
    var cpf: String = ""
    var cpf4Display: String = ""
    var payeeName: String = ""
    var cardNo: String = ""
    var showCardId: String = ""
    var pspId: String = ""
    var pspName: String = ""
    var agency: String = ""
    var accountType: Int = 0
    var isSameCpf: Boolean? = null

    /** An account can be paid when its institution and number are known. */
    fun valid(): Boolean = pspId.isNotEmpty() && cardNo.isNotEmpty()

    /** The payee's fields of a transfer order. */
    fun toBizContent(): JSONObject = JSONObject().apply {
        put("toName", payeeName)
        put("toCpf", cpf)
        put("toPspId", pspId)
        put("toPspName", pspName)
        put("toAgency", agency)
        put("toAccount", cardNo)
        put("toAccountType", accountType)
    }
}
