package com.didi.global.fintech.cashier.core.interceptor

import com.didi.global.fintech.cashier.base.router.PIX_COPY_PATH
import com.didi.global.fintech.cashier.model.net.request.CashierAction

/** The Pix copy-code page, for the code that the pix_code action carries. */
class PixCopyCodeCopyRouterAdapter(action: CashierAction?) : PixRouterAdapter(action, PIX_COPY_PATH)
