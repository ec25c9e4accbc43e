package com.didi.payment.pix.contacts.vm.model

import com.didi.payment.pix.net.response.Payee

/**
 * A row of the payees paid before: one of a payee's PIX keys, or, for a payee with several keys, a
 * group row that unfolds into a row per key.
 */
class PayeeItem(
    var name: String? = null,
    var showCpf: String? = null,
    /** The PIX key of a key row; null on a group row. */
    var key: String? = null,
    var showKey: String? = null,
    var pspName: String? = null,
    /** A group row, whose [children] are its keys' rows. */
    var isCanExpand: Boolean = false,
    /** 1 while a group row is unfolded, 0 while it is folded. */
    var displayStyle: Int = 0,
    var children: List<PayeeItem> = emptyList(),
    /** The key's type (5: a bank account, named by [cardId]). */
    var type: Int? = null,
    var cardId: String? = null
) {
    companion object {
        /** The rows of [payee]: its single key's row, or a folded group row over its keys' rows. */
        @JvmStatic
        fun convert(payee: Payee): Array<PayeeItem> {
            val keys = payee.keyList.orEmpty().map {
                PayeeItem(payee.name, payee.showCpf, it.key, it.showKey ?: it.key ?: it.showCardId, it.pspName,
                    type = it.type, cardId = it.cardId)
            }
            if (keys.size <= 1) {
                return keys.toTypedArray()
            }
            return arrayOf(PayeeItem(payee.name, payee.showCpf, isCanExpand = true, children = keys))
        }
    }
}
