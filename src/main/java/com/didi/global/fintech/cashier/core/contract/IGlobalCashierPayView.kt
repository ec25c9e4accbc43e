package com.didi.global.fintech.cashier.core.contract

/** The view of a cashier pay page (Pix, CVV, Soda). */
interface IGlobalCashierPayView : IGlobalCashierBaseView
