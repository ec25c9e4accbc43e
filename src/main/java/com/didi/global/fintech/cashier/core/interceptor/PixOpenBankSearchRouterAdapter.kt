package com.didi.global.fintech.cashier.core.interceptor

import com.didi.global.fintech.cashier.base.router.PIX_SEARCH_PATH

/** The Pix open-banking bank search page. */
class PixOpenBankSearchRouterAdapter : PixRouterAdapter(null, PIX_SEARCH_PATH)
