/*
 * Declares the presenter contract for the Pix cashier's core flow. It adds bank listing, bank
 * selection, bank details, initialization, success info and pay-result polling to the network
 * calls inherited from IGlobalCashierPixNetPresenter.
 */
package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.strategy.SyncStatusStrategy
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import com.didi.global.fintech.cashier.user.model.CashierParam

interface IGlobalCashierPixCorePresenter : IGlobalCashierPixNetPresenter {
    fun requestPixOpenBanks()

    fun doPixOpenBankSelect(
        selectedBankCode: String,
        isMigrateSelectEvent: Boolean,
        errorText: String?,
        needToastErrorMsg: Boolean,
    )

    fun requestPixBankDetails(data: PixBankData)

    fun init(param: CashierParam?, action: CashierAction?)

    fun requestSuccessInfo()

    /**
     * Callers that omit tag get "pay_result"; stopSyncPayResult takes no tag.
     */
    fun startSyncPayResult(strategy: SyncStatusStrategy, tag: String = "pay_result")

    fun stopSyncPayResult()

    fun getUniqueId(): String?
}
