package com.didi.global.fintech.cashier.core.api

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig

/** Tells the user why a cashier request could not go on: the app is too old, the server's own error, or the network. */
interface ICashierDialogProcessor : ICashierBaseProcessor {
    fun appUpgrade()

    fun customError(config: GlobalCashierDialogCommonConfig, api: IGlobalCashierNetPresenter.API)

    fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API)
}
