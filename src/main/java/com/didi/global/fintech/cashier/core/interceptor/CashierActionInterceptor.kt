package com.didi.global.fintech.cashier.core.interceptor

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam

/**
 * Hands a step that the cashier server asks for (a response's next step, a link to open) to the
 * action dispatcher, with this cashier's param and unique id. [onHandled] runs when a handler took
 * the action, [onNotHandled] when none did (no action, or none that applies), so a caller can go
 * on with its own flow, such as polling the pay status.
 */
class CashierActionInterceptor(private val uniqueId: String?) {

    var cashierParam: CashierParam? = null

    fun intercept(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        action: CashierAction?,
        onHandled: (() -> Unit)? = null,
        onNotHandled: (() -> Unit)? = null,
    ) {
        val handled = GlobalCashierActionsHandler.handleAction(
            context, lifecycleOwner, viewModelStoreOwner, action, cashierParam, uniqueId
        )
        if (handled) onHandled?.invoke() else onNotHandled?.invoke()
    }
}
