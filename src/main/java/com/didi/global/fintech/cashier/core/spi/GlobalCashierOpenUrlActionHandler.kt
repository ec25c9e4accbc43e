package com.didi.global.fintech.cashier.core.spi

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.didi.global.fintech.cashier.core.action.IGlobalCashierOpenUrlActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import registry.AutoRegistered

/**
 * The open_url (and open_url_redirect) action: opens the action's url with the device's viewer
 * for it. An action without a url, or a host without a context, is declined.
 */
@AutoRegistered(alias = "cashier_open_url")
class GlobalCashierOpenUrlActionHandler : IGlobalCashierOpenUrlActionHandler {

    override fun handle(lifecycleOwner: LifecycleOwner, cashierAction: CashierAction?): Boolean {
        val url = cashierAction?.actionData?.url
        if (url.isNullOrEmpty()) {
            return false
        }
        val context = (lifecycleOwner as? Fragment)?.context ?: lifecycleOwner as? Context ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    override fun onDestroy() {
    }
}
