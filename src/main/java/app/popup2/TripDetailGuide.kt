/*
 * Shows a tip 12 dp below the container view, 500 ms after createPopup(), unless the GUIDE_KEY
 * count already reached 3 or the controller is hidden. Showing increments the count, and a click
 * adds to it and calls show() on the controller. dismissPopup() and dismissAndRecord() let outside
 * code close the tip; only the second also records it. The count check lives in the companion so
 * it can be made without an instance.
 */
package app.popup2

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.ui.util.ScreenUtil
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import popup.TipsPopupWindow

class TripDetailGuide constructor(
    listener: PopupController?,
    anchorView: View?,
    containerView: View?
) : BasePopup(listener, anchorView, containerView) {

    private var showRunnable: Runnable? = null

    override fun onRelease() {
        showRunnable?.let { runnable -> anchorView?.removeCallbacks(runnable) }
        showRunnable = null
    }

    override fun createPopup(): TipsPopupWindow? {
        val ctl: PopupController = listener ?: return null
        val anchor = anchorView ?: return null
        val rootView: View = anchor.rootView ?: return null
        val context: Context = anchor.context ?: return null
        // The tip is positioned under containerView, not anchorView; anchorView only supplies the
        // root view and context.
        val v: View = containerView ?: return null

        if (isShownBefore()) {
            ctl.dismiss()
            return null
        }
        val guide = TipsPopupWindow(context)
        guide.setTipsText(context.getString(R.string.guide_2_trip_detail_expand_action))
        guide.setTouchListener({ v1: View -> onGuideClick(v1) }, true)
        guide.setFocusable(true)
        guide.setOutsideTouchable(true)
        val newRunnable = Runnable { showGuideIfVisible(ctl, guide, v) }
        showRunnable = newRunnable
        rootView.postDelayed(newRunnable, 500L)
        return guide
    }

    fun dismissPopup() {
        val p: PopupWindow = popup ?: return
        if (p.isShowing) {
            p.dismiss()
        }
    }

    private fun showGuideIfVisible(ctl: PopupController, guide: TipsPopupWindow, v: View) {
        // Only the hidden flag is checked here; containerView's visibility is not, so the tip is
        // shown whenever the controller is not hidden.
        if (ctl.isHidden()) {
            ctl.dismiss()
            return
        }
        ImConfigPreferences.getInstance()
            .incrementCount(GUIDE_KEY)
        guide.showBelow(v, 0, ScreenUtil.dpToPx(12f))
    }

    private fun onGuideClick(v: View) {
        addCount(GUIDE_KEY)
        val ctl: PopupController = listener ?: return
        ctl.show()
    }

    private fun addCount(key: String) {
        ImConfigPreferences.getInstance().addCount(key, 3)
    }

    fun dismissAndRecord() {
        // Returns without action if no popup was created.
        val p: PopupWindow = popup ?: return
        if (p.isShowing) {
            p.dismiss()
            // The count is added only when a showing tip is closed here, so calling this again
            // after the tip is gone records nothing.
            addCount(GUIDE_KEY)
        }
    }

    companion object {
        val GUIDE_KEY: String = "gd_serving_v2_status_bar_trip_detail_guide"

        /**
         * Reads the same preference key and value 3 that addCount writes with, so a click or
         * dismissAndRecord feeds this check.
         */
        fun isShownBefore(): Boolean {
            return ImConfigPreferences.getInstance()
                .isCountReached(GUIDE_KEY, 3)
        }
    }
}
