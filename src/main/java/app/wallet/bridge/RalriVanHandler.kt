/*
 * Opens pages that a page-navigation bridge asks for. Parsed withdraw data goes to a dialog whose
 * confirm or cancel is relayed to the caller's EventCallback. It also opens an H5 page and two
 * system settings screens. Each settings method tries a specific screen and falls back to general
 * settings, and swallows any failure from the second attempt too.
 */
package app.wallet.bridge

import activity.ActivityManager2
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.core.log.DriverLogger
import app.sysarex.PageNavigator
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.GsonProvider
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.main.wallet.pojo.GetDriverWalletResponse
import com.didiglobal.driver.main.wallet.withdrawmanage.WithdrawManageDialogV2

open class RalriVanHandler : PageNavigator {
    override fun openPaymentPage(map: Map<String, Any>, callback: PageNavigator.EventCallback) {
        // With no current activity the method returns early, and the callback never receives an
        // event.
        val activity = ActivityManager2.getInstance().getCurrentActivity() ?: return
        // map["data"] must be a String; a missing or non-string value makes the cast throw before
        // any dialog is shown.
        val withdrawPageResponse = GsonProvider.getGson().fromJson(
            map["data"] as String,
            GetDriverWalletResponse.WithdrawManageData::class.java
        )
        DriverLogger.getInstance()
            .infoDefault("Selected group to manage: ${withdrawPageResponse?.title}")
        // The wrapper relays the dialog outcome. Confirm forwards its result and cancel sends "0".
        WithdrawManageDialogV2(activity).display(withdrawPageResponse, WithdrawManageCallback(callback))
    }

    override fun openSettingPage() {
        //跳转APP设置界面-存储
        try {
            val mIntent = Intent("android.settings.INTERNAL_STORAGE_SETTINGS")
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DriverApplication.getInstance().applicationContext.startActivity(mIntent)
        } catch (e: Exception) {
            // Falls back to the general settings screen. If that also throws, the error is dropped
            // and nothing opens.
            try {
                val mIntent = Intent(Settings.ACTION_SETTINGS)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                DriverApplication.getInstance().applicationContext.startActivity(mIntent)
            } catch (e: Exception) {
            }
        }
    }

    override fun openH5Page(map: Map<String, Any>) {
        val router: String? = map["router"] as? String
        val h5Url: String? = map["h5_url"] as? String
        // Each value is null if missing or of another type; all three go to WebUtils as they are.
        val param: Map<*, *>? = map["param"] as? Map<*, *>

        val context = DriverApplication.getInstance().applicationContext ?: return
        WebUtils.openPage(context, router, h5Url, param)
    }

    override fun openStorageSettingPage() {
        try {
            val mIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // A "package" URI with this app's name, with no fragment, points the details screen at
            // this app.
            mIntent.data = Uri.fromParts("package", DriverApplication.getInstance().applicationContext.packageName, null)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DriverApplication.getInstance().applicationContext.startActivity(mIntent)
        } catch (e: Exception) {
            try {
                val mIntent = Intent(Settings.ACTION_SETTINGS)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                DriverApplication.getInstance().applicationContext.startActivity(mIntent)
            } catch (ex: Exception) {
            }
        }
    }

    class WithdrawManageCallback(private val callback: PageNavigator.EventCallback) :
        WithdrawManageDialogV2.WithdrawConfirmListener {
        override fun onConfirm(result: String?) {
            callback.onEvent(result)
        }

        override fun cancel() {
            // Cancel is reported as the string "0", so the caller has to tell it apart from a
            // confirm result.
            callback.onEvent("0")
        }
    }
}
