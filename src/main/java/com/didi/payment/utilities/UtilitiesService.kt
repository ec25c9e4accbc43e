/*
 * Registers the utilities service implementation. Loading dialogs are shown or hidden only when
 * the context is a CsBaseActivity, and any other context is ignored without error.
 */
package com.didi.payment.utilities

import android.content.Context
import com.didi.drouter.annotation.Service
import com.didi.payment.base.service.IUtilitiesService
import com.didi.payment.utilities.base.CsBaseActivity

@Service(function = [IUtilitiesService::class])
class UtilitiesService : IUtilitiesService {

    override fun showLoading(context: Context) {
        (context as? CsBaseActivity)?.showLoadingDialog()
    }

    override fun hideLoading(context: Context) {
        (context as? CsBaseActivity)?.dismissLoadingDialog()
    }

    override fun isModuleContext(context: Context) = context is CsBaseActivity
}
