/*
 * Keeps one shared manager that shows the cached dispatched order in a Flutter window. It uses a
 * popup built on the application context when ConnectionHelper reports a connection, and a dialog
 * on the current top activity otherwise. showSerialOrder is the entry point: it fills the shared
 * extras with the engine id and route, refuses while a popup or dialog is showing, and marks a
 * show as pending. The dialog path shows at once when the app is in the foreground, or waits for
 * the top activity's resume, where tryShowOrder checks the cache and any native order window
 * again. mExtras and mPendingShow are shared by every path; destroying the observed activity
 * dismisses the dialog, and EventCenter dispatch is stopped and restarted around shows.
 */
package com.didiglobal.driver.main.soltetix

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.driver.proxy.ConnectionHelper
import app.order.presenter.FlutterOrderDialog
import app.order.presenter.FlutterOrderPopup
import app.proxy.EventCenter as OrderProxy
import app.galmedor.SolteTixChannel
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.LauncherActivity
import com.didiglobal.biz.soltetix.view.order.OrderWindowManager
import com.didiglobal.driver.core.gsui.main.SplashActivity
import com.didiglobal.driver.core.gsui.main.StartActivity
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.main.container.BundleMapData
import com.didiglobal.driver.order.broad.model.SolteTix
import driver.support.ActivityStateChecker
import iz.OrderCache
import activity.ActivityLifecycleAdapter
import activity.ActivityManager2
import driver.flutter.bridge.FlutterOrderBridge
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Flutter 播单 Dialog\Popup的展示
 */
open class FlutterOrderWindowManager private constructor() {
    private val logTag = "OrderWindowManager >> "

    /**
     * Holds at most one popup and one dialog. dismissWindow clears both; dismissDialog clears only
     * the dialog.
     */
    private var mOrderPopup: FlutterOrderPopup? = null
    private var mOrderDialog: FlutterOrderDialog? = null
    /**
     * The bundle from the last showSerialOrder call. prepareOrderData and both show paths write
     * into it, and getReportOid reads it.
     */
    private var mExtras: Bundle? = null
    /**
     * Lifecycle observers call tryShowOrder only while this is true; every path that makes or
     * drops a show sets it back to false.
     */
    private var mPendingShow = false

    /**
     * Initializing this object creates the one instance; the JVM runs that initialization once, so
     * concurrent first callers share the same manager.
     */
    private object SingletonHolder {
        val INSTANCE = FlutterOrderWindowManager()
    }

