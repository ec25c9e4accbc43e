/*
 * Serves Flutter channel calls for the wallet: a show-once bottom popup about the e-wallet card, a
 * withdraw-management dialog, and navigation passed on to NativePageRouter. handleSubscribe and
 * handleCall both need a current activity, answer "0" without one, and parse the JSON text under
 * the "data" key with Gson. The MethodChannel.Result is then usually handed to a nested callback
 * that answers it later, from a button or a network reply, so the answer can arrive after the
 * handler returns. The popup's show-once rule rests on a HomePreferences flag that
 * FlagRequestCallback writes.
 */
package app.wallet.flutter

import com.didiglobal.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import app.darkmode.DarkModeManager
import app.flutter4.ChannelHandler
import app.ui.util.ScreenUtil
import com.didiglobal.driver.core.support.util.GsonProvider
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.main.wallet.pojo.GetDriverWalletResponse
import com.didiglobal.driver.main.wallet.withdrawmanage.WithdrawManageDialogV2
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import io.flutter.plugin.common.MethodChannel
import registry.AutoRegistered
import driver.account.AccountRequests
import app.core.log.DriverLogger
import melbeza.HomePreferences
import activity.ActivityManager2
import utils.ResourceUtils
import java.util.HashMap

@AutoRegistered
class WalletChannelHandler: ChannelHandler {
    /**
     * The channel result is not answered here; FlagRequestCallback answers it when the request
     * replies.
     */
    private fun markDialogShown(result: MethodChannel.Result) {
        val accountRequests = AccountRequests()
        accountRequests.create99Account(FlagRequestCallback(result))
    }

    override fun handleSubscribe(params: Map<String, *>, result: MethodChannel.Result) {
        // With no current activity the call answers "0" and returns.
        val activity = ActivityManager2.getInstance().getCurrentActivity() ?: return result.success("0")

        // The cast throws when "data" is missing or not a String.
        val dataStr = params["data"] as String
        val popupWindow = GsonProvider.getGson()
            .fromJson(dataStr, GetDriverWalletResponse.PopupWindow::class.java)
        val showFlag = HomePreferences.getInstance()
            .getBoolean("show_e_wallet_card_dialog_flag", false)

        // The popup is shown only while the stored flag is unset; FlagRequestCallback sets it
        // after any successful reply, so a later subscribe shows nothing and answers "0".
        if (!showFlag) {
            val ppw = GlobalBottomPopupWindow(activity, DarkModeManager.isDarkActive)
            // A blank confirm text falls back to a string resource, while blank rule text, title
            // and content become empty strings.
            val confirmText =
                if (ViewTextUtils.isBlank(popupWindow.confirm_button)) ViewTextUtils.getStringRes(
                    R.string.ewallet_i_got_it
                ) else popupWindow.confirm_button

            val textBtn =
                if (ViewTextUtils.isBlank(popupWindow.rule_text)) "" else popupWindow.rule_text

            val okBtn = GlobalButtonGroup.Builder(activity)
                .button1(confirmText, {
                    onConfirmClick(
                        ppw,
                        result
                    )
                })
                .textButton(
                    textBtn
                ) {
                    // Opening the rule page neither dismisses the popup nor answers the channel
                    // result.
                    openRuleUrl(
                        activity,
                        popupWindow.rule_url,
                    )
                }
                .textButtonStyle(2)
                .build()

            ppw.setButtonGroup(okBtn)

            val title =
                if (ViewTextUtils.isBlank(popupWindow.title)) "" else popupWindow.title
            ppw.setTitleText(true, title, false)
            ppw.setCancelable(false)

            val content =
                if (ViewTextUtils.isBlank(popupWindow.content)) "" else popupWindow.content
            // With focus, enabled state and cursor all off, the EditText serves as read-only body
            // text.
            val contentTv = EditText(activity).apply {
                setText(content)
                setTextSize(14f)
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.LEFT
                isFocusable = false
                isEnabled = false
                isCursorVisible = false
                setFocusableInTouchMode(false)
                // ThemeColorListener swaps the text and background colors when dark mode changes.
                DarkModeManager.registerView(this, ThemeColorListener(this), true)
                // 13dp of horizontal padding and none vertically.
                val dp = ScreenUtil.dpToPx(13f)
                setPadding(dp, 0, dp, 0)
            }
            ppw.setContentView(contentTv)

            ppw.show()
        } else {
            result.success("0")
        }
    }

    override fun handleCall(params: Map<String, *>, result: MethodChannel.Result) {
        val activity = ActivityManager2.getInstance().getCurrentActivity() ?: return result.success("0")

        val dataStr = params["data"] as String
        val data = GsonProvider.getGson()
            .fromJson(dataStr, GetDriverWalletResponse.WithdrawManageData::class.java)
        DriverLogger.getInstance()
            .infoDefault("Selected group to manage: " + data.title)
        // WithdrawResultCallback answers the result once the dialog reports cancel or confirm.
        WithdrawManageDialogV2(activity).display(data, WithdrawResultCallback(result))
    }

    override fun navigate(context: Context?, url: String?, params: HashMap<String, Any?>?) {
        NativePageRouter.openRoute(context, url, params)
    }

    /**
     * apply sets dark colors and deactivate restores light ones; both act on the same EditText.
     */
    class ThemeColorListener(val editText: EditText): DarkModeManager.ThemeAction() {
        override fun apply() {
            editText.setTextColor(ResourceUtils.getColor(R.color.text_config_dark_modeCode_bd))
            editText.setBackgroundColor(Color.parseColor("#333333"))
        }

        override fun deactivate() {
            editText.setTextColor(Color.parseColor("#333333"))
            editText.setBackgroundColor(ResourceUtils.getColor(R.color.text_config_light_modeCode_ffffff))
        }
    }

    class WithdrawResultCallback(private val result: MethodChannel.Result) :
        WithdrawManageDialogV2.WithdrawConfirmListener {
        /**
         * Cancel answers "0", while onConfirm passes the dialog's string through unchanged, null
         * included.
         */
        override fun cancel() {
            result.success("0")
        }

        override fun onConfirm(s: String?) {
            result.success(s)
        }
    }

    class FlagRequestCallback(val result: MethodChannel.Result) :
        ResponseCallback<NBaseResponse> {
        /**
         * Failure answers "0" and leaves the show flag unset, so the popup appears again on the
         * next subscribe.
         */
        override fun onFailure(id: String, response: NBaseResponse) {
            DriverLogger.getInstance().debugMessage("failed")
            result.success("0")
        }

        override fun onSuccess(id: String, response: NBaseResponse) {
            DriverLogger.getInstance().debugMessage("response.errno = ${response.errno}")
            // errno 0 answers "1"; any other errno, e.g. 5, answers "0".
            if (response.errno == 0) {
                result.success("1")
            } else {
                result.success("0")
            }
            // The flag is written after the reply, whatever the errno.
            HomePreferences.getInstance()
                .putBoolean("show_e_wallet_card_dialog_flag", true)
        }

    }

    /**
     * The request is sent before the popup closes; its reply arrives later through
     * FlagRequestCallback.
     */
    private fun onConfirmClick(ppw: GlobalBottomPopupWindow, result: MethodChannel.Result) {
        markDialogShown(result)
        ppw.dismiss()
    }

    companion object {
        private fun openRuleUrl(
            activity: Activity,
            ruleUrl: String?
        ) {
            // ruleUrl is passed on as given, null included.
            WebUtils.openWebView(
                activity,
                ruleUrl,
                false
            )
        }

    }

}
