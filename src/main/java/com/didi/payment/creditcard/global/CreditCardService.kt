/*
 * Exposed as an ICreditCardService through DRouter's @Service; a context counts as this module's
 * only when it is a GlobalBaseActivity, and loading dialogs are shown or hidden only on such
 * activities, while other contexts are ignored.
 */
package com.didi.payment.creditcard.global

import android.content.Context
import com.didi.drouter.annotation.Service
import com.didi.payment.base.service.ICreditCardService
import com.didi.sdk.global.paypal.activity.GlobalBaseActivity

@Service(function = [ICreditCardService::class])
class CreditCardService : ICreditCardService {

    override fun isModuleContext(context: Context): Boolean {
        return context is GlobalBaseActivity
    }

    override fun showLoading(context: Context) {
        (context as? GlobalBaseActivity)?.showLoadingDialog("")
    }

    override fun hideLoading(context: Context) {
        (context as? GlobalBaseActivity)?.dismissLoadingDialog()
    }
}