    /**
     * 监听页面的resume，在resume中弹起播单
     */
    private fun observeActivity(activity: Activity): Boolean {
        // False only comes from the Lifecycle path when the activity is gone or destroyed. Any
        // other activity yields true, and below Android Q it is only tracked, so nothing here
        // shows a pending order on its resume.
        when (activity) {
            is LifecycleOwner -> {
                // observeLifecycle reads the reference once; the observer then captures that
                // strong local until ON_DESTROY removes it.
                val activityWR = WeakReference<LifecycleOwner>(activity)
                return observeLifecycle(activityWR);
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Activity.registerActivityLifecycleCallbacks reports only this activity's
                    // events; the callback removes itself and dismisses the dialog on destroy.
                    activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
                        override fun onActivityResumed(activity: Activity) {
                            if (mPendingShow) {
                                tryShowOrder()
                            }
                        }

                        override fun onActivityDestroyed(activity: Activity) {
                            activity.unregisterActivityLifecycleCallbacks(this)
                            dismissDialog()
                        }
                    })
                } else {
                    EventTracker2.trackActivityLifeRegister(getReportOid(), activity.localClassName)
                }
            }
        }

        return true
    }


    private fun observeLifecycle(activityWR: WeakReference<LifecycleOwner>): Boolean {
        val activity = activityWR.get()
        // A destroyed owner will never resume, so false is returned and showSerialOrder then
        // dismisses any dialog.
        if (null == activity || activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return false
        }

        // A newly added observer is replayed the events up to the current state, so an already
        // resumed activity gets ON_RESUME at once. tryShowOrder then runs only if the show is
        // still pending, which prevents a second dialog after the foreground path.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (mPendingShow) {
                        tryShowOrder()
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.lifecycle.removeObserver(this)
                    dismissDialog()
                }
            }
        })

        return true
    }

    /**
     * A null cache is not treated as invalid here; showOrderDialog handles that case by clearing
     * pending.
     */
    private fun isOrderInvalid(): Boolean {
        val orderModelMode = OrderCache.getCachedValue()
        if (orderModelMode is SolteTix) {
            // Only SolteTix entries are checked: missing card data or an oid not allowed for
            // Flutter means it must not be shown in the Flutter container. Other cached types pass
            // this check.
            if (orderModelMode.cardData == null ||
                    !FlutterSolteTixManager.getInstance().isAllowedOid(orderModelMode.mOid)) {
                return true
            }
        }
        return false
    }

    private fun tryShowOrder() {
        // Order dispatch is paused while the show is decided and restarted after the dialog path
        // or an invalid order; the other early returns leave it stopped.
        OrderProxy.getInstance().stop()
        // A window already showing ends the pending request instead of stacking a second one.
        if (isAnyShowing()) {
            mPendingShow = false
            return
        }

        // A native order window showing at the same moment takes priority; the Flutter show is
        // dropped, not retried.
        if (OrderWindowManager.instance.isOrderWindowShowing()) { //刚好这时候native也在展示
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("当前Native 连环单正在显示，需要拦截");
            DriverLogger.getInstance().debugMessageWithTag("lalalkkk_tag", "Flutter Native弹窗正在显示，需要拦截");
            mPendingShow = false
            return
        }

        // 当前播单类型不是Flutter 不能用Flutter容器渲染界面
        if (isOrderInvalid()) {
            DriverLogger.getInstance()
                    .debugMessageWithTag("lalalkkk_tag", "当前播单类型是XML 或者Hummer，不能用Flutter 容器渲染")
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackPair("连环单异常拦截", "当前播单类型是XML 或者Hummer，不能用Flutter 容器渲染");
            mPendingShow = false
            OrderProxy.getInstance().start()
            return
        }

        showOrderDialog()
        OrderProxy.getInstance().start()
    }


    // 显示Dialog
    private fun showOrderDialog() {
        // After this method pending is always false: it is cleared here, inside prepareOrderData
        // on failure, or at the end after success or a caught exception.
        if (OrderCache.getCachedValue() == null) {
            mPendingShow = false

            return
        }
        try {
            if (!prepareOrderData()) {
                return
            }
            // The dialog path marks has_float_permission false; the popup path in showSerialOrder
            // marks it true.
            mExtras?.putBoolean("has_float_permission", false)
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("创建播单Dialog");
            // The dialog is built on whatever activity ActivityManager2 reports on top at this
            // moment. A failure while building or showing it is tracked and followed by
            // dismissDialog.
            val topActivity = ActivityManager2.getInstance().currentActivity
            mOrderDialog = FlutterOrderDialog(topActivity, mExtras)
            mOrderDialog?.show()
            EventTracker2.trackNewSerialOrderStyleShow(getReportOid(), false, "showOrderDialog")
        } catch (exception: Exception) {
            EventTracker2.trackOrderWindowShowError(getReportOid(), "showOrderDialog", exception.toString())
            DriverLogger.getInstance().reportDiagnose(logTag + "showOrderDialog catch 异常：" + exception)
            dismissDialog()
        }


        mPendingShow = false
    }


    /**
     * Copies the cached order JSON into the extras and sends it to the Flutter engine. Returns
     * false and clears pending when the cache is empty or is not a SolteTix, for example when
     * the order was taken or cancelled.
     */
    private fun prepareOrderData(): Boolean {
        // The JSON goes into the bundle and also into a one-entry map, which is wrapped in
        // BundleMapData under param_key_extra_params. Bundle writes are skipped if mExtras is
        // null, but showSerialOrder always sets it first.
        val solteTixMapMap: BundleMapData = BundleMapData()
        if (OrderCache.getCachedValue() != null) {
            val currentModel = OrderCache.getCachedValue()
            if (currentModel is SolteTix) {
                val extra = HashMap<String, String>()
                mExtras?.putString("order_json_str", currentModel.orderJsonStr)

                extra["order_json_str"] = currentModel.orderJsonStr

                DriverLogger.getInstance().debugMessageWithTag("haha_tag", "order_json_str : " + currentModel.orderJsonStr)

                FlutterOrderBridge.getEngine().sendOrderJson(currentModel.orderJsonStr,
                        "_BROAD_ORDER_ENGINE");

                solteTixMapMap.setExtraParams(extra);
                mExtras?.putSerializable("param_key_extra_params", solteTixMapMap);
            } else {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackPair("Flutter连环单不开启倒计时", "当前订单被抢或者取消");
                mPendingShow = false
                return false
            }
        } else {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("Flutter播单窗口读取BaseOrderModel为空");
            mPendingShow = false
            return false
        }

        return true
    }

    /**
     * 使当前订单弹出来
     */
    private fun showOrderOnTopActivity(): Boolean {
        // Returns false without observing when there is no usable top activity, or when it is the
        // launcher, start or splash screen.
        val activity = ActivityManager2.getInstance().currentActivity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackPair("页面被回收退出播单", "topActivityIsRecycle 栈顶Activity被回收");
            DriverLogger.getInstance().reportDiagnose("OrderWindowManager >> topActivityIsRecycle 栈顶Activity被回收")
            EventTracker2.trackTopActivityStatus(getReportOid(), "topActivityIsRecycle")
            return false
        } else if (activity is LauncherActivity || activity is StartActivity || activity is SplashActivity) {
            DriverLogger.getInstance()
                    .reportDiagnose("OrderWindowManager >> topActivityIsRecycle 满足activity is StartActivity");
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackPair("页面被回收退出播单", "播单不可以显示，topActivityIsRecycle 满足activity is StartActivity");
            return false
        }

        // Example: with the app in the foreground and the show pending, the dialog opens now
        // without tryShowOrder's native-window and order-type checks, pending is cleared and
        // dispatch restarts. In the background the show stays pending until the observed activity
        // resumes.
        if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance()) && mPendingShow) { //app 处于前台
            showOrderDialog()
            mPendingShow = false
            OrderProxy.getInstance().start()
        }

        return observeActivity(activity)
    }

    /**
     * 取消弹窗
     */
    fun dismissWindow() {
        // The reference is dropped after dismiss so isPopupShowing reports false and a later
        // showSerialOrder can go on.
        if (null != mOrderPopup) {
            mOrderPopup?.dismiss()
            mOrderPopup = null
        }
        dismissDialog()
    }

    /**
     * 取消Dialog
     */
    fun dismissDialog() {
        // Called from both destroy callbacks, the dialog exception path, a failed top-activity
        // show and dismissWindow; it does nothing when no dialog is referenced.
        if (null != mOrderDialog) {
            mOrderDialog?.dismiss()
            mOrderDialog = null
        }
    }

    /**
     * 展示连环单
     */
    fun showSerialOrder(extras: Bundle?) {
        // The caller's bundle object is written to directly, and a null one is replaced by a new
        // empty bundle, so mExtras is non-null for the rest of this flow.
        mExtras = extras
        if (mExtras == null) {
            mExtras = Bundle()
        }
        // Engine id and route must match the engine name passed to sendSolteTix in
        // prepareOrderData.
        mExtras?.putString("PARAM_KEY_ENGINE_ID", "_BROAD_ORDER_ENGINE")
        mExtras?.putString("PARAM_KEY_ROUTE_PATH", "/listen_order_page")

        DriverLogger.getInstance().debugMessageWithTag(logTag, "showSerialOrderWindow")
        if (isAnyShowing()) {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "当前正在显示，需要过滤")
            EventTracker2.trackNewSerialExFilter(getReportOid())
            return
        }
        // Set after the showing check so a filtered request never stays pending.
        mPendingShow = true

        // In the connected path the popup is built on the application context and pending is
        // cleared right away, with no wait for a resume. A prepareOrderData failure returns before
        // the dispatch restart, with pending already cleared.
        if (ConnectionHelper.getInstance().isConnected()) {// 展示Popup
            try {
                if (!prepareOrderData()) {
                    return
                }
                mExtras?.putBoolean("has_float_permission", true)
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("创建播单Window");
                mOrderPopup = FlutterOrderPopup(DriverApplication.getInstance(), mExtras)
                EventTracker2.trackNewSerialOrderStyleShow(getReportOid(), true, "showSerialOrderWindow")
            } catch (exception: Exception) {
                EventTracker2.trackOrderWindowShowError(getReportOid(), "OrderPopupWindow", exception.toString())
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithParams("连环单浮窗弹窗错误", hashMapOf<String, Any?>("错误日志" to exception.toString(), "isShowing" to mOrderPopup?.isShowing()));
                mOrderPopup?.dismiss()
            }

            mPendingShow = false
            OrderProxy.getInstance().start()
        } else if (!showOrderOnTopActivity()) {
            dismissDialog()
        }
    }

    /**
     * The report id used in tracking; it is N/A when the key is missing and null before any
     * showSerialOrder call.
     */
    private fun getReportOid() = mExtras?.getString("report_oid", "N/A")


    /**
     * 是否有Popup 在展示
     */
    private fun isPopupShowing(): Boolean {
        if (null != mOrderPopup) {
            if (mOrderPopup!!.isShowing) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有Dialog 展示
     */
    private fun isDialogShowing(): Boolean {
        if (null != mOrderDialog) {
            if (mOrderDialog!!.isShowing) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有弹窗在展示
     */
    fun isAnyShowing(): Boolean {
        // A window that is still referenced but no longer showing counts as not showing, so only
        // windows that are really visible block new shows.
        return isPopupShowing() || isDialogShowing()
    }

    /**
     * The companion copies the holder's instance, so getInstance always returns the same manager.
     */
    companion object {
        private val INSTANCE = SingletonHolder.INSTANCE // instance

        fun getInstance(): FlutterOrderWindowManager {
            return INSTANCE
        }
    }
}
