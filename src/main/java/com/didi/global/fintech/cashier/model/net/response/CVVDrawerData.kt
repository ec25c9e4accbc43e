package com.didi.global.fintech.cashier.model.net.response

import java.io.Serializable

/** The drawer that a tap on the CVV page's help opens (IGlobalCashierCVVPresenter.onCVVDrawerClick); no file reads its fields. */
class CVVDrawerData : Serializable
