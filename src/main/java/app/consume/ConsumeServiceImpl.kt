/*
 * Exposes this module's top-up order detail screen and its loading dialog through IConsumeService,
 * registered as a DRouter service. Each method that takes a context acts only on a CsBaseActivity;
 * with any other context it returns false or does nothing.
 */
package app.consume

import android.content.Context
import com.didi.consume.base.CsBaseActivity
import com.didi.consume.orderdetail.view.CsTopupOrderDetailActivity
import com.didi.drouter.annotation.Service
import com.didi.payment.base.service.IConsumeService

@Service(function = arrayOf(IConsumeService::class))
class ConsumeServiceImpl : IConsumeService {
    override fun getTopUpDetailActivity(): Class<*> {
        return CsTopupOrderDetailActivity::class.java
    }

    override fun isModuleContext(context: Context): Boolean {
        if (context is CsBaseActivity) {
            return true
        }
        return false
    }

    override fun showLoading(context: Context) {
        if (context is CsBaseActivity) {
            context.showLoadingDialog()
        }
    }

    override fun hideLoading(context: Context) {
        if (context is CsBaseActivity) {
            context.dismissLoadingDialog()
        }
    }
}
