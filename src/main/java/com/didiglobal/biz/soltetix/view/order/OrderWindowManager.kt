/*
 * Shows one order window at a time, either as a popup built on the application context when
 * ConnectionHelper reports a connection, or otherwise as a dialog attached to the current top
 * activity. The single shared instance keeps the popup, the dialog, the extras of the latest
 * accepted request and a pendingShow flag, and the entry call, the dialog path and the lifecycle
 * callbacks all read and write them. showSerialOrderWindow drops requests while a window is
 * showing, stores the extras, then takes the popup path or showOnTopActivity. The dialog path
 * shows at once if the app is in the foreground, and it watches the top activity so a later resume
 * can retry while pendingShow is set and a destroy closes the dialog.
 */
package com.didiglobal.biz.soltetix.view.order

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.LauncherActivity
import com.didiglobal.driver.core.gsui.main.SplashActivity
import com.didiglobal.driver.core.gsui.main.StartActivity
import com.didiglobal.driver.core.support.util.EventTracker2
import driver.soltetix.SolteTixDialog
import driver.soltetix.SolteTixPopupWindow
import app.proxy.DialogControllerProxy
import soltetix.SolteTixNotifier
import app.core.log.DriverLogger
import app.context.TrackerProvider
import iz.OrderCache
import app.driver.proxy.ConnectionHelper
import driver.support.ActivityStateChecker
import activity.ActivityManager2
import activity.ActivityLifecycleAdapter
import app.galmedor.SolteTixChannel
import app.galmedor.SolteTixCache
import java.lang.ref.WeakReference

/**
 * Only one instance exists, reached through companion instance, so every caller shares the window
 * fields below.
 */
class OrderWindowManager private constructor() {
    private val logTag = "OrderWindowManager >> "
    private var orderPopupWindow: SolteTixPopupWindow? = null
    private var orderDialog: SolteTixDialog? = null
    /**
     * Extras of the latest request that passed the showing filter; the dialog is built from them
     * and getReportOid reads them for tracking.
     */
    private var orderExtras: Bundle? = null

    /**
     * True from an accepted request until a show attempt finishes or is given up; resume callbacks
     * retry only while it is still true.
     */
    private var pendingShow = false

    fun dismissPopupWindow() {
        orderPopupWindow?.dismiss()
        orderPopupWindow = null

        // Both windows are cleared together, so no dialog is left behind after the popup is
        // removed.
        dismissOrderDialog()
    }

    fun dismissOrderDialog() {
        orderDialog?.dismiss()
        orderDialog = null
    }

    fun showSerialOrderWindow(
        extras: Bundle?,
    ) {
        DriverLogger.getInstance().debugMessageWithTag(logTag, "showSerialOrderWindow")
        // A filtered request does not overwrite orderExtras, so they still describe the window on
        // screen; its own report_oid is tracked, or "N/A" when the key is missing.
        if (isOrderWindowShowing()) {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "当前正在显示，需要过滤")
            EventTracker2.trackNewSerialExFilter(extras?.getString("report_oid", "N/A"))
            return
        }
        // Set after the showing check so a filtered request never stays pending.
        pendingShow = true
        orderExtras = extras

