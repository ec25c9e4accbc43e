/*
 * Decides how a serial order reaches the driver: either the order screen is launched directly, or
 * the same intent is passed to a full-screen notification, with a waiting sound and vibration
 * started along the way. One instance, reached through getInstance, holds the vibrator, the TTS
 * tag of the waiting sound and a set of recorded order ids, so stopVibration must run on the
 * instance that called showWaitingAlert. dispatchOrder and showOrderNotification both build their
 * intent with buildIntent, which clears the recorded ids whenever there is no live top activity.
 * renderSolteTix runs showOrderNotification first, then hands the bundle to a Flutter or native
 * dialog host based on its render type.
 */
package driver.soltetix

import activity.ActivityManager2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import app.galmedor.SolteTixChannel
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.driver.proxy.ConnectionHelper
import app.tts2.Tts
import app.tts2.TtsListener
import soltetix.SolteTixNotifier
import soltetix.SolteTixUtils
import soltetix.TtsChanceConfig
import com.didichuxing.driver.app.SceneInfo
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.tts.Priority
import com.didiglobal.driver.core.gsui.main.StartActivity
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.order.broad.model.SolteTix
import driver.support.ActivityStateChecker
import experiment.ExperimentManager
import floatwindow.DriverFloatViewManager
import app.proxy.DialogControllerProxy
import app.proxy.DialogHostProxy
import iz.OrderCache

/**
 * @description 续单管理类
 */

class SerialOrderManager private constructor() {

    /**
     * Held only while a vibration started by showWaitingAlert runs; stopVibration cancels it and
     * resets it to null, so a second stop leaves no vibrator to cancel.
     */
    private var vibrator: Vibrator? = null
    /**
     * Stream type reported by the waiting sound's onStart, used as the tag for Tts.stopByTag;
     * onEnd puts it back to -1 once the sound finishes.
     */
    private var dialogResult: Int = -1

    /**
     * Report ids recorded by recordSerialOrder and queried by containsOrderId; a repeated id is
     * stored once, and buildIntent empties the set when it falls back to an action intent.
     */
    private val orderIds: MutableSet<String> = mutableSetOf()

