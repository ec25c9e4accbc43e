/*
 * Builds a voice assistant settings screen in code, with a toggle that depends on the microphone
 * permission. onCreate makes a vertical LinearLayout, and buildSettingItems adds a top switch row,
 * then two link rows with dividers. Turning the switch on shows a privacy disclosure, then checks
 * or requests RECORD_AUDIO. Every outcome passes through setViewState, which stores the enabled
 * preference, sets the switch and shows or hides the warning. onResume, onActivityResult and
 * onRequestPermissionsResult rebuild that state from the stored preference and the current
 * permission.
 */
package com.didiglobal.driver.gsui.more.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.didi.drouter.annotation.Router
import com.didiglobal.driver.R
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.permission.PermissionUtils
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.privacy.disclosure.PositiveResultReason
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum
import melbeza.DriverPreferences
import trace.TraceLogger

@Router(uri = "unidriver://setting/handsfree")
class VoiceSettingsActivity : RawActivity() {
    /**
     * Pairs a row label with its click action; label and labelCallBack expose the private fields,
     * and equals and hashCode both use name and callBack.
     */
    class ItemDTO {
        private var name = ""
        private var callBack: View.OnClickListener
        val label: String
        val labelCallBack: View.OnClickListener

        constructor(name: String, callBack: View.OnClickListener) {
            this.name = name
            this.callBack = callBack
            this.label = name
            this.labelCallBack = callBack
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ItemDTO) {
                return false
            }
            return name == other.name && callBack == other.callBack
        }

        override fun hashCode(): Int {
            // Combines the same two fields that equals compares, so equal items hash alike.
            return name.hashCode() * 31 + callBack.hashCode()
        }

