/*
 * Implements GuideCallback to show up to two tip popups in a chain on the current activity: a
 * nav-switch tip below ivNavSwitch, then a traffic tip above ivTraffic. Each tip is posted on its
 * anchor view after a 500 ms delay and counted in ImConfigPreferences when it is shown, and a
 * guide stops appearing once its key reaches three shows. The canShow checks also look up the
 * anchor views and cache them in fields, so they must run before the show methods that post on
 * those views. Dismissing the nav tip removes its layout listener and pending reposition, then
 * either chains to the traffic tip or unregisters CalraTro; dismissing the traffic tip always
 * unregisters.
 */
package app.flutter.serving

import activity.ActivityManager2
import android.view.View
import android.view.ViewGroup
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.ui.util.ScreenUtil
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import config.ConfigManager
import flutter.servingguide.GuideCallback
import popup.TipsPopupWindow

private const val TAG = "ServingGuideUniNativeImpl"
private const val FLUTTER_SERVING = "flutter_serving"
/**
 * Tracker label passed as the first argument of every record call in this class.
 */
private const val TITLE = "\u884c\u7a0b\u4e2d\u8054\u52a8\u5f15\u5bfc"
private const val SHOW_DELAY_MS = 500L
private const val REPOSITION_DELAY_MS = 80L
/**
 * Compared by isCountReached; because the count grows only when a tip is shown, each guide can
 * appear at most three times.
 */
private const val GUIDE_MAX_SHOW_COUNT = 3

class ServingGuideManager : GuideCallback {


    /**
     * Cached by canShowNavGuide and also used as the handler that runs the delayed show and
     * reposition tasks.
     */
    private var navGuideView: View? = null

    private var trafficGuideView: View? = null

    /**
     * Exists only while the nav tip is up; onNavGuideDismiss removes it from the anchor and clears
     * it.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    private var trafficGuideShowTask: Runnable? = null

    private var navGuideShowTask: Runnable? = null

    /**
     * Kept as one instance so removeCallbacks can cancel a pending reposition before reposting it
     * or on dismiss.
     */
    private var navGuideRepositionTask: Runnable? = null

    /**
     * Reads the current activity three times; true only when it is non-null, not finishing and not
     * destroyed.
     */
    private fun isMapPageActive(): Boolean {
        return ActivityManager2.getInstance().getCurrentActivity() != null &&
                !ActivityManager2.getInstance().getCurrentActivity().isFinishing &&
                !ActivityManager2.getInstance().getCurrentActivity().isDestroyed
    }

    /**
     * The config block and activity checks come first; only then is navGuideView refreshed, so a
     * blocked guide leaves any earlier cached view in place.
     */
    private fun canShowNavGuide(): Boolean {
        if (ConfigManager.getInstance().isNavGuideBlocked()) return false
        if (!isMapPageActive()) return false
        navGuideView = ActivityManager2.getInstance().getCurrentActivity().window
            .findViewById(R.id.ivNavSwitch)
        return isGuideNotDismissed("gdf_serving_nav_guide_key")
                && navGuideView != null
    }

    /**
     * A null anchor gives false through the == true check, and isShown also needs every ancestor
     * to be visible.
     */
    private fun canShowTrafficGuide(): Boolean {
        if (!isMapPageActive()) return false
        trafficGuideView = ActivityManager2.getInstance().getCurrentActivity().window
            .findViewById(R.id.ivTraffic)
        return isGuideNotDismissed("gdf_serving_traffic_guide_key")
                && MapDriverApolloConfig.isReportToggleEnabled()
                && (trafficGuideView?.isShown == true)
    }

    /**
     * The popup is built now but shown only after 500 ms; if navGuideView is null, nothing is
     * posted and the tip never appears.
     */
    private fun showNavGuide() {
        TrackerProvider.byName(FLUTTER_SERVING).record(TITLE, "NavGuide show")
        val tips = TipsPopupWindow(DriverApplication.getInstance().getApplicationContext())
        tips.setTipsText(
            DriverApplication.getInstance().getApplicationContext()
                .getString(R.string.dddriver_map_driver_nav_switch_guide_text)
        )
        tips.setOnDismissListener { onNavGuideDismiss() }
        tips.isFocusable = true
        tips.isOutsideTouchable = true
        navGuideShowTask = Runnable { attachNavGuideLayoutListener(tips) }
        navGuideView?.postDelayed(navGuideShowTask, SHOW_DELAY_MS)
    }

    /**
     * Cleanup runs before chaining, so a queued reposition cannot re-show the popup that was just
     * closed.
     */
    private fun onNavGuideDismiss() {
        DriverLogger.getInstance().debugMessageWithTag(
            TAG,
            "showNavGuide dismiss"        )
        TrackerProvider.byName(FLUTTER_SERVING).record(TITLE, "NavGuide close")
        navGuideView?.removeOnLayoutChangeListener(layoutChangeListener)
        navGuideView?.removeCallbacks(navGuideRepositionTask)
        layoutChangeListener = null
        navGuideShowTask = null
        navGuideRepositionTask = null

        // canShowTrafficGuide refreshes trafficGuideView here, which showTrafficGuide needs before
        // it posts on it.
        if (canShowTrafficGuide()) {
            showTrafficGuide()
        } else {
            TrackerProvider.byName(FLUTTER_SERVING).record(TITLE, "closeServingGuideContainer")
            CalraTro.unregister()
        }
    }