    /**
     * Writes the scene into the caller's extras as well as building the intent. Mode 2 gives
     * ORDER_SERVING; any other value, including a missing key read as 0, gives BROAD_ORDER. A top
     * activity that is neither finishing nor destroyed yields an explicit StartActivity intent;
     * otherwise the ids are cleared, the state is tracked and an action intent limited to this
     * app's package is used.
     */
    private fun buildIntent(extras: Bundle, topActivity: Activity?): Intent {
        val intent: Intent
        return when (extras.getInt("accept_order_mode")) {
            2 -> {
                extras.putSerializable("SCENE_INFO", SceneInfo.Scene.ORDER_SERVING)

                if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                    intent = Intent(topActivity, StartActivity::class.java)
                } else {
                    orderIds.clear()
                    EventTracker2.trackTopActivityStatus(getReportOid(extras), "createIntent")
                    intent = Intent("didi.intent.action.order.serving")
                }

                // NEW_TASK is required because dispatchOrder starts the intent from the
                // application context; the extras, with the scene just added, are copied on last.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .setPackage(DriverApplication.getInstance().packageName)
                    .putExtra("params_new_order", true)
                    .putExtras(extras)
            }
            else -> {
                extras.putSerializable("SCENE_INFO", SceneInfo.Scene.BROAD_ORDER)

                intent = if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                    Intent(topActivity, StartActivity::class.java)
                } else {
                    orderIds.clear()
                    EventTracker2.trackTopActivityStatus(getReportOid(extras), "createIntent")
                    Intent("didi.intent.action.newbroad.order")
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .setPackage(DriverApplication.getInstance().packageName)
                    .putExtra("params_new_order", true)
                    .putExtras(extras)
            }
        }
    }

    /**
     * 开启后台抢单
     */
    private fun startBroadNotification(intent: Intent): Long {
        intent.putExtra("broad_order_from_background", true)
        DriverLogger.getInstance().infoDefault("NewSerialOrderManager startSolteTixNotification show full-screen notification")

        // 高于 9.0 且有全局浮窗权限时立即展示，否则延迟 1.5 秒
        val delay: Long = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P &&
            DriverFloatViewManager.checkOverlayPermission(DriverApplication.getInstance().applicationContext)) {
            0
        } else {
            1500
        }

        // Example: on Android 10 with overlay permission the notification is posted at once; on
        // Android 9, or without the permission, it waits 1500 ms.
        SolteTixNotifier.getInstance().startSolteTixNotification(delay, intent)
        return delay
    }

    /**
     * 显示等待提示音，震动
     */
    fun showWaitingAlert(extra: Bundle) {
        // Returns before any sound or vibration when wait_pax_accept is 1; any other value, or a
        // missing key read as 0, goes on.
        if (extra.getInt("wait_pax_accept") == 1) {
            return
        }
        // 是否支持震动
        if (TtsChanceConfig.isVibrateEnabled()) {
            // The vibrator is stored so stopVibration can cancel it later.
            vibrator = DriverApplication.getInstance().application
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Pattern of 1000 ms off then 1000 ms on with repeat index 0, so it loops until
            // cancelled.
            vibrator?.vibrate(longArrayOf(1000, 1000), 0)
        }
        // 播放等待提示音
        Tts.speakRawWithListener(R.raw.broad_order_dialog_tip_waiting, Priority.ORDER, object : TtsListener {
            override fun onStart(audioStreamType: Int) {
                dialogResult = audioStreamType
            }

            override fun onEnd(audioStreamType: Int) {
                dialogResult = -1
            }
        })
        // Stops sound and vibration after 17 seconds if nothing stopped them earlier. The
        // no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one.
        Handler().postDelayed({
            stopVibration()
        }, 17000)
    }

    // 灵活续单是否出现
    private var flexSerialShown: Boolean? = null
    /**
     * Reads the experiment toggle once and keeps the answer for the life of the singleton; a
     * missing toggle counts as false, and later toggle changes are not picked up.
     */
    fun isFlexSerialShown(): Boolean {
        if (null == flexSerialShown) {
            flexSerialShown = ExperimentManager.getToggle(
                "global_driver_flex_serial_show",
                false
            )?.isEnabled() ?: false
        }
        return flexSerialShown == true
    }

    /**
     * 缓存连环单订单号
     */
    fun recordSerialOrder(extras: Bundle): Boolean {
        // Returns whether the bundle was in serial order mode, not whether the id was new to the
        // set.
        return if (extras.getBoolean("serial_order_mode", false)) {
            orderIds.add(extras.getString("report_oid", ""))
            true
        } else {
            false
        }
    }

    /**
     * 分发连环单
     */
    fun dispatchOrder(extras: Bundle) {
        // Direct launch path, taken when connected or on Android 9 and below. The waiting alert is
        // requested first; the activity starts only if launches are not blocked, so a blocked
        // launch leaves just the alert.
        if (ConnectionHelper.getInstance().isConnected || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            showWaitingAlert(extras)
            EventTracker2.trackNewSerialOrderStyleShow(getReportOid(extras), true, "useNewSerialOrderMode")
            if (!ActivityStateChecker.isLaunchBlocked(DriverApplication.getInstance())) {
                val intent = buildIntent(extras, ActivityManager2.getInstance().getTopActivity())
                DriverApplication.getInstance().startActivity(intent)
            }
        } else {
            // Notification path for newer Android without a connection. from_notification is put
            // on the extras after the intent has copied them, so the intent itself lacks that key.
            // If launches are blocked, only the waiting alert runs.
            if (!ActivityStateChecker.isLaunchBlocked(DriverApplication.getInstance())) {
                val intent = buildIntent(extras, ActivityManager2.getInstance().getTopActivity())
                startBroadNotification(intent)
                extras.putBoolean("from_notification", true)
            } else {
                showWaitingAlert(extras)
            }
            EventTracker2.trackNewSerialOrderStyleShow(getReportOid(extras), false, "useNewSerialOrderMode")
        }
    }

    /**
     * 使用新续单弹窗模式
     */
    fun showOrderNotification(extras: Bundle) {
        // Unlike dispatchOrder this starts no alert or activity: when connected it only tracks;
        // otherwise it posts the notification if launches are allowed, with no SDK check.
        if (ConnectionHelper.getInstance().isConnected) {
            EventTracker2.trackNewSerialOrderStyleShow(getReportOid(extras), true, "useNewSerialOrderMode")
        } else {
            if (!ActivityStateChecker.isLaunchBlocked(DriverApplication.getInstance())) {
                val intent = buildIntent(extras, ActivityManager2.getInstance().getTopActivity())
                startBroadNotification(intent)
                extras.putBoolean("from_notification", true)
            }
            EventTracker2.trackNewSerialOrderStyleShow(getReportOid(extras), false, "useNewSerialOrderMode")
        }
    }

    /**
     * 关闭震动
     */
    fun stopVibration() {
        // Stops the waiting sound by its stored tag, then cancels and drops the vibrator if one is
        // held.
        Tts.stopByTag(dialogResult)
        vibrator?.apply {
            cancel()
            vibrator = null
        }
    }

    /**
     * 展示呢播单
     */
    fun renderSolteTix(bundle: Bundle, noPermission: Boolean) {
        // Runs first, so when not connected the same bundle may also be posted as a full-screen
        // notification before the dialog renders.
        showOrderNotification(bundle)

        var bundleRenderType = bundle.getInt("broad_order_render_type_bundle_key", 0)
        // When the bundle's type is not recognised, the type resolved from the cached order
        // replaces it, with null passed if the cache holds something other than a SolteTix; both
        // values are tracked.
        if (!SolteTixUtils.isKnownRenderType(bundleRenderType)) {
            //连单播单渲染类型异常,兜底追打补充,赋缓存中的播单渲染类型
            val solteTixRenderType = SolteTixUtils.resolveRenderType((OrderCache.getCachedValue() as? SolteTix))
            val cachedRenderType = solteTixRenderType.type
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithParams(
                "连环单播单渲染类型异常",
                hashMapOf<String, Any>("bundle播单渲染类型" to bundleRenderType, "缓存播单渲染类型" to cachedRenderType)
            )
            bundleRenderType = cachedRenderType
        }

        // Flutter types go to DialogControllerProxy, every other type to DialogHostProxy; the
        // label is reused in the recovery report below.
        val solteTixRenderTypeStr = if (SolteTixUtils.isFlutterType(bundleRenderType)) {
            //flutter容器渲染
            DialogControllerProxy.getInstance().show(bundle)
            DriverLogger.getInstance().debugMessageWithTag("连环单播单 ： ", "渲染类型是Flutter")
            "Flutter"
        } else {
            DialogHostProxy.getInstance().show(bundle)
            DriverLogger.getInstance().debugMessageWithTag("连环单播单 ： ", "渲染类型是Hummer Or XML")
            "Hummer Or XML"
        }

        //上次是无权限模式，本次恢复了则需要上报记录
        if (noPermission) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackPair("无全局浮窗权限下的连环单播单恢复", "渲染连环单的是:${solteTixRenderTypeStr}")
        }
    }

    /**
     * True only for ids recorded since buildIntent last cleared the set.
     */
    fun containsOrderId(orderId: String): Boolean {
        return orderIds.contains(orderId)
    }

    fun getReportOid(extras: Bundle): String = extras.getString("report_oid", "")

    companion object {

        fun getInstance(): SerialOrderManager {
            return SingletonHolder.instance
        }
    }

    /**
     * The holder object is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance once even across threads.
     */
    private object SingletonHolder {
        val instance: SerialOrderManager = SerialOrderManager()
    }
}
