/*
 * Runs a splash step that, in the two checked regions, asks a logged-out user to accept the
 * privacy terms before the splash flow goes on. run() decides whether the prompt is needed. If it
 * is, showPrivacyPopup() builds a bottom popup that cannot be cancelled, and the task stays open
 * until a button handler calls complete() or cancel(). Otherwise, or if building the popup throws,
 * complete() runs at once. Acceptance is kept in shared prefs, so later launches skip the prompt.
 */
package com.didiglobal.driver.core.gsui.main.splash.task

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didiglobal.driver.core.R
import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.tracking2.SharedPrefs
import pay.TimingStoreProxy
import app.driver.proxy.LoginFacade
import app.ui.util.ScreenUtil

/**
 * Pre privacy task
 *
 */
class PrePrivacyTask(mHost: FragmentActivity) : AbSplashTask(mHost) {

    /**
     * Kept so that a second showPrivacyPopup() call can see an open popup, and so that the button
     * handlers can dismiss it.
     */
    private var privacyPopup: GlobalBottomPopupWindow? = null

    override fun run() {
        // Returning here leaves the task unfinished on purpose, because the agree or disagree
        // handler ends it later.
        if (shouldShowPrivacyPrompt() && showPopupIfNeeded()) {
            return
        }
        complete()
    }

    private fun showPopupIfNeeded(): Boolean =
        if (RegionChecker.isRegion("brazil") || RegionChecker.isRegion("bus")) {
            showPrivacyPopup()
            true
        } else {
            false
        }

    /**
     * True only when the region matches, no user is logged in and no acceptance is stored under
     * allow_privacy_legal. A missing pref counts as not accepted.
     */
    private fun shouldShowPrivacyPrompt(): Boolean {
        return (RegionChecker.isRegion("brazil") || RegionChecker.isRegion("bus"))
                && !LoginFacade.getInstance().isLogin()
                && !SharedPrefs.getBoolean("app_visit_info", "allow_privacy_legal", false)
    }

    private fun showPrivacyPopup() {
        if (privacyPopup?.isShowing == true) return

        try {
            val appName = SystemUtil2.getAppName()
            // The title hides the close button, and setCancelable(false) follows below, so the
            // popup can only be left through the two buttons.
            privacyPopup = GlobalBottomPopupWindow(host).apply {
                updateTitle(
                    show = true,
                    title = ViewTextUtils.formatStringRes(R.string.app_privacy_dialog_title, appName),
                    closeBtnVisible = false
                )
            }

            val layout = GlobalTextView(host).apply {
                gravity = Gravity.START
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                textDirection = View.TEXT_DIRECTION_LOCALE
                text = ViewTextUtils.formatStringRes(R.string.app_privacy_dialog_content, appName)
                setPadding(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(16f), 0)
            }

            privacyPopup!!.setContentView(layout)

            // The bottom area holds the policy link text on top and the button group under it,
            // both placed by the ConstraintSet below.
            val contentLayout = ConstraintLayout(host).apply layout@{
                val tv1 = GlobalTextView(host).apply {
                    maxLines = 3
                    ellipsize = TextUtils.TruncateAt.END
                    text = ViewTextUtils.formatStringRes(R.string.app_privacy_dialog_link, appName)
                    // Ids are set before the views are added because the ConstraintSet finds
                    // children by id.
                    id = R.id.privacy_link_text
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(getLinkColor())
                    setOnClickListener(this@PrePrivacyTask::openPrivacyPolicy)
                }
                // A width of 0 means match constraints, so the text spans the space between its
                // start and end constraints.
                val lp1 = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                addView(tv1, lp1)

                val builder = GlobalButtonGroup.Builder(host)
                builder.button1(
                    text = ViewTextUtils.getStringRes(R.string.app_privacy_ok),
                    listener = this@PrePrivacyTask::onAgreeClicked
                )
                builder.button2(
                    text = ViewTextUtils.getStringRes(R.string.app_privacy_disagree),
                    listener = this@PrePrivacyTask::onDisagreeClicked
                )
                builder.unionStyle(2)
                val button = builder.build().apply {
                    id = R.id.button_layout
                }
                val lp2 = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                addView(button, lp2)

                // clone() copies the layout's current children, so it has to run after both
                // addView calls.
                val cs = ConstraintSet().apply {
                    clone(this@layout)
                    connect(
                        tv1.id, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START,
                        ScreenUtil.dpToPx(16f)
                    )
                    connect(
                        tv1.id, ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END,
                        ScreenUtil.dpToPx(16f)
                    )
                    connect(
                        tv1.id, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                        ScreenUtil.dpToPx(16f)
                    )
                    // The buttons sit directly under the link text with no margin and span the
                    // full width.
                    connect(
                        button.id, ConstraintSet.TOP,
                        tv1.id, ConstraintSet.BOTTOM
                    )
                    connect(button.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(button.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                cs.applyTo(this)
            }

            privacyPopup?.apply {
                setBottomCustom(view = contentLayout)
                setCancelable(false)
                show()
            }
        } catch (t: Throwable) {
            // Any failure here, including an unparseable link colour from getLinkColor(), skips
            // the prompt and lets the splash go on without stored consent.
            complete()
        }
    }

    private fun openPrivacyPolicy(v: View) {
        WebUtils.openWebView(
            DriverApplication.getInstance().currentActivity,
            TimingStoreProxy.getInstance().name,
            false
        )
    }

    private fun onAgreeClicked(v: View) {
        privacyPopup?.dismiss()
        SharedPrefs.putBoolean("app_visit_info", "allow_privacy_legal", true)
        // The time is stored in whole seconds, so 12345678 ms becomes 12345.
        SharedPrefs.putLong("app_visit_info", "allow_privacy_legal_time", System.currentTimeMillis() / 1000)
        complete()
    }

    private fun onDisagreeClicked(v: View) {
        privacyPopup?.dismiss()
        // A refusal reports cancel() rather than complete() and writes nothing, so the prompt
        // shows again on a later launch while the user is still logged out.
        cancel()
    }

    @ColorInt
    private fun getLinkColor(): Int {
        // Color.parseColor throws IllegalArgumentException on a malformed string, and the catch in
        // showPrivacyPopup absorbs it.
        return Color.parseColor(ViewTextUtils.getStringRes(R.string.app_splash_privacy_link_color))
    }
}
