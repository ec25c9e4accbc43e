package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankOrgDetailsRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest

/** The Pix pages' requests: the open-banking banks and one bank's details. */
interface IGlobalCashierPixNetPresenter : IGlobalCashierNetPresenter {

    enum class API {
        PIX_OPEN_BANKS,
        PIX_OPEN_BANK_ORG_DETAILS,
    }

    fun getPixOpenBanks(request: PixOpenBanksRequest)

    fun getPixOpenBankOrgDetails(request: PixOpenBankOrgDetailsRequest)
}
