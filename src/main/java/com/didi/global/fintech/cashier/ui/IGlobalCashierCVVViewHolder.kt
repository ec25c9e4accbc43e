package com.didi.global.fintech.cashier.ui

/** The CVV page's input part (IGlobalCashierCVVView.cvvView); no file calls a member of its own. */
interface IGlobalCashierCVVViewHolder : IGlobalCashierBaseViewHolder
