/*
 * Routes a named cashier action to one of sixteen handler interfaces, each resolved once through
 * ServiceLocator when the object is first used and then kept in one shared map. handleAction first
 * drops calls from a fragment that is being removed or is detached, and calls with no action name.
 * It then records the name with CashierUT and picks a handler by that name. Each handler gets only
 * the arguments its own handle signature accepts. onDestroy notifies every stored handler but
 * leaves the map filled, so later calls still reach the same instances.
 */
package com.didi.global.fintech.cashier.core.action

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.services.ServiceLocator
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam

/**
 * Dispatches cashier actions to their registered handlers.
 */
object GlobalCashierActionsHandler {
    /**
     * Keyed by the handler interface class. A value may be null, and handler() then returns null,
     * which makes the matching branch in handleAction yield false.
     */
    private val handlers = mutableMapOf<Class<out IGlobalCashierBaseActionHandler>, IGlobalCashierBaseActionHandler?>()

    /**
     * Runs once, on first access to the object, so each locator lookup happens a single time for
     * the life of the process.
     */
    init {
        handlers[IGlobalCashierPixCopyCodeActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierPixCopyCodeActionHandler::class.java).provide()
        handlers[IGlobalCashierPixOpenBankActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierPixOpenBankActionHandler::class.java).provide()
        handlers[IGlobalCashierPixOpenBankConfirmActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierPixOpenBankConfirmActionHandler::class.java).provide()
        handlers[IGlobalCashierAppToAppRedirectActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierAppToAppRedirectActionHandler::class.java).provide()
        handlers[IGlobalCashier3DSActionHandler::class.java] = ServiceLocator.locate(IGlobalCashier3DSActionHandler::class.java).provide()
        handlers[IGlobalCashier3DSV2ActionHandler::class.java] = ServiceLocator.locate(IGlobalCashier3DSV2ActionHandler::class.java).provide()
        handlers[IGlobalCashierMultiVerifyActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierMultiVerifyActionHandler::class.java).provide()
        handlers[IGlobalCashierRandomVerifyActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierRandomVerifyActionHandler::class.java).provide()
        handlers[IGlobalCashierUpdateCardInfoActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierUpdateCardInfoActionHandler::class.java).provide()
        handlers[IGlobalCashierPasswordActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierPasswordActionHandler::class.java).provide()
        handlers[IGlobalCashierTopUpActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierTopUpActionHandler::class.java).provide()
        handlers[IGlobalCashierSignUpActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierSignUpActionHandler::class.java).provide()
        handlers[IGlobalCashierAddCardActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierAddCardActionHandler::class.java).provide()
        handlers[IGlobalCashierConfirmPayActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierConfirmPayActionHandler::class.java).provide()
        handlers[IGlobalCashierOpenUrlActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierOpenUrlActionHandler::class.java).provide()
        handlers[IGlobalCashierCloseCashierActionHandler::class.java] = ServiceLocator.locate(IGlobalCashierCloseCashierActionHandler::class.java).provide()
     }

    /**
     * Returns true only when a handler is found and its handle returns true. It returns false for
     * a dying fragment, a null action or name, an unknown name, or a missing handler. For top_up,
     * sign_up, add_card and close_cashier, context must be a FragmentActivity, otherwise the cast
     * throws ClassCastException.
     */
    fun handleAction(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        action: CashierAction?,
        cashierParam: CashierParam?,
        traceId: String?
    ): Boolean {
        // Only a Fragment owner is checked here; an activity or any other LifecycleOwner skips
        // this test.
        val fragment: Fragment? = lifecycleOwner as? Fragment
        if (fragment != null) {
            if (fragment.isRemoving || fragment.isDetached) {
                return false
            }
        }
        // The return inside run exits handleAction itself, so a null action or null name returns
        // false before anything is tracked.
        val actionName = action?.action ?: kotlin.run { return false }
        // Tracking comes before the name is matched, so names that fall to the else branch are
        // still recorded.
        CashierUT.trackActionEn(actionName, cashierParam?.appId)

        // Two names can share one handler: "open_url" and "open_url_redirect" both reach the
        // open-url handler with only lifecycleOwner and action. In each branch, ?: false turns a
        // missing handler or null result into false.
        return when (actionName) {
            "pix_code" -> handler(IGlobalCashierPixCopyCodeActionHandler::class.java)?.handle(lifecycleOwner, viewModelStoreOwner, action, cashierParam, traceId) ?: false
            "open_url", "open_url_redirect" -> handler(IGlobalCashierOpenUrlActionHandler::class.java)?.handle(lifecycleOwner, action) ?: false
            "pix_openbanking" -> handler(IGlobalCashierPixOpenBankActionHandler::class.java)?.handle(lifecycleOwner, viewModelStoreOwner, action, cashierParam, traceId) ?: false
            "pix_openbanking_confirm" -> handler(IGlobalCashierPixOpenBankConfirmActionHandler::class.java)?.handle(lifecycleOwner, viewModelStoreOwner, action, cashierParam, traceId) ?: false
            "app_to_app_redirect" -> handler(IGlobalCashierAppToAppRedirectActionHandler::class.java)?.handle(lifecycleOwner, viewModelStoreOwner, action, cashierParam, traceId) ?: false
            "three_ds" -> handler(IGlobalCashier3DSActionHandler::class.java)?.handle(lifecycleOwner, viewModelStoreOwner, action, cashierParam) ?: false
            "three_ds_v2" -> handler(IGlobalCashier3DSV2ActionHandler::class.java)?.handle(lifecycleOwner, action, cashierParam, traceId) ?: false
            "verify" -> handler(IGlobalCashierMultiVerifyActionHandler::class.java)?.handle(lifecycleOwner, viewModelStoreOwner, action, cashierParam, traceId) ?: false
            "random_verify" -> handler(IGlobalCashierRandomVerifyActionHandler::class.java)?.handle(lifecycleOwner, action, cashierParam) ?: false
            "update_card_info" -> handler(IGlobalCashierUpdateCardInfoActionHandler::class.java)?.handle(lifecycleOwner, action) ?: false
            "password" -> handler(IGlobalCashierPasswordActionHandler::class.java)?.handle(lifecycleOwner, action, cashierParam) ?: false
            "top_up" -> handler(IGlobalCashierTopUpActionHandler::class.java)?.handle(context as FragmentActivity, action, cashierParam) ?: false
            "sign_up" -> handler(IGlobalCashierSignUpActionHandler::class.java)?.handle(context as FragmentActivity, action) ?: false
            "add_card" -> handler(IGlobalCashierAddCardActionHandler::class.java)?.handle(context as FragmentActivity, action, cashierParam) ?: false
            "confirm_pay" -> handler(IGlobalCashierConfirmPayActionHandler::class.java)?.handle(lifecycleOwner, action, cashierParam, traceId) ?: false
            "close_cashier" -> handler(IGlobalCashierCloseCashierActionHandler::class.java)?.handle(context as FragmentActivity, action) ?: false
            else -> false
        }
    }

    /**
     * Calls onDestroy on each non-null handler but does not clear the map.
     */
    fun onDestroy() {
        handlers.values.forEach { it?.onDestroy() }
    }

    /**
     * Looks up the exact class given, so passing a sub-interface that was never used as a key
     * returns null, as does a key stored with a null value.
     */
    fun <T : IGlobalCashierBaseActionHandler> handler(clazz: Class<T>): T? {
         return handlers[clazz]?.let { h -> h as? T }
    }
}
