/*
 * Shows styled toasts through the imported widget's showStyled, with a string variant and a
 * resource-id variant for most kinds of message. Every method first reads the application context
 * from DriverApplication and returns silently when it is null, then passes the current dark-mode
 * flag from DarkModeManager. The kinds differ only in the integer they pass (0, 1 or 2) and in
 * whether a trailing true is added. Resource variants skip empty text, while string variants turn
 * null into an empty string and still show it.
 */
package app.log.toast

import app.darkmode.DarkModeManager
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.ui.widget.ToastHelper2 as StyledToast

object ToastHelper2 {

    @JvmStatic
    fun showTipRes(resId: Int) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        val msg = context.getResources().getString(resId)
        if (!msg.isNullOrEmpty()) {
            // No isLong flag here, unlike the calls in the warning, error and info methods.
            StyledToast.showStyled(context, msg, 2, DarkModeManager.instance.isDarkActive)
        }
    }

    @JvmStatic
    fun showTip(msg: String?) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        // orEmpty maps a null message to an empty string, so a toast is still shown, whereas
        // showTipRes drops empty text.
        StyledToast.showStyled(context, msg.orEmpty(), 2, DarkModeManager.instance.isDarkActive)
    }

    @JvmStatic
    fun showWarningRes(resId: Int) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        val msg = context.getResources().getString(resId)
        // An empty resource string returns without showing anything.
        if (!msg.isNullOrEmpty()) {
            StyledToast.showStyled(context, msg, 2, DarkModeManager.instance.isDarkActive, true)
        }
    }

    @JvmStatic
    fun showWarning(msg: String?) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        // showTip and showWarning both pass 2, and only showWarning adds the trailing true.
        StyledToast.showStyled(context, msg.orEmpty(), 2, DarkModeManager.instance.isDarkActive, true)
    }

    @JvmStatic
    fun showErrorRes(resId: Int) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        val msg = context.getResources().getString(resId)
        if (!msg.isNullOrEmpty()) {
            // Errors pass 1 here, warnings pass 2 and info passes 0 to showStyled.
            StyledToast.showStyled(context, msg, 1, DarkModeManager.instance.isDarkActive, true)
        }
    }

    @JvmStatic
    fun showError(msg: String?) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        StyledToast.showStyled(context, msg.orEmpty(), 1, DarkModeManager.instance.isDarkActive, true)
    }

    @JvmStatic
    fun showInfoRes(resId: Int) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        val msg = context.getResources().getString(resId)
        if (!msg.isNullOrEmpty()) {
            StyledToast.showStyled(context, msg, 0, DarkModeManager.instance.isDarkActive, true)
        }
    }

    @JvmStatic
    fun showInfo(msg: String?) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        StyledToast.showStyled(context, msg.orEmpty(), 0, DarkModeManager.instance.isDarkActive, true)
    }

    @JvmStatic
    fun showNotice(msg: String?) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        // showNotice passes 0, the same value as showNoticeRes, so the two notice variants match.
        StyledToast.showStyled(context, msg.orEmpty(), 0, DarkModeManager.instance.isDarkActive)
    }

    @JvmStatic
    fun showNoticeRes(resId: Int) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        val msg = context.getResources().getString(resId)
        if (!msg.isNullOrEmpty()) {
            StyledToast.showStyled(context, msg, 0, DarkModeManager.instance.isDarkActive)
        }
    }

    @JvmStatic
    fun showAlert(msg: String?) {
        val context = DriverApplication.getInstance().applicationContext ?: return
        // Alerts use the same short call and 0 value as showNoticeRes.
        StyledToast.showStyled(context, msg.orEmpty(), 0, DarkModeManager.instance.isDarkActive)
    }
}
