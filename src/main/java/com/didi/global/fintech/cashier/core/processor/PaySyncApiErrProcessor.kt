/*
 * Maps network-layer errors into pay results for the V2 callback without showing any dialog. The
 * NET_ERROR instance becomes a network result, and any other error becomes an API failure result
 * built from its failure details. Custom errors and app-upgrade prompts are ignored here.
 */
package com.didi.global.fintech.cashier.core.processor

import com.didi.global.fintech.cashier.base.module.result.CPayResultFactory
import com.didi.global.fintech.cashier.base.module.result.CPayStatus
import com.didi.global.fintech.cashier.core.IPaySyncUICallbackV2
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.user.facade.CashierFacade

internal class PaySyncApiErrProcessor(
    private val callback: IPaySyncUICallbackV2
) : ICashierDialogProcessor {

    override fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API) {
        // Equality with the NET_ERROR instance selects the generic network result; every other
        // CashierError takes the API failure path.
        if (error == CashierError.NET_ERROR) {
            callback.onResult(
                CPayResultFactory.newNetErrResult(
                    CashierFacade.getInstance().application
                )
            )
        } else {
            // When failedDetail is null, every field passed below is null, and CPayStatus.get
            // receives null.
            val failedInfo = error.failedDetail
            val failedReason = CPayResultFactory.newApiFailResult(
                CashierFacade.getInstance().application,
                paySt = CPayStatus.get(failedInfo?.payStatus),
                channel = failedInfo?.failedInfo?.system,
                errCode = failedInfo?.failedInfo?.code,
                errContent = failedInfo?.failedInfo?.message,
                ccCode = failedInfo?.failedInfo?.customerServiceCode
            )
            callback.onResult(failedReason)
        }
    }

    override fun customError(config: GlobalCashierDialogCommonConfig, api: IGlobalCashierNetPresenter.API) {
    }

    override fun appUpgrade() {
    }
}
