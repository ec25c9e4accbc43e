/*
 * Hosts a Hummer view stub in a full-size FrameLayout as popup content and leaves subclasses to
 * fill it in setupContent. An exception from setupContent, or the native_dismiss callback from the
 * page, clears the driver input amount and cash-back params and then advances the scene state.
 * onPopupShown locks the shown window against outside touches and cancelling. onDetach removes the
 * questionnaire observers and the decor-view layout listener. The context must be a RawActivity,
 * an Activity and a LifecycleOwner, because each `as` cast throws otherwise.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.sdk.hummer.GDHmViewStub
import com.didiglobal.sdk.hummer.view.GHmViewStub
import app.core.log.DriverLogger

abstract class QuizHummerPopup(
    private val viewModel: TripEndViewModel
) : PopupContent() {

    lateinit var quizHummer: GHmViewStub
    lateinit var quizHummerContainer: FrameLayout
    /**
     * Whatever listener is held here is removed from the activity decor view's observer in
     * onDetach.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun createView(context: Context): View {
        quizHummerContainer = FrameLayout(context)
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).also {
            quizHummerContainer.layoutParams = it
        }
        quizHummer = GDHmViewStub(context as RawActivity)
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).also {
            it.gravity = Gravity.BOTTOM
            quizHummerContainer.addView(quizHummer, it)
        }
        // A failing setup still returns the container but ends the quiz through dismissNative
        // instead of propagating the error.
        try {
            setupContent(context)
        } catch (th: Exception) {
            dismissNative()
        }
        return quizHummerContainer
    }

    override fun onDetach(context: Context) {
        (context as LifecycleOwner).let {
            viewModel.getQuestionnaireLiveData().removeObservers(it)
        }
        (context as Activity).window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            layoutListener
        )
    }

    override fun onPopupShown(context: Context) {
        // Skips the window changes when the activity is finishing or destroyed; a context that is
        // not an Activity passes this check.
        if ((context as? Activity)?.let { it.isFinishing || it.isDestroyed } == true) {
            return
        }
        if (popupWindow?.isShowing!!) {
            popupWindow?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            popupWindow?.setCanceledOnTouchOutside(false)
            popupWindow?.setCancelable(false)
        }
    }

    override fun isBackDismissible(): Boolean {
        return true
    }

    override fun getOutsideClickListener(context: Context): ((View) -> Boolean)? {
        // A tap outside advances the scene state and reports the tap as handled by returning true.
        return { _: View ->
            viewModel.advanceSceneState()
            true
        }
    }

    override fun isSoftInputAdjusted(): Boolean {
        return false
    }

    abstract fun setupContent(context: Context)

    open fun bindNativeDismiss(hummer: GHmViewStub) {
        // The Hummer page triggers dismissal by calling this named callback, and the handler
        // returns null as its result.
        hummer.bindCallback("QuestionModule.native_dismiss") { _ ->
            dismissNative()
            null
        }
    }

    private fun dismissNative() {
        DriverLogger.getInstance()
            .debugMessageWithTag("coffer_tag", "native_dismiss")
        // Both amounts are cleared before the scene advances.
        viewModel.setDriverInputAmount(null)
        viewModel.setCashBackParams(null)
        viewModel.advanceSceneState()
    }
}
