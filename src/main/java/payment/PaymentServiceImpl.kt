/*
 * Implements IPaymentService, registered for that interface through @Service. It routes
 * loading-indicator calls to whichever of three base activity types the given context is.
 */
package payment

import android.content.Context
import com.didi.drouter.annotation.Service
import com.didi.payment.base.mvp.BaseActivity
import com.didi.payment.base.service.IPaymentService
import com.didi.sdk.global.paypal.activity.GlobalBaseActivity
import com.didi.sdk.global.sign.activity.GlobalBasePayMethodListActivity

@Service(function = [IPaymentService::class])
class PaymentServiceImpl : IPaymentService {
    override fun hideLoading(context: Context) {
        // Branches are checked in order, so a GlobalBasePayMethodListActivity takes the first
        // branch even if it also extends another type. A context of none of the three types is
        // ignored.
        when (context) {
            is GlobalBasePayMethodListActivity -> context.hideLoadingDialog()
            is BaseActivity -> context.hideLoading()
            is GlobalBaseActivity -> context.dismissLoadingDialog()
        }
    }

    override fun showLoading(context: Context) {
        when (context) {
            is GlobalBasePayMethodListActivity -> context.showLoadingDialog()
            is BaseActivity -> context.showLoading()
            is GlobalBaseActivity -> context.showLoadingDialog("")
        }
    }

    /**
     * True for exactly the contexts that showLoading and hideLoading act on.
     */
    override fun isModuleContext(context: Context): Boolean {
        return context is GlobalBasePayMethodListActivity ||
                context is BaseActivity ||
                context is GlobalBaseActivity
    }
}
