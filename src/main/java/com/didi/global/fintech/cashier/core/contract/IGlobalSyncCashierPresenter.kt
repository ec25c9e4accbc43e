package com.didi.global.fintech.cashier.core.contract

/** A cashier presenter that pays without a cashier page of its own and tells its caller the result. */
interface IGlobalSyncCashierPresenter : IGlobalBizCashierPresenter