        val connectionHelper = ConnectionHelper.getInstance()
        // Connected means popup path; the popup gets the caller's bundle marked
        // has_float_permission true, which is skipped when extras is null.
        if (connectionHelper.isConnected()) {
            try {
                extras?.putBoolean("has_float_permission", true)
                TrackerProvider.byName(SolteTixChannel.flutterChannel).log("创建播单Window")
                orderPopupWindow = SolteTixPopupWindow(DriverApplication.getInstance(), extras)
                EventTracker2.trackNewSerialOrderStyleShow(getReportOid(), true, "showSerialOrderWindow")
            } catch (e: Exception) {
                EventTracker2.trackOrderWindowShowError(getReportOid(), "OrderPopupWindow", e.toString())
                DriverLogger.getInstance().reportDiagnose("OrderWindowManager >> OrderPopupWindow catch 异常")
                orderPopupWindow?.dismiss()
            }
            // Cleared whether or not the popup was created, so no lifecycle callback will retry
            // this request.
            pendingShow = false
            SolteTixCache.getInstance().markRecycled()
        } else if (!showOnTopActivity()) {
            dismissOrderDialog()
        }
    }

    /**
     * Null when no extras were stored, "N/A" when they lack report_oid.
     */
    private fun getReportOid(): String? {
        return orderExtras?.getString("report_oid", "N/A")
    }

    /**
     * A null window counts as not showing.
     */
    private fun isDialogShowing() = orderDialog?.isShowing ?: false

    private fun isPopupShowing() = orderPopupWindow?.isShowing ?: false

    fun isOrderWindowShowing() = isPopupShowing() || isDialogShowing()

    /**
     * 监听Activity的生命周期
     *  - Resume：显示播单的逻辑
     *  - Destroy：关闭播单Dialog
     */
    private fun watchActivityLifecycle(activity: Activity): Boolean {
        // LifecycleOwner activities are watched through observeLifecycle and its result is
        // returned; other activities fall through to the platform callbacks.
        if (activity is LifecycleOwner) {
            return observeLifecycle(WeakReference(activity))
        }

        // registerActivityLifecycleCallbacks on an Activity exists from API 29; below that nothing
        // is registered, only an event is tracked, and true is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API Level >= 29
            activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
                override fun onActivityResumed(activity: Activity) {
                    if (pendingShow) {
                        tryShowOrderDialog()
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // Unregistering first keeps this callback from outliving the activity whose
                    // dialog it closes.
                    activity.unregisterActivityLifecycleCallbacks(this)
                    dismissOrderDialog()
                }
            })
        } else {
            EventTracker2.trackActivityLifeRegister(getReportOid(), activity.localClassName)
        }

        return true
    }

    private fun observeLifecycle(weakRef: WeakReference<LifecycleOwner?>): Boolean {
        val activity = weakRef.get()
        // A cleared reference or a DESTROYED lifecycle returns false, so no observer is added and
        // the caller dismisses the dialog instead.
        if (activity == null || activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return false
        }
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (pendingShow) {
                        tryShowOrderDialog()
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself on destroy, so each watched activity closes its
                    // dialog once.
                    activity.lifecycle.removeObserver(this)
                    dismissOrderDialog()
                }
            }
        })
        return true
    }

    private fun showOnTopActivity(): Boolean {
        val topActivity = ActivityManager2.getInstance().currentActivity
        // Example: top activity finishing returns false and showSerialOrderWindow dismisses the
        // dialog.
        if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed) {
            DriverLogger.getInstance().reportDiagnose("OrderWindowManager >> topActivityIsRecycle 栈顶Activity被回收")
            EventTracker2.trackTopActivityStatus(getReportOid(), "topActivityIsRecycle")
            return false
        }

        // These entry screens never host the dialog.
        if (topActivity is LauncherActivity || topActivity is StartActivity || topActivity is SplashActivity) {
            DriverLogger.getInstance().reportDiagnose("OrderWindowManager >> topActivityIsRecycle 满足activity is StartActivity")
            return false
        }

        // 在前台时直接显示订单
        if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance()) && pendingShow) {
            // Showing here does not skip the watch below, so a destroy of this activity still
            // closes the new dialog.
            showOrderDialog()
            pendingShow = false
            SolteTixCache.getInstance().markRecycled()
        }
        // A background app leaves pendingShow true, so the resume callback shows the dialog later.
        return watchActivityLifecycle(topActivity)
    }

    private fun showOrderDialog() {
        // 没有缓存的订单数据时不显示Dialog
        if (OrderCache.getCachedValue() == null) {
            // With no cached order nothing is created and the request is dropped rather than
            // retried on resume.
            pendingShow = false
            return
        }
        try {
            // The dialog path marks has_float_permission false, the opposite of the popup path, on
            // the same stored extras.
            orderExtras?.putBoolean("has_float_permission", false)
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("创建播单Dialog")
            orderDialog = SolteTixDialog(ActivityManager2.getInstance().currentActivity, orderExtras)
            orderDialog?.show()
            EventTracker2.trackNewSerialOrderStyleShow(getReportOid(), false, "showOrderDialog")
        } catch (e: Exception) {
            EventTracker2.trackOrderWindowShowError(getReportOid(), "showOrderDialog", e.toString())
            DriverLogger.getInstance().reportDiagnose("OrderWindowManager >> showOrderDialog catch 异常：$e")
            // A dialog that failed during creation or show is dismissed and released.
            dismissOrderDialog()
        }
        // Reached after both success and failure, so one request leads to at most one dialog
        // attempt.
        pendingShow = false
    }

    private fun tryShowOrderDialog() {

        // The pending notification is cancelled on every resume retry, even when the show is then
        // skipped.
        SolteTixNotifier.getInstance().cancelSolteTixNotification()

        if (isOrderWindowShowing()) {
            pendingShow = false
            return
        }
        // Another dialog from DialogControllerProxy blocks this one; the request is dropped, not
        // kept for the next resume.
        if (DialogControllerProxy.getInstance().isShowing) {

            DriverLogger.getInstance().debugMessageWithTag("lalalkkk_tag", "Flutter 连环单弹窗正在显示，需要拦截")
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("Flutter 连环单弹窗正在显示，需要拦截")
            pendingShow = false
            return
        }
        showOrderDialog()
        // Called after any attempt that reaches showOrderDialog, including when it returned early
        // because the cache was empty.
        SolteTixCache.getInstance().markRecycled()
    }

    companion object {

        val instance: OrderWindowManager = Holder.instance
    }

    private object Holder {
        /**
         * Holder is a Kotlin object, so this instance is created once when Holder is first
         * initialized.
         */
        val instance = OrderWindowManager()
    }

}
