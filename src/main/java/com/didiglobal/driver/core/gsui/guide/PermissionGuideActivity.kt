/*
 * Shows a full-screen disclosure describing the location, phone and notification permissions, and
 * records the user's answer before closing. onCreate inflates the layout, then runs initView,
 * applyFonts and initListener in that order. That order is required because the latter two touch
 * lateinit views that only initView assigns, and calling them earlier would throw
 * UninitializedPropertyAccessException. Each button sets an activity result, bumps a shared answer
 * counter in preferences, routes through navigateAfterGuide with code 1 (allow) or 2 (not allow),
 * and finishes. Back presses are swallowed, so the buttons are the only way out.
 */
package com.didiglobal.driver.core.gsui.guide

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.didichuxing.driver.sdk.RegionChecker
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton
import app.driver.proxy.LoginFacade
import trace.TraceLogger
import storage.prefs.PrefsManager
import privacykit.HawaiiYawHandler
import privacy.disclosure.PrivacyDisclosureHelper
import com.didiglobal.driver.R

class PermissionGuideActivity : RawActivity() {

    lateinit var disclosureTitle: GlobalTextView

    lateinit var disclosureGuideTxt: GlobalTextView

    lateinit var locationNameTxt: GlobalTextView

    lateinit var locationIntroduceTxt: GlobalTextView

    lateinit var phoneNameTxt: GlobalTextView

    lateinit var phoneIntroduceTxt: GlobalTextView

    lateinit var notificationNameTxt: GlobalTextView

    lateinit var notificationIntroduceTxt: GlobalTextView

    lateinit var notificationLayout: RelativeLayout

    lateinit var allowButton: GlobalButton

    lateinit var allowNotButton: GlobalButton

    lateinit var backgroundImg: ImageView

    /**
     * Titles, names and buttons get both a font and a style. The introduce texts get only a font,
     * so they keep the style from the layout.
     */
    private fun applyFonts() {
        disclosureTitle.setFont(1)
        disclosureTitle.setFontStyle(32)
        disclosureGuideTxt.setFontStyle(32)
        locationNameTxt.setFont(2)
        locationNameTxt.setFontStyle(32)
        locationIntroduceTxt.setFont(2)
        phoneNameTxt.setFont(2)
        phoneNameTxt.setFontStyle(32)
        phoneIntroduceTxt.setFont(2)
        notificationNameTxt.setFont(2)
        notificationNameTxt.setFontStyle(32)
        notificationIntroduceTxt.setFont(2)
        allowButton.setFont(1)
        allowButton.setFontStyle(8)
        allowNotButton.setFont(1)
        allowNotButton.setFontStyle(8)
    }

    private fun initListener() {
        allowButton.setOnClickListener {
            // -1 equals Activity.RESULT_OK. Only this branch also stores the location_permission
            // "guide_show" flag.
            setResult(-1)
            PrefsManager.forName("location_permission").putBoolean("guide_show", true)
            // Count how many times the disclosure guide has been answered
            val shownCount = PrefsManager.forName("privacy_disclosure").getInt("guide_show", 0)
            // This is a read-then-write with no locking. For example, a stored 2 becomes 3, and a
            // missing key counts as 0, so the first answer stores 1.
            PrefsManager.forName("privacy_disclosure").putInt("guide_show", shownCount + 1)
            // 1 marks the allow path. The deny path below passes 2 and sets result 0, which equals
            // Activity.RESULT_CANCELED.
            navigateAfterGuide(1)
            finish()
        }
        allowNotButton.setOnClickListener {
            setResult(0)
            val shownCount = PrefsManager.forName("privacy_disclosure").getInt("guide_show", 0)
            PrefsManager.forName("privacy_disclosure").putInt("guide_show", shownCount + 1)
            // The counter is bumped here too, so it counts answers of either kind, not just
            // grants.
            navigateAfterGuide(2)
            finish()
        }
    }

    private fun initView() {
        disclosureTitle = findViewById(R.id.permission_guide_title)
        disclosureTitle.text = ViewTextUtils.getStringFromContext(this, R.string.privacy_disclosure_driver_title)
        disclosureGuideTxt = findViewById(R.id.permission_guide_text)
        // The app name is inserted into the localized template.
        disclosureGuideTxt.text = ViewTextUtils.formatStringFromContext(
            this,
            R.string.permission_guide_text,
            SystemUtil2.getAppName()
        )
        locationNameTxt = findViewById(R.id.location_name)
        locationIntroduceTxt = findViewById(R.id.location_introduce)
        locationIntroduceTxt.text = ViewTextUtils.formatStringFromContext(
            this,
            R.string.privacy_detail_location,
            SystemUtil2.getAppName()
        )
        phoneNameTxt = findViewById(R.id.phone_name)
        phoneIntroduceTxt = findViewById(R.id.desc)
        notificationLayout = findViewById(R.id.permission_guide_notification_layout)
        notificationNameTxt = findViewById(R.id.notification_name)
        notificationIntroduceTxt = findViewById(R.id.notification_introduce)
        allowButton = findViewById(R.id.permission_guide_allow)
        allowButton.setBackgroundResource(R.drawable.permission_guide_allow_bg)
        allowNotButton = findViewById(R.id.permission_guide_allow_not)
        allowNotButton.setBackgroundResource(R.drawable.permission_guide_allow_not_bg)
        backgroundImg = findViewById(R.id.permission_guide_bg)
        // Only the background image varies by region. Every other view is bound the same way
        // everywhere.
        if (RegionChecker.isRegion("brazil")) {
            backgroundImg.setImageResource(R.drawable.permission_guide_bg_brazil)
        } else {
            backgroundImg.setImageResource(R.drawable.permission_guide_bg)
        }
        // API 33 (Android 13) added the runtime notification permission. Below that level, the
        // notification row keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationLayout.visibility = View.VISIBLE
        }
    }

    private fun navigateAfterGuide(resultCode: Int) {
        // A logged-out user only gets the privacy dialog, and the early return skips the handler.
        if (!LoginFacade.getInstance().isLogin()) {
            PrivacyDisclosureHelper.showPrivacyDialog(this, resultCode)
            return
        }
        // A logged-in user's disclosure is built from the same result code and handed to
        // HawaiiYawHandler.
        HawaiiYawHandler.handle(this, PrivacyDisclosureHelper.buildDisclosure(resultCode, this))
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // The trace enter and exit calls bracket the whole of onCreate, view setup included.
        TraceLogger.enter("com.didiglobal.driver.core.gsui.guide.PermissionGuideActivity", "onCreate")
        super.onCreate(savedInstanceState)
        // This is set before setContentView inflates the layout.
        hasTitleBar = false
        setContentView(R.layout.activity_permission_guide)
        initView()
        applyFonts()
        initListener()
        TraceLogger.exit("com.didiglobal.driver.core.gsui.guide.PermissionGuideActivity", "onCreate")
    }

    /**
     * The empty body drops the back press without calling super. The screen therefore never closes
     * without setting a result and updating the counter.
     */
    override fun onBackPressed() {
    }
}
