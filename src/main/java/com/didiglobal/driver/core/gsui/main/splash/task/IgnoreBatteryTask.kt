/*
 * Splash step that asks the user to exempt the app from battery optimization. run shows a bottom
 * popup only when the app is not yet exempt and the show quota allows it; otherwise the step
 * completes at once. The allow button launches the system exemption request through a result
 * launcher, and the step completes when that screen returns or when the launch throws. The later
 * button completes directly. Every path completes with recordHome false, and the showing and the
 * clicks are sent as tracking events.
 */
package com.didiglobal.driver.core.gsui.main.splash.task

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.ui.util.ScreenUtil
import com.didiglobal.driver.core.R
import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButtonGroup

class IgnoreBatteryTask(mHost: FragmentActivity) : AbSplashTask(mHost) {
    private val prefs: SharedPreferences by lazy {
        ContextHookHelper.getSharedPreferences(mHost, PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * registerForActivityResult must be called before the host reaches STARTED, so the task has to
     * be constructed early, not when run is called.
     */
    private val settingsLauncher = mHost.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsResult(result)

    }

    companion object {
        /**
         * The interval is in seconds because it is compared against currentTimeMillis divided by
         * 1000.
         */
        private const val showIntervalSeconds = 24 * 60 * 60 // 24小时
        private const val maxShowCount = 2
        private const val PREF_NAME = "ignoring_battery_optimizations"
    }

    override fun run() {
        if (!isBatteryOptimizationIgnored() && shouldShowPopup()) {
            showPopup()
        } else {
            complete(false)
        }
    }

    /**
     * 判断是否显示弹窗
     */
    private fun shouldShowPopup(): Boolean {
        // 判断首次展示是否在24h内
        val firstShowTime = prefs.getLong("firstShowTime",0)
        val currentTimeSecond =  System.currentTimeMillis()/1000
        // The first run reads 0, so 0 + 86400 is in the past. It stores the current time with a
        // count of 1 and shows the popup. A second run within 24 hours finds a count of 1, stores
        // 0 and shows it. A third run finds 0 and skips. This allows two shows per window.
        return if (firstShowTime + showIntervalSeconds <= currentTimeSecond) {
            saveFirstShowTime(currentTimeSecond)
            true
        }
        // 24h内按剩余次数判断
        else {
            val canShowCount = prefs.getInt("canShowCount",maxShowCount)
            if (canShowCount > 0) {
                decrementShowCount(canShowCount)
                return true
            }
            false
        }
    }

    private fun saveFirstShowTime(time:Long) {
        prefs.edit()
            .putLong("firstShowTime",time)
            .putInt("canShowCount",maxShowCount-1)
            .apply()
    }

    private fun decrementShowCount(count:Int) {
        prefs.edit()
            .putInt("canShowCount",count-1)
            .apply()
    }


    /**
     * 判断是否已忽略电池优化
     */
    private fun isBatteryOptimizationIgnored(): Boolean {
        // A null PowerManager counts as not exempt, so the quota check still decides.
        val powerManager = host.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return powerManager?.isIgnoringBatteryOptimizations(host.packageName) == true
    }

    /**
     * 显示弹窗
     */
    private fun showPopup() {
        // 使用通用弹窗基类
        val dialog = GlobalBottomPopupWindow(host).apply popup@{
            // Dismissal is limited to the two buttons, and each of them leads on to complete.
            setCancelable(false)

            // 设置标题
            val titleText = host.getString(R.string.ibt_gd_battery_popup_title)
            updateTitle(
                show = true,
                title = titleText,
                closeBtnVisible = false
            )

            // 设置内容
            val contentView = createContentView()
            setContentView(contentView)

            // 设置按钮
            val buttonGroup = GlobalButtonGroup.Builder(this@IgnoreBatteryTask.host).apply {
                button1(host.getString(R.string.ibt_gd_battery_popup_button_allow), { v ->
                    onAllowClicked(this@popup, v)
                })
                button2(host.getString(R.string.ibt_gd_battery_popup_button_later), { v ->
                    onLaterClicked(this@popup, v)
                })
                unionStyle(2)
            }.build()
            setButton(buttonGroup)
        }

        dialog.show()

        // 打点
        trackPopupShown()
    }

    /**
     * 创建内容视图
     */
    private fun createContentView(): View {
        return AppCompatTextView(host).apply {
            val padding = ScreenUtil.dpToPx(16f)
            setPadding(padding, 0, padding, 0)
            text = host.getString(R.string.ibt_gd_battery_popup_content)
        }
    }


    /**
     * 点击允许按钮
     */
    private fun onAllowClicked(dialog: GlobalBottomPopupWindow, v: View) {
        dialog.dismiss()
        openBatterySettings()
        // The element id is 1 for allow and 0 for later.
        trackElement(1)
    }

    /**
     *  点击以后再说按钮
     * */
    private fun onLaterClicked(dialog: GlobalBottomPopupWindow, v: View) {
        dialog.dismiss()
        complete(false)
        trackElement(0)
    }

    private fun openBatterySettings() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                data = Uri.parse("package:${host.packageName}")
            }
            // launch can throw if no activity handles the intent. The catch completes the step so
            // the chain does not stall.
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
            // 出错直接返回
            complete(false)
        }
    }

    /**
     * 从设置页面返回，无论结果如何都继续
     */
    private fun onSettingsResult(result: ActivityResult) {
        // The result is ignored and the exemption is not checked again, so the chain moves on even
        // when the user refused.
        complete(false)
    }

    // ===== 埋点 =====
    private fun trackPopupShown() {
        OmegaSDKAdapter.trackEvent("ibt_gd_battery_popup_sw")
    }

    private fun trackElement(id:Int) {
        OmegaSDKAdapter.trackEvent("ibt_gd_battery_popup_ck",
            HashMap<String,Any>().apply {
                put("element_id", id)
            })
    }

}
