/*
 * Shows a bottom popup after a failed face verification and reports how the user left it through
 * three static callbacks. onCreate passes the reason and help-page extras to
 * showFaceVerifyFailedDialog, which builds the popup only for two reason values. Each of the three
 * click handlers dismisses the popup and, in the block given to dismiss, marks the result handled,
 * runs its callback and finishes. onDestroy closes any open popup, reports a dismissal if no
 * handler ran, and clears all three callbacks, so a caller must set them again before each launch.
 */
package com.didiglobal.driver.gsui.valmerex

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.didi.gsui.orderflow.tripendv2.utils.dismiss
import com.didi.gsui.orderflow.tripendv2.utils.dismissPopup
import com.didi.gsui.orderflow.tripendv2.utils.toggle
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.ui.util.ScreenUtil
import trace.TraceLogger

class FaceVerifyResultActivity : RawActivity() {
    private var popupWindow: GlobalBottomPopupWindow? = null
    /**
     * Set only inside the handlers' dismiss blocks, so onDestroy does not report a dismissal that
     * a handler has already reported.
     */
    private var resultHandled = false

    /**
     * Shared across instances: the launcher sets these before starting the activity, and onDestroy
     * sets them all back to null.
     */
    companion object {
        var primaryCallback: (() -> Unit)? = null
        var secondaryCallback: (() -> Unit)? = null
        var dismissCallback: (() -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.enter("com.didiglobal.driver.gsui.valmerex.FaceVerifyResultActivity", "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gs_face_verify_failed_dialog)
        showFaceVerifyFailedDialog(
            intent.getStringExtra("face_verify_fail_reason"),
            intent.getStringExtra("customer_service_h5_url")
        )
        TraceLogger.exit("com.didiglobal.driver.gsui.valmerex.FaceVerifyResultActivity", "onCreate")
    }

    private fun showFaceVerifyFailedDialog(reason: String?, h5: String?) {
        // Help page used when the extra is null or empty; a non-empty extra replaces it.
        var serviceH5 = "https://help.rideapp.example/driver-index.html?source=app_pay_password_set"
        if (!h5.isNullOrEmpty()) {
            serviceH5 = h5
        }
        var bannerTitle: String = resources.getText(R.string.payment_setting_module_face_verify_failed_banner_title).toString()
        var primaryText: String = resources.getText(R.string.payment_setting_module_face_verify_failed_dialog_primary_btn_text).toString()
        var secondaryText: String = resources.getText(R.string.payment_setting_module_face_verify_failed_secondary_btn_text).toString()
        var content = ""
        var isUnionStyle = false
        // Only "face_verify_fail" switches to the user-verify texts and union banner style;
        // "face_verify_fail_over_times" keeps the default texts and leaves content empty, so its
        // text view is blank.
        if ("face_verify_fail" == reason) {
            content = resources.getText(R.string.payment_setting_module_user_verify_fail_content).toString()
            primaryText = resources.getText(R.string.payment_setting_module_user_verify_fail_primary_btn_text).toString()
            secondaryText = resources.getText(R.string.payment_setting_module_user_verify_fail_secondary_btn_text).toString()
            bannerTitle = resources.getText(R.string.payment_setting_module_user_verify_fail_banner_title).toString()
            isUnionStyle = true
        }
        // For any other reason, including null, no popup is built and popupWindow stays null, so
        // no handler can run and onDestroy will invoke dismissCallback.
        if ("face_verify_fail_over_times" == reason || "face_verify_fail" == reason) {
            val contain = GlobalTextView(this, null, 0)
            contain.setTextSize(16F)
            contain.text = content
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                ScreenUtil.dpToPx(16F),
                0,
                ScreenUtil.dpToPx(16F),
                0
            )
            contain.layoutParams = layoutParams
            val builder = GlobalButtonGroup.Builder(this)
            builder.unionStyle(2)
            builder.button1(primaryText, View.OnClickListener { this.onPrimaryButtonClicked(it) })
            // The second button's text is also the title of the help page that openCustomerService
            // opens.
            builder.button2(
                secondaryText,
                { secondaryButtonDesc -> openCustomerService(secondaryText, serviceH5, secondaryButtonDesc) }
            )
            val window = GlobalBottomPopupWindow(this)

            // Back and outside taps cannot close the popup, so it closes only through the two
            // buttons or the banner close action.
            window.setCancelable(false)
            window.setCanceledOnTouchOutside(false)
            window.showBanner(
                true,
                bannerTitle,
                isUnionStyle,
                { v -> this@FaceVerifyResultActivity.onBannerCloseClicked(v) }
            )
            window.setContentView(contain, contain.layoutParams)
            window.setButtonGroup(builder.build())
            window.toggle()
            // Stored so that the handlers and onDestroy can reach the popup.
            popupWindow = window
        }
    }

    private fun onPrimaryButtonClicked(it: View?) {
        popupWindow?.let {
            it.dismiss {
                resultHandled = true
                primaryCallback?.invoke()
                finish()
            }
        }
    }

    private fun openCustomerService(buttonText: String, h5Url: String, it: View?) {
        // The help page is opened before the popup is dismissed, and then secondaryCallback runs
        // in the dismiss block.
        WebUtils.openWebView(this, buttonText, h5Url, false)
        popupWindow?.let {
            it.dismiss {
                resultHandled = true
                secondaryCallback?.invoke()
                finish()
            }
        }
    }

    private fun onBannerCloseClicked(it: View?): Boolean {
        popupWindow?.let {
            it.dismiss {
                // Here dismissCallback runs before resultHandled is set, and because the flag is
                // set before finish, onDestroy will not call it a second time.
                dismissCallback?.invoke()
                resultHandled = true
                finish()
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // 避免 popup 未关闭导致的 WindowLeaked 等
        popupWindow?.let { it.dismissPopup() }
        popupWindow = null
        // For example, if the activity is destroyed while the popup is still showing, no handler
        // has set the flag, so the caller still receives dismissCallback.
        if (!resultHandled) {
            dismissCallback?.invoke()
        }
        // Clearing these ensures that a later launch never reuses the callbacks from this one.
        primaryCallback = null
        secondaryCallback = null
        dismissCallback = null
    }

}
