package com.didi.global.fintech.cashier.core.contract

/** The view of a cashier page. */
interface IGlobalCashierBaseView : IView
