/*
 * Serializable holder of a bank group plus an organisation's id, name and logo.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import java.io.Serializable

data class PixBankData (
    var group :String?=null,
    var orgId :String?=null,
    var orgName :String?=null,
    var orgLogo :String?=null
):Serializable{
    companion object {
        /**
         * Shared all-null instance whose fields are mutable, so a write is seen by every user.
         */
        val HOLDER = PixBankData()
    }
}
