package com.didi.global.fintech.cashier.pix.contract

/** The presenter of the Pix bank list and search pages. */
interface IGlobalCashierPixMainPresenter : IGlobalCashierPixCorePresenter
