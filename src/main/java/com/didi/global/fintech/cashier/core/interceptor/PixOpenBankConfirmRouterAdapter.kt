package com.didi.global.fintech.cashier.core.interceptor

import com.didi.global.fintech.cashier.base.router.PIX_CONFIRM_PATH
import com.didi.global.fintech.cashier.model.net.request.CashierAction

/** The Pix open-banking confirmation page. */
class PixOpenBankConfirmRouterAdapter(action: CashierAction?) : PixRouterAdapter(action, PIX_CONFIRM_PATH)
