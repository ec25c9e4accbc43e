package com.didi.global.fintech.cashier.network.api

import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankOrgDetailsRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankSaveUrl
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import org.json.JSONObject

/**
 * The Pix open-banking requests; each request may be rewritten (its common parameters filled) by
 * [transform] before it is sent.
 */
interface PixApi {

    fun getPixOpenBankOrgDetails(
        request: PixOpenBankOrgDetailsRequest,
        callback: CashierNetCallback<PixOpenBankOrgDetailsResponse>,
        transform: ((PixOpenBankOrgDetailsRequest) -> (PixOpenBankOrgDetailsRequest?))?
    )

    fun getPixOpenBanks(
        request: PixOpenBanksRequest,
        callback: CashierNetCallback<PixOpenBanksResponse>,
        transform: ((PixOpenBanksRequest) -> (PixOpenBanksRequest?))?
    )

    fun pixSaveUrl(
        request: PixOpenBankSaveUrl,
        callback: CashierNetCallback<JSONObject>,
        transform: ((PixOpenBankSaveUrl) -> (PixOpenBankSaveUrl?))?
    )
}
