package loading

import android.app.Activity
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog

/**
 * The one blocking loading dialog of the verification pages (a spinner; the message is not shown):
 * shown over a page, with whether back closes it, and dismissed from anywhere.
 */
object LoadingDialogHelper {
    private var dialog: WalletLoadingDialog? = null

    @JvmStatic
    fun show(activity: Activity, message: String?, cancelable: Boolean) {
        if (activity.isFinishing || dialog?.isShowing == true) return
        dialog = WalletLoadingDialog(activity).apply {
            setCancelable(cancelable)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
