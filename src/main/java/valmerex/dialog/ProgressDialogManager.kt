/*
 * Keeps one progress fragment shared across the process. showProgress creates it on demand and
 * shows it unless it is already added. dismissProgress dismisses it and drops the reference, so
 * the next show builds a fresh one. Both methods synchronize on the object.
 */
package valmerex.dialog

import androidx.fragment.app.FragmentActivity
import com.didiglobal.pay.valmerex.ui.view.ProgressDialogFragment

object ProgressDialogManager {

    private var progressDialog: ProgressDialogFragment? = null

    @Synchronized
    fun dismissProgress() {
        try {
            progressDialog?.dismiss()
            progressDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun showProgress(activity: FragmentActivity?, progress: String?, isTransparentBg: Boolean) {
        if (activity == null) {
            return
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment()
        }
        // A fragment that is already added is left alone, so repeated calls neither stack dialogs
        // nor update the text.
        if (progressDialog!!.isAdded) {
            return
        }
        try {
            progressDialog!!.setContent(progress!!, isTransparentBg)
            progressDialog!!.show(activity.supportFragmentManager, null)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
