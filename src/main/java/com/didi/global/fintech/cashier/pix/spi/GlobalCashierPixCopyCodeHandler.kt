/*
 * Handles a Pix copy-code cashier action. It first finds a FragmentActivity from the lifecycle
 * owner. If pixVersion is "1", it routes through a RouterOpenInterceptor; otherwise it shows
 * GlobalCashierPixDialog. The interceptor is kept in a field until onDestroy clears it. Returning
 * false reports that this handler did not take the action.
 */
package com.didi.global.fintech.cashier.pix.spi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.core.action.IGlobalCashierPixCopyCodeActionHandler
import com.didi.global.fintech.cashier.core.interceptor.PixCopyCodeCopyRouterAdapter
import com.didi.global.fintech.cashier.core.interceptor.RouterOpenInterceptor
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.pix.GlobalCashierPixDialog
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixView
import com.didi.global.fintech.cashier.user.model.CashierParam

import registry.AutoRegistered

@AutoRegistered(alias = "cashier")
class GlobalCashierPixCopyCodeHandler : IGlobalCashierPixCopyCodeActionHandler {

    /**
     * Holds the interceptor made on the version "1" path so it stays referenced after handle
     * returns; onDestroy releases it.
     */
    private var routerInterceptor: RouterOpenInterceptor? = null

    override fun handle(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        action: CashierAction?,
        param: CashierParam?,
        url: String?,
    ): Boolean {
        // A Fragment owner yields its host activity. If neither cast works, or the fragment's
        // activity is null, the action is declined with false.
        val activity = lifecycleOwner as? FragmentActivity
            ?: (lifecycleOwner as? Fragment)?.activity
            ?: return false

        if (action != null && action.pix() && param != null) {
            // Version "1" goes through the router with the copy-code adapter. Any other value,
            // including null, falls through to the dialog below.
            if (action.pixVersion() == "1") {
                routerInterceptor = RouterOpenInterceptor(url)
                routerInterceptor?.cashierParam = param
                routerInterceptor?.intercept(activity, PixCopyCodeCopyRouterAdapter(action))
                return true
            }
            // The dialog is added to the activity's fragment manager with the class's simple name
            // as its tag.
            GlobalCashierPixDialog.newInstance(type = IGlobalCashierPixView.Type.Normal, action = action, param = param, openResult = url)
                .show(activity.supportFragmentManager, GlobalCashierPixDialog::class.java.simpleName)
            return true
        }
        return false
    }

    override fun onDestroy() {
        routerInterceptor = null
    }
}
