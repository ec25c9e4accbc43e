/*
 * Splash step that gates startup on a pre-legal consent dialog. When AppInfo2 turns the pre-legal
 * protocol on and no country code has been stored yet, run builds the dialog and leaves the step
 * open; otherwise it completes. The neutral button appends the current country code to a
 * comma-separated list in the preLegal prefs and completes. The positive button cancels the chain.
 * Tapping the content opens a web view at the url from TimingStoreProxy. Any stored code at all
 * suppresses the dialog, not only one for the current country.
 */
package com.didiglobal.driver.core.gsui.main.splash.task

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.driver.proxy.AppInfo2
import app.driver.proxy.CountryInfo
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.R
import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.didiglobal.driver.util.ViewTextUtils
import pay.TimingStoreProxy
import storage.prefs.PrefsManager

class PreLegalTask(mHost: FragmentActivity) : AbSplashTask(mHost) {
    private var dialog: DialogDriver? = null

    override fun run() {
        // When the dialog path is taken, the step stays open until one of the dialog buttons ends
        // it.
        if (shouldShowPreLegal()) return
        complete()
    }

    private fun shouldShowPreLegal(): Boolean {
        val shouldShow = AppInfo2.getInstance().isPreLegalProtocol && TextUtils.isEmpty(getSavedCountryCodes())
        if (shouldShow) {
            showDialog()
            return true
        }
        // On this path shouldShow is always false.
        return shouldShow
    }

    private fun getSavedCountryCodes(): String {
        return PrefsManager.forName("preLegal").getString("countryCodes", "")
    }

    private fun saveCountryCode(countryCode: String) {
        // An empty country code is not stored, so the dialog would appear again on the next
        // launch.
        if (!TextUtils.isEmpty(countryCode)) {
            val prefsStore = PrefsManager.forName("preLegal")
            val storedCountryCodes = prefsStore.getString("countryCodes", "")
            // For example, "" plus "BR" gives "BR,", and a later "MX" gives "BR,MX,".
            val updatedCountryCodes = storedCountryCodes + countryCode + ","
            prefsStore.putString("countryCodes", updatedCountryCodes)
        }
    }

    private fun showDialog() {
        val appName = ViewTextUtils.getStringRes(R.string.driver_app_name)
        val title = ViewTextUtils.formatStringRes(R.string.didi_pre_legal_dialog_tip, appName)
        val negativeText = ViewTextUtils.formatStringRes(R.string.didi_pre_legal_dialog_negative, appName)
        val checkText = "{${ViewTextUtils.formatStringRes(R.string.didi_pre_legal_dialog_check_state_text, appName)}}"
        dialog = DialogDriver.Builder(host)
                .setTitle(title)
                .setThirdButtonText(negativeText)
                .setChecked(true)
                .setCheckText(checkText)
                .setIconVisibility(View.GONE)
                .setFirstButtonText(ViewTextUtils.getStringRes(R.string.common_sure))
                .setSecondButtonText(ViewTextUtils.getStringRes(R.string.driver_common_known))
                .setVertical(false)
                .setListener(object : DialogDriver.DialogListener() {
                    override fun onPositiveClick(dialog: DialogController, v: View) {
                        super.onPositiveClick(dialog, v)
                        this@PreLegalTask.dialog!!.dismiss()
                        // Cancel reports -1 to the chain, so declining ends startup instead of
                        // moving to the next step.
                        cancel()
                    }

                    override fun onNeutralClick(dialog: DialogController, v: View) {
                        super.onNeutralClick(dialog, v)
                        val countryCode = CountryInfo.getInstance().countryCode
                        saveCountryCode(countryCode)
                        this@PreLegalTask.dialog!!.dismiss()
                        complete()
                    }

                    override fun onContentClick(dialog: DialogController, v: View) {
                        super.onContentClick(dialog, v)
                        val url = TimingStoreProxy.getInstance().name
                        // Opening the web page leaves the step open, and the user still has to
                        // pick a button afterwards.
                        WebUtils.openWebView(DriverApplication.getInstance().currentActivity, url, false)
                    }
                })
                .create()
        dialog?.let {
            // With cancel disabled, only the buttons can end the step.
            it.setCancelable(false)
        }
    }
}
