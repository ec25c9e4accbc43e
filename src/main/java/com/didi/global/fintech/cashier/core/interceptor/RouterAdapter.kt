package com.didi.global.fintech.cashier.core.interceptor

import com.didi.global.fintech.cashier.base.router.GLOBAL_CASHIER_SCHEME
import com.didi.global.fintech.cashier.base.router.PIX_HOST
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import java.io.Serializable

/**
 * A cashier page that RouterOpenInterceptor opens: its path and the action handed to it.
 */
abstract class RouterAdapter(val action: CashierAction?) {

    abstract fun url(): String

    /** More extras that the page reads, besides the cashier param, unique id and action. */
    open fun extras(): Map<String, Serializable> = emptyMap()
}

/** A page of the Pix flow, under GlobalCashier://pix/. */
abstract class PixRouterAdapter(action: CashierAction?, private val path: String) : RouterAdapter(action) {

    override fun url(): String = "$GLOBAL_CASHIER_SCHEME://$PIX_HOST/$path"
}