    /**
     * Returns without counting if the anchor is gone when the delay ends. The tip is shifted up by
     * the first child's bottom padding, e.g. paddingBottom 16 gives showBelow(view, 0, -16).
     */
    private fun attachNavGuideLayoutListener(tips: TipsPopupWindow) {
        val view = navGuideView ?: return
        var offsetY = 0
        if (view is ViewGroup) {
            val child = view.getChildAt(0)
            offsetY = child?.paddingBottom ?: 0
        }

        ImConfigPreferences.getInstance().incrementCount("gdf_serving_nav_guide_key")
        tips.showBelow(view, 0, -offsetY)

        navGuideRepositionTask = Runnable { repositionNavGuide(tips, offsetY) }

        layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom,
            oldLeft, oldTop, oldRight, oldBottom ->
            onNavGuideLayoutChanged(v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom) }

        navGuideView?.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Only height changes matter. Each one cancels and reposts the reposition 80 ms later, so a
     * burst of layouts leads to one reposition; e.g. top 0, bottom 100 becoming bottom 120
     * triggers it.
     */
    private fun onNavGuideLayoutChanged(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val oldHeight = oldBottom - oldTop
        val newHeight = bottom - top
        if (oldHeight != newHeight) {
            navGuideView?.removeCallbacks(navGuideRepositionTask)
            navGuideView?.postDelayed(navGuideRepositionTask, REPOSITION_DELAY_MS)
        }
    }

    /**
     * Calls showBelow again with the offset captured when the tip was first shown; does nothing
     * once the anchor is cleared.
     */
    private fun repositionNavGuide(tips: TipsPopupWindow, offsetY: Int) {
        tips.showBelow(navGuideView ?: return, 0, -offsetY)
    }

    private fun showTrafficGuide() {
        TrackerProvider.byName(FLUTTER_SERVING).record(TITLE, "TrafficGuide show")
        val tips = TipsPopupWindow(DriverApplication.getInstance().getApplicationContext())
        tips.setTipsText(
            DriverApplication.getInstance().getApplicationContext()
                .getString(R.string.dddriver_map_driver_traffic_new_guide)
        )
        tips.setOnDismissListener { onTrafficGuideDismiss() }
        tips.isFocusable = true
        tips.isOutsideTouchable = true
        trafficGuideShowTask = Runnable { positionTrafficGuide(tips) }
        trafficGuideView?.postDelayed(trafficGuideShowTask, SHOW_DELAY_MS)
    }

    /**
     * End of the chain: nothing follows the traffic tip, so the guide container is always
     * unregistered here.
     */
    private fun onTrafficGuideDismiss() {
        trafficGuideShowTask = null
        DriverLogger.getInstance().debugMessageWithTag(
            TAG,
            "showTrafficGuide dismiss"        )
        TrackerProvider.byName(FLUTTER_SERVING).record(TITLE, "TrafficGuide close")
        TrackerProvider.byName(FLUTTER_SERVING).record(TITLE, "closeServingGuideContainer")
        CalraTro.unregister()
    }

    /**
     * The count is incremented before the anchor null check, so a null trafficGuideView still uses
     * one of the three shows. The tip sits 12 dp, converted to pixels, from the anchor.
     */
    private fun positionTrafficGuide(tips: TipsPopupWindow) {
        ImConfigPreferences.getInstance().incrementCount("gdf_serving_traffic_guide_key")
        tips.showAbove(trafficGuideView ?: return, 0, ScreenUtil.dpToPx(12f))
    }

    /**
     * True while the stored count for the key is below GUIDE_MAX_SHOW_COUNT.
     */
    private fun isGuideNotDismissed(preferenceKey: String): Boolean {
        return !ImConfigPreferences.getInstance().isCountReached(preferenceKey, GUIDE_MAX_SHOW_COUNT)
    }

    /**
     * The traffic branch does not re-check its conditions, so it depends on trafficGuideView
     * having been cached by an earlier canShow call; if it is null, the post is skipped.
     */
    override fun show() {
        if (canShowNavGuide()) {
            showNavGuide()
            DriverLogger.getInstance().debugMessageWithTag(
                TAG,
                "showNextServingNativeGuide showNavGuide "            )
        } else {
            showTrafficGuide()
            DriverLogger.getInstance().debugMessageWithTag(
                TAG,
                "showNextServingNativeGuide showTrafficGuide"            )
        }
    }

    /**
     * Short-circuits: when the nav guide can show, canShowTrafficGuide does not run and
     * trafficGuideView is not refreshed.
     */
    override fun canShow(): Boolean {
        return canShowNavGuide() || canShowTrafficGuide()
    }

}
