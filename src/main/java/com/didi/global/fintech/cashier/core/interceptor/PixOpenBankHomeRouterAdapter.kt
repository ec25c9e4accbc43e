package com.didi.global.fintech.cashier.core.interceptor

import com.didi.global.fintech.cashier.base.router.PIX_BANK_PATH
import com.didi.global.fintech.cashier.model.net.request.CashierAction

/** The Pix open-banking bank list, the first page of the open-bank action. */
class PixOpenBankHomeRouterAdapter(action: CashierAction?) : PixRouterAdapter(action, PIX_BANK_PATH)
