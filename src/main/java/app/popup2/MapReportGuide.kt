/*
 * Builds a tip that points at the map report switch. createPopup() returns null at once if the
 * listener, anchor, root view or context is missing. It asks the controller to dismiss when the
 * report toggle is off or the guideKey count already reached 3. Otherwise the tip is created now
 * but shown only by a runnable posted 500 ms later. A shown tip increments the count, and a click
 * adds to it and calls show() on the controller, so the next queue turn may take a priority task.
 */
package app.popup2

import android.content.Context
import android.view.View
import app.ui.util.ScreenUtil
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import popup.TipsPopupWindow

class MapReportGuide constructor(
    listener: PopupController?,
    anchorView: View?,
    containerView: View?
) : BasePopup(listener, anchorView, containerView) {

    private var showRunnable: Runnable? = null
    private val guideKey = "gd_serving_v2_map_report_guide"

    override fun onRelease() {
        // Removes the pending delayed show from anchorView and drops the reference.
        showRunnable?.let { runnable -> anchorView?.removeCallbacks(runnable) }
        showRunnable = null
    }

    override fun createPopup(): TipsPopupWindow? {
        val ctl: PopupController = listener ?: return null
        val anchor = anchorView ?: return null
        val rootView: View = anchor.rootView ?: return null
        val context: Context = anchor.context ?: return null

        if (!MapDriverApolloConfig.isReportToggleEnabled() || isShownBefore()) {
            ctl.dismiss()
            return null
        }
        val guide = TipsPopupWindow(context)
        guide.setTipsText(context.getString(R.string.guide_2_report_switch_in_map))
        guide.setTouchListener({ v: View -> onGuideClick(v) }, true)
        guide.setFocusable(true)
        guide.setOutsideTouchable(true)
        val newRunnable = Runnable { showGuideIfVisible(ctl, rootView, guide) }
        showRunnable = newRunnable
        rootView.postDelayed(newRunnable, 500L)
        // The returned tip is not visible yet; it appears only if showGuideIfVisible passes its
        // checks when the runnable runs.
        return guide
    }

    private fun showGuideIfVisible(ctl: PopupController, rootView: View, guide: TipsPopupWindow) {
        // While the controller is hidden the guide is not shown; dismiss() lets the queue move on.
        if (ctl.isHidden()) {
            ctl.dismiss()
            return
        }
        // The target is looked up when the runnable runs, so visibility is judged 500 ms after
        // createPopup. A missing or not-shown target dismisses instead.
        val reportSwTarget: View? = rootView.findViewById(R.id.layout_map_report)
        if (reportSwTarget != null && reportSwTarget.isShown) {
            // The count is incremented only on this path, where the tip is actually shown, 12 dp
            // below the target.
            ImConfigPreferences.getInstance().incrementCount(guideKey)
            guide.showBelow(reportSwTarget, 0, ScreenUtil.dpToPx(12f))
        } else {
            ctl.dismiss()
        }
    }

    private fun onGuideClick(v: View) {
        addCount(guideKey)
        listener?.show()
    }

    private fun addCount(key: String) {
        // Uses the same value 3 that isShownBefore passes to isCountReached.
        ImConfigPreferences.getInstance().addCount(key, 3)
    }

    private fun isShownBefore(): Boolean {
        return ImConfigPreferences.getInstance()
            .isCountReached(guideKey, 3)
    }
}
