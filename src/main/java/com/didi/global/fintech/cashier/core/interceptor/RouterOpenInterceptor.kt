package com.didi.global.fintech.cashier.core.interceptor

import android.content.Context
import com.didi.drouter.router.Request
import com.didi.global.fintech.cashier.user.model.CashierParam

/**
 * Opens a cashier page through the router. The adapter names the page and the action it shows; the
 * page reads the cashier param, this cashier's unique id and the action from its extras.
 */
class RouterOpenInterceptor(private val uniqueId: String?) {

    var cashierParam: CashierParam? = null

    fun intercept(context: Context, adapter: RouterAdapter) {
        val request = Request.build(adapter.url())
        cashierParam?.let { request.putExtra("args_param", it) }
        uniqueId?.let { request.putExtra("args_unique_id", it) }
        adapter.action?.let { request.putExtra("args_action", it) }
        adapter.extras().forEach { (key, value) -> request.putExtra(key, value) }
        request.start(context)
    }
}
