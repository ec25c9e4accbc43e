/*
 * Handles a Pix open-bank-confirm cashier action. Once a FragmentActivity is found from the
 * lifecycle owner and the action and param qualify, it hands the action to a RouterOpenInterceptor
 * built from url, using the confirm adapter. The interceptor stays in a field until onDestroy sets
 * it to null.
 */
package com.didi.global.fintech.cashier.pix.spi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.core.action.IGlobalCashierPixOpenBankConfirmActionHandler
import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankConfirmRouterAdapter
import com.didi.global.fintech.cashier.core.interceptor.RouterOpenInterceptor
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam

import registry.AutoRegistered

@AutoRegistered(alias = "cashier")
class GlobalCashierPixOpenBankConfirmHandler : IGlobalCashierPixOpenBankConfirmActionHandler {

    private var routerInterceptor: RouterOpenInterceptor? = null

    override fun handle(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        action: CashierAction?,
        param: CashierParam?,
        url: String?,
    ): Boolean {
        // Fragment owners resolve to their host activity; if there is no activity, the handler
        // returns false.
        val activity = lifecycleOwner as? FragmentActivity
            ?: (lifecycleOwner as? Fragment)?.activity
            ?: return false

        // Action and param must both be non-null and the action must be an open-bank-confirm one;
        // otherwise the method returns false as not handled.
        if (action != null && action.pixOpenBankConfirm() && param != null) {
            routerInterceptor = RouterOpenInterceptor(url)
            // The param is assigned to the interceptor before intercept is called.
            routerInterceptor?.cashierParam = param
            routerInterceptor?.intercept(activity, PixOpenBankConfirmRouterAdapter(action))

            return true
        }
        return false
    }

    override fun onDestroy() {
        routerInterceptor = null
    }
}
