/*
 * Shows a tip above the status bar view and keeps it aligned when that view changes height.
 * createPopup() checks the guideKey count, then posts a 500 ms delayed runnable that checks the
 * hidden flag and finds the status bar. When that bar is shown, the tip is displayed above it. A
 * layout listener then reposts a debounced realign on each height change. onRelease() cancels the
 * delayed show and detaches the listener. Clicking the tip adds to the count and calls show() on
 * the controller.
 */
package app.popup2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import popup.TipsPopupWindow

class StatusBarNavGuide constructor(
    listener: PopupController?,
    anchorView: View?,
    containerView: View?
) : BasePopup(listener, anchorView, containerView) {

    private var showRunnable: Runnable? = null
    private var statusBarView: View? = null
    private var realignRunnable: Runnable? = null
    private var layoutListener: View.OnLayoutChangeListener? = null
    private val guideKey = "gd_serving_v2_status_bar_nav_guide"

    override fun onRelease() {
        showRunnable?.let { runnable -> anchorView?.removeCallbacks(runnable) }
        showRunnable = null
        // Detaches the layout listener before statusBarView is cleared, because later it can no
        // longer be reached.
        layoutListener?.let { listener -> statusBarView?.removeOnLayoutChangeListener(listener) }
        statusBarView = null
    }

    override fun createPopup(): TipsPopupWindow? {
        val ctl: PopupController = listener ?: return null
        val anchor = anchorView ?: return null
        val rootView: View = anchor.rootView ?: return null
        val context: Context = anchor.context ?: return null

        if (isShownBefore()) {
            ctl.dismiss()
            return null
        }
        val guide = TipsPopupWindow(context)
        guide.setTipsText(context.getString(R.string.guide_2_status_bar_nav_guide))
        guide.setTouchListener({ v: View -> onGuideClick(v) }, true)
        guide.setFocusable(true)
        guide.setOutsideTouchable(true)
        val newRunnable = Runnable { showGuideIfVisible(ctl, rootView, guide) }
        showRunnable = newRunnable
        rootView.postDelayed(newRunnable, 500L)
        return guide
    }

    private fun showGuideIfVisible(ctl: PopupController, rootView: View, guide: TipsPopupWindow) {
        if (ctl.isHidden()) {
            ctl.dismiss()
            return
        }
        statusBarView = rootView.findViewById(R.id.layout_statusbar_2)
        // A local copy is needed so the null check smart-casts, since statusBarView is a mutable
        // property.
        val locationView = statusBarView
        if (locationView != null && locationView.isShown) {
            // Bottom padding of the bar's first child, passed negated as the y offset; for
            // example, 10 gives -10. It is 0 when the bar is not a ViewGroup or has no children.
            val paddingBottom = (statusBarView as? ViewGroup)?.getChildAt(0)?.paddingBottom ?: 0
            ImConfigPreferences.getInstance().incrementCount(guideKey)
            guide.showAbove(locationView, 0, -paddingBottom)

            // The padding captured here is reused on every realign; it is not measured again.
            realignRunnable = Runnable { realign(guide, paddingBottom) }
            val listener =
                View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    onLayoutChanged(
                        v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
                    )
                }
            layoutListener = listener
            // The listener stays attached until onRelease removes it.
            statusBarView?.addOnLayoutChangeListener(listener)
        } else {
            ctl.dismiss()
        }
    }

    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val oldHeight: Int = oldBottom - oldTop
        val newHeight: Int = bottom - top
        // Only height changes count; a move with the same height does nothing. Removing the
        // callback before reposting debounces a burst of changes into one realign 80 ms after the
        // last one.
        if (oldHeight != newHeight) {
            statusBarView?.removeCallbacks(realignRunnable)
            statusBarView?.postDelayed(realignRunnable, 80L)
        }
    }

    private fun realign(guide: TipsPopupWindow, paddingBottom: Int) {
        // Returns without action once onRelease has cleared statusBarView.
        guide.showAbove(statusBarView ?: return, 0, -paddingBottom)
    }

    private fun onGuideClick(v: View) {
        addCount(guideKey)
        val ctl: PopupController = listener ?: return
        ctl.show()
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
