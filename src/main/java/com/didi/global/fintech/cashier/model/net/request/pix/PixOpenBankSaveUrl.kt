package com.didi.global.fintech.cashier.model.net.request.pix

import com.didi.global.fintech.cashier.model.net.request.CashierRequestCommonParams

/** Saves the address that the bank's app returns to after a Pix open-banking payment. */
class PixOpenBankSaveUrl : CashierRequestCommonParams()
