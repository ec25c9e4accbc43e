package com.didi.global.fintech.cashier.pix.api

import com.didi.global.fintech.cashier.core.api.ICashierBaseProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixNetPresenter

/** Tells the user that a cashier or Pix request failed. */
interface IPixDialogProcessor : ICashierBaseProcessor {

    fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API)

    fun netError(error: CashierError, api: IGlobalCashierPixNetPresenter.API)
}
