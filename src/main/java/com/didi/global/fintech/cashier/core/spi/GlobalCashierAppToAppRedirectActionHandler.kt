package com.didi.global.fintech.cashier.core.spi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import registry.AutoRegistered
import com.didi.global.fintech.cashier.core.action.IGlobalCashierAppToAppRedirectActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam

/**
 * The app_to_app_redirect action (跳转三方app): the action's url opens in the app that answers it,
 * as the open_url action opens its url. An action without a url, or one that no app answers, is
 * declined, so the caller goes on with its own flow (polling the pay status).
 */
@AutoRegistered(alias = "cashier_app_to_app_redirect")
class GlobalCashierAppToAppRedirectActionHandler : IGlobalCashierAppToAppRedirectActionHandler {

    private val openUrl = GlobalCashierOpenUrlActionHandler()

    override fun handle(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        cashierAction: CashierAction?,
        cashierParam: CashierParam?,
        uniqueId: String?
    ): Boolean = openUrl.handle(lifecycleOwner, cashierAction)

    override fun onDestroy() {

    }
}
