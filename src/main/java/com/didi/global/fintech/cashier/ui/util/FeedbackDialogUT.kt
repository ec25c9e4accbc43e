/*
 * Decides from remote experiment toggles whether payment-failure feedback should be shown, and
 * opens a GlobalCashierFeedbackDrawer with the caller's parameters and dismiss callback. The two
 * check methods differ only in the toggle key. The two show methods differ in fragment tag, theme
 * and an added popup_source entry.
 */
package com.didi.global.fintech.cashier.ui.util

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierFeedbackDrawer
import experiment.ExperimentManager

/**
 * Feedback Dialog Utils
 */
object FeedbackDialogUT {

    /**
     * get payment_fail_feedback_food toggle for feedback display
     */
    fun needDisplayFeedback(param: Map<String, Any>): Boolean {
        val toggle = ExperimentManager.getToggle("payment_fail_feedback_food")
        // Shows only when the toggle exists and is allowed; a missing need_display parameter
        // defaults to 1, so it counts as shown.
        return toggle != null && toggle.allow() && toggle.allow() &&
            toggle.getExperiment().getParam("need_display", 1) == 1
    }

    /**
     * get payment_fail_feedback_ride toggle for ibt feedback display
     */
    fun needDisplayIBTFeedback(param: Map<String, Any>): Boolean {
        val toggle = ExperimentManager.getToggle("payment_fail_feedback_ride")
        return toggle != null && toggle.allow() && toggle.allow() &&
            toggle.getExperiment().getParam("need_display", 1) == 1
    }

    fun showIBTFeedbackDraw(context: Context, param: Map<String, Any>, callback: (() -> Unit)?) {
        val drawer = GlobalCashierFeedbackDrawer()
        drawer.param = param
        drawer.dismissCallback = callback
        // The cast throws if context is not a FragmentActivity.
        drawer.show((context as FragmentActivity).supportFragmentManager, "ibtFeedback")
    }

    fun showSodaFeedbackDraw(context: Context, param: Map<String, Any>, callback: (() -> Unit)?) {
        // Copies param so that adding popup_source leaves the caller's map unchanged.
        val map = LinkedHashMap<String, Any>()
        map.putAll(param)
        map["popup_source"] = 2
        val drawer = GlobalCashierFeedbackDrawer()
        drawer.themeContext = ContextThemeWrapper(context, 2131886479)
        drawer.param = map
        drawer.dismissCallback = callback
        drawer.show((context as FragmentActivity).supportFragmentManager, "sodaFeedback")
    }
}