        override fun toString(): String {
            return "ItemDTO(name=" + name + ", callBack=" + callBack + ")"
        }
    }

    lateinit var mRootLayout: LinearLayout
    lateinit var itemList: List<ItemDTO>
    lateinit var mButtonSwitch: Switch
    lateinit var mWarningPart: View
    /**
     * Request codes checked in onRequestPermissionsResult and onActivityResult respectively.
     */
    val recordPermissionReqCode = 1
    val appSettingsReqCode = 2
    /**
     * State codes for setViewState; a value outside 1 to 4 changes neither the views nor the
     * preference.
     */
    val statePermissionAsk = 1
    val statePermissionAllowed = 2
    val statePermissionDenied = 3
    val stateVoiceAssistanceOff = 4

    /**
     * Needs mRootLayout set first, and through excuteAboutPermission it initializes mButtonSwitch
     * and mWarningPart, which onResume uses later.
     */
    fun buildSettingItems() {
        val topItem = LayoutInflater.from(this@VoiceSettingsActivity).inflate(
            2131493753, null as ViewGroup?
        )
        excuteAboutPermission(topItem)
        mRootLayout.addView(topItem)
        // Both items are non-null, so the list always holds two entries.
        this.itemList = listOfNotNull<ItemDTO>(
            ItemDTO(
                this@VoiceSettingsActivity.getString(2131823748),
                View.OnClickListener { WebUtils.openWebView(this@VoiceSettingsActivity, "", "https://page.didiglobal.com/driver-page/voice-helper/index.html?from=setting#/app", "driver_id=${DriverPreferences.getInstance2().uid2}", false) }),
            ItemDTO(this@VoiceSettingsActivity.getString(2131823746),
                View.OnClickListener { WebUtils.openWebView(this@VoiceSettingsActivity, "", "https://d.didiglobal.com/3cPivl", false) })
        )

        // Each item adds two children, its row and a full-width divider 1 pixel high, so the two
        // items add four views below the top row.
        for (settingItem in this.itemList) {
            val view = LayoutInflater.from(this).inflate(
                2131493752,
                null as ViewGroup?
            )
            view.findViewById<TextView>(R.id.text).text = settingItem.label
            view.setOnClickListener(settingItem.labelCallBack)
            mRootLayout.addView(view)
            val dividerView = View(this)
            dividerView.layoutParams = LinearLayout.LayoutParams(-1, 1)
            dividerView.setBackgroundColor(0)
            dividerView.alpha = 0.12f
            mRootLayout.addView(dividerView)
        }
    }

    /**
     * Ask and allowed give the same result, and denied differs only by showing the warning; only
     * the off state stores false. Assigning isChecked calls the switch listener when the checked
     * value changes, so this method can re-enter it.
     */
    fun setViewState(state: Int) {
        if (state == statePermissionAsk) {
            DriverPreferences.getInstance2().setVoiceAssistanceEnabled(true)
            this.mButtonSwitch.isChecked = true
            this.mWarningPart.visibility = View.GONE
        } else if (state == statePermissionAllowed) {
            DriverPreferences.getInstance2().setVoiceAssistanceEnabled(true)
            this.mButtonSwitch.isChecked = true
            this.mWarningPart.visibility = View.GONE
        } else if (state == statePermissionDenied) {
            DriverPreferences.getInstance2().setVoiceAssistanceEnabled(true)
            this.mButtonSwitch.isChecked = true
            this.mWarningPart.visibility = View.VISIBLE
        } else if (state == stateVoiceAssistanceOff) {
            DriverPreferences.getInstance2().setVoiceAssistanceEnabled(false)
            this.mButtonSwitch.isChecked = false
            this.mWarningPart.visibility = View.GONE
        }
    }

    /**
     * Assigns mButtonSwitch and mWarningPart from the top row, so setViewState must not run before
     * this.
     */
    fun excuteAboutPermission(topItem: View) {
        val dialogHelper = DialogDriver.Builder(this@VoiceSettingsActivity)
            .setTitle(getString(2131823750))
            .setThirdButtonText(getString(2131823742))
            .setMessageGravity(3)
            .setFirstButtonText(getString(2131823747))
            .setSecondButtonText(getString(2131823749))
            .setListener(object : DialogDriver.DialogListener() {
                override fun onNeutralClick(controller: DialogController?, v: View?) {
                    super.onNeutralClick(controller, v)
                    val intent = Intent()
                    OmegaUtil.trackMicWindowSetClick()
                    // Opens this app's details page for a result, so onActivityResult re-checks
                    // the permission; if that fails, general settings open without a result, and
                    // onResume updates the state afterwards.
                    try {
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data =
                            Uri.fromParts("package", this@VoiceSettingsActivity.packageName, null)
                        this@VoiceSettingsActivity.startActivityForResult(
                            intent,
                            this@VoiceSettingsActivity.appSettingsReqCode
                        )
                    } catch (e: Exception) {
                        intent.action = Settings.ACTION_SETTINGS
                        this@VoiceSettingsActivity.startActivity(intent)
                    }
                    controller?.close()
                }

                override fun onPositiveClick(controller: DialogController?, v: View?) {
                    // Declining to open settings keeps the assistant on but shows the warning.
                    super.onPositiveClick(controller, v)
                    OmegaUtil.trackMicWindowNotSetClick()
                    setViewState(statePermissionDenied)
                    controller?.close()
                }
            }).create()
        this.mButtonSwitch = topItem.findViewById(R.id.switch_button)
        this.mWarningPart = topItem.findViewById(R.id.ll_warning_part)
        val titletxt: TextView = topItem.findViewById(R.id.tv_permission_tips)
        // The string is parsed as HTML, so markup in the resource is rendered.
        titletxt.text = Html.fromHtml(getString(2131823753))
        topItem.findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
            OmegaUtil.trackMicAccessNoteClick()
            dialogHelper.setCancelable(false)
        }

        this.mButtonSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Turning on goes through the disclosure first, and only its onAgree updates the
                // preference, so until the user answers, the switch is checked but the stored
                // value is unchanged.
                if (isChecked) {
                    OmegaUtil.trackVoiceSwitch(1)
                    PrivacyDisclosureInit.getInstance().showDisclosure(
                        this@VoiceSettingsActivity,
                        PrivacyTypeEnum.RECORD_AUDIO,
                        object : PrivacyDisclosureBaseDialog.DisclosureCallback {
                            override fun onAgree(reason: PositiveResultReason?) {
                                // When the permission is missing, the assistant is stored as on
                                // before the system prompt; the answer arrives in
                                // onRequestPermissionsResult with recordPermissionReqCode.
                                if (!PermissionUtils.isPermissionGranted(
                                        this@VoiceSettingsActivity,
                                        "android.permission.RECORD_AUDIO"
                                    )
                                ) {
                                    setViewState(statePermissionAsk)
                                    PermissionUtils.requestPermissions(
                                        this@VoiceSettingsActivity,
                                        arrayOf("android.permission.RECORD_AUDIO"),
                                        recordPermissionReqCode
                                    )
                                } else {
                                    setViewState(statePermissionAllowed)
                                }
                            }

                            override fun onDisagree() {
                                // Unchecking fires this listener again with false, which tracks
                                // the switch-off and stores the assistant as off.
                                this@VoiceSettingsActivity.mButtonSwitch.setChecked(false)
                            }
                        }
                    )
                } else {
                    OmegaUtil.trackVoiceSwitch(0)
                    setViewState(stateVoiceAssistanceOff)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored because the permission itself is read again.
        if (requestCode == appSettingsReqCode) {
            if (PermissionUtils.isPermissionGranted(this, "android.permission.RECORD_AUDIO")) {
                setViewState(statePermissionAllowed)
            } else {
                setViewState(statePermissionDenied)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        TraceLogger.begin("com.didiglobal.driver.gsui.more.settings.VoiceSettingsActivity", "onCreate")
        super.onCreate(bundle)

        // The root must exist before buildSettingItems adds rows to it.
        this.mRootLayout = LinearLayout(this)
        this.mRootLayout.orientation = LinearLayout.VERTICAL
        this.mRootLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        setContentView(this.mRootLayout as View?)
        titleBar.setTitle(getString(2131823755),{ finish() },null,null)
        buildSettingItems()

        TraceLogger.end("com.didiglobal.driver.gsui.more.settings.VoiceSettingsActivity", "onCreate")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked, matching the single permission requested in onAgree; a
        // grant result of 0 is PackageManager.PERMISSION_GRANTED.
        if (requestCode == recordPermissionReqCode) {
            // An interrupted request delivers empty arrays; treat it as not granted.
            if (permissions.isEmpty() || grantResults.isEmpty() ||
                permissions[0] != "android.permission.RECORD_AUDIO" || grantResults[0] != 0) {
                OmegaUtil.trackMicAccessNoteView()
                setViewState(statePermissionDenied)
            } else {
                setViewState(statePermissionAllowed)
            }
        }
    }

    override fun onResume() {
        TraceLogger.begin("com.didiglobal.driver.gsui.more.settings.VoiceSettingsActivity", "onResume")
        super.onResume()
        // Rebuilds the view each time the screen returns, e.g. after the user grants the
        // permission in system settings: the preference is on and the permission is granted, so
        // the state becomes allowed and the warning hides.
        if (DriverPreferences.getInstance2().isVoiceAssistanceOn) {
            if (!PermissionUtils.isPermissionGranted(this, "android.permission.RECORD_AUDIO")) {
                setViewState(statePermissionDenied)
            } else {
                setViewState(statePermissionAllowed)
            }
        } else {
            setViewState(stateVoiceAssistanceOff)
        }
        TraceLogger.end("com.didiglobal.driver.gsui.more.settings.VoiceSettingsActivity", "onResume")
    }
}
