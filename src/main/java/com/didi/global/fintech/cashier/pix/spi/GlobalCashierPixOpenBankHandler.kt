/*
 * Handles a Pix open-bank action. After finding a FragmentActivity and checking the action and
 * param, it records the product id and out-trade id in PixActionManager. It then routes through a
 * RouterOpenInterceptor with the home adapter. The interceptor field is kept until onDestroy
 * clears it.
 */
package com.didi.global.fintech.cashier.pix.spi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.core.action.IGlobalCashierPixOpenBankActionHandler
import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankHomeRouterAdapter
import com.didi.global.fintech.cashier.core.interceptor.RouterOpenInterceptor
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam

import registry.AutoRegistered

@AutoRegistered(alias = "cashier")
class GlobalCashierPixOpenBankHandler : IGlobalCashierPixOpenBankActionHandler {

    /**
     * Holds the last interceptor created by handle so it outlives the call; it is replaced on each
     * handled action.
     */
    private var routerInterceptor: RouterOpenInterceptor? = null

    override fun handle(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        action: CashierAction?,
        param: CashierParam?,
        url: String?,
    ): Boolean {
        // A Fragment owner resolves to its host activity; if there is none, the action is
        // declined.
        val activity = lifecycleOwner as? FragmentActivity
            ?: (lifecycleOwner as? Fragment)?.activity
            ?: return false

        if (action != null && action.pixOpenBank() && param != null) {
            routerInterceptor = RouterOpenInterceptor(url)
            routerInterceptor?.cashierParam = param
            // Both ids are stored before intercept is called. The product id is null when
            // actionData is null, because it is read through a safe call.
            PixActionManager.setProductId(action.actionData?.productId)
            PixActionManager.setOutTradeId(param.outTradeId)
            routerInterceptor?.intercept(activity, PixOpenBankHomeRouterAdapter(action))
            return true
        }
        return false
    }

    override fun onDestroy() {
        routerInterceptor = null
    }
}
