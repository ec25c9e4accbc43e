/*
 * Sets up event tracking once per process. It reports a start-collection task and configures
 * FlowMonitor with server time and order-id enrichment. It copies startup timings, applies a trace
 * config chosen by an experiment, and registers the lifecycle counter, the user-action listener,
 * the analytics-event listener and the location log bridge. Finally it inits Teemo either inline
 * or on a background thread. Incoming analytics and user events are turned into EventSinkProvider
 * or UserProvider tracks.
 */
package driver.modules

import actionmonitor.UserActionMonitor
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.analysis.CommonReporter
import app.anr.StartupInfo
import app.context.EventSinkProvider
import app.context.FlowMonitor
import app.context.ParamProcessor
import app.context.TrackerProvider
import app.context.UserProvider
import app.util6.JsonUtils
import registry.AutoRegistered
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.SystemUtil
import com.didichuxing.driver.sdk.ApplicationHost
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.omega.sdk.analysis.OmegaEventHub
import com.didiglobal.teemo.Teemo
import com.google.gson.JsonObject
import driver.support.TimeUtils
import app.concurrent.BackgroundExecutor
import experiment.ExperimentManager
import experiment.ExperimentResult
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.lambo.collect.EventRecorder
import app.startup3.InitJob

/**
 * 埋点组件初始化模块
 */
@AutoRegistered
class LamboModule : InitJob() {

    companion object {
        /**
         * The flag lives in the companion, so it is shared by all instances. compareAndSet lets
         * only the first caller run initSdk, even if init runs twice or on two threads.
         */
        private val started = AtomicBoolean()
    }

    override fun getName() = "Lambo"

    override fun init(context: ApplicationHost) {
        // The SDK's listeners and monitor are set up once per process, as the application starts.
        if (started.compareAndSet(false, true)) {
            initSdk(context.application)
        }
    }

    private fun initSdk(application: Application) {
        // The start-task report is sent before any other setup step.
        EventRecorder.getInstance().report(
            JsonUtils.fromJsonString(
                "{\"task_id\":\"1\",\"task_name\":\"启动组件耗时采集\"," +
                    "\"task_type\":\"Init\",\"start_name\":\"init_collect_start\"," +
                    "\"end_name\":\"init_collect_end\"}",
                JsonObject::class.java,
            )
        )

        // The time source and param processor are set right after init, before any later step.
        FlowMonitor.init(application, "ibt_driver_lambo_config", "ibt")
        FlowMonitor.setTimeSource { getServerTime() }
        FlowMonitor.setParamProcessor(OrderInfoEnricher())
        initAnrRecorder()

        // The trace config is applied when the toggle is missing or not allowed. An allowed toggle
        // skips it.
        val nativeBroadTrace: ExperimentResult? = ExperimentManager.getToggle("ibt_driver_lambo_native_broad_order_toggle")
        if (nativeBroadTrace == null || !nativeBroadTrace.isAllowed()) {
            FlowMonitor.setTraceConfig("native_broad_order")
        }

        registerLifecycle(application)
        scheduleTrackerInit()
        registerOmegaListener()
        // Lines from the location SDK's log bridge are forwarded through reportLog as code 6001.
        com.didichuxing.bigdata.dp.locsdk.biz.LocationLogBridge.logger = com.didichuxing.bigdata.dp.locsdk.biz.LocationLogBridge.ILogger {
            reportLog(it)
        }

        val teemoAsync = ExperimentManager.getToggle("global_driver_teemo_init_async")
        // Teemo is inited asynchronously only when the toggle exists and is allowed. Otherwise it
        // runs on the caller's thread.
        if (teemoAsync != null && teemoAsync.isAllowed()) {
            BackgroundExecutor.getInstance().execute({ initTeemo() })
        } else {
            Teemo.init()
        }
    }

    private fun initAnrRecorder() {
        // The startup timestamps are copied from DriverApplication into StartupInfo.
        StartupInfo.launchStartMs = DriverApplication.appStartElapsedTime
        StartupInfo.classLoadMs = DriverApplication.appStartTime
        StartupInfo.attachBaseContextMs = DriverApplication.attachBaseContextTime
        StartupInfo.applicationCreateMs = DriverApplication.onCreateTime
    }

    private fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    private fun scheduleTrackerInit() {
        // The listener registration is posted, not run inline, so it happens after initSdk
        // returns.
        HandlerUtils.post { subscribeUserEvents() }
    }

    private fun subscribeUserEvents() {
        UserActionMonitor.getInstance().addListener { trackUserEvent(it) }
    }

    private fun registerOmegaListener() {
        OmegaEventHub.addListener { handleOmegaEvent(it) }
    }

    private fun getServerTime(): Long = TimeUtils.currentTimeMillis()

    private fun reportLog(msg: String) {
        EventSinkProvider.getInstance().track(6001, msg)
    }

    private fun initTeemo() {
        Teemo.init()
    }

    private fun handleOmegaEvent(event: omegaevent.OmegaEvent) {
        // Every analytics event must carry an id.
        val eventId = event.getEventId()!!
        // Ids containing "ibt_lambo", such as "ibt_lambo_flow", are dropped before any tracking.
        if (eventId.contains("ibt_lambo")) {
            return
        }
        // Known ids map to fixed codes. Page resume and pause become code 1001 with an "enter_" or
        // "exit_" prefix, and UI events become code 2001.
        when (eventId) {
            "apollo_log" -> {
                EventSinkProvider.getInstance().track(
                    3001,
                    "apollo_" + event.getAttr("apollo_testkey"),
                )
                return
            }
            "OMGEnterBackground", "OMGBecomeActive" -> return
            "OMGPageResume" -> {
                EventSinkProvider.getInstance().track(
                    1001,
                    "enter_" + extractPageName(event),
                )
                return
            }
            "OMGPagePause" -> {
                EventSinkProvider.getInstance().track(
                    1001,
                    "exit_" + extractPageName(event),
                )
                return
            }
            "OMGUI" -> {
                // A UI event with a null or empty "prism-vi" path is not tracked.
                val viewPath = event.getAttr("prism-vi") as String?
                if (!viewPath.isNullOrEmpty()) {
                    EventSinkProvider.getInstance().track(
                        2001,
                        viewPath,
                        event.getAllAttrs(),
                    )
                }
                return
            }
            else -> {}
        }
        // Any other id is tracked with a code and prefix that depend on the thread. An event "foo"
        // on the main thread gives 3002 and "omega_m_foo". On any other thread it gives 3001 and
        // "omega_foo".
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EventSinkProvider.getInstance().track(
                3002,
                "omega_m_$eventId",
                event.getAllAttrs(),
            )
        } else {
            EventSinkProvider.getInstance().track(
                3001,
                "omega_$eventId",
                event.getAllAttrs(),
            )
        }
    }

    /**
     * The result is the text after the last dot: "a.b.HomeActivity" gives "HomeActivity", and a
     * name with no dot is kept whole. A missing "pn" returns null, which the caller's string
     * concatenation turns into "enter_null" or "exit_null".
     */
    private fun extractPageName(event: omegaevent.OmegaEvent): String? {
        val rawPageName = event.getAttr("pn") as String?
        if (rawPageName != null) {
            val dotIndex = rawPageName.lastIndexOf(".")
            return rawPageName.substring(dotIndex + 1)
        }
        return null
    }

    private fun trackUserEvent(event: actionevent.UserActionEvent) {
        var eventId: String? = null
        var attrs: MutableMap<String, Any?>? = null
        // Types 0–5, 7 and 8 map to labels. Type 6 and any other type produce no event.
        when (event.eventType) {
            0 -> {
                eventId = "用户点击屏幕"
                // Only screen taps carry attributes. The map is sized for its nine keys, and every
                // other type sends null attrs.
                attrs = HashMap(10)
                attrs["screen_w"] = SystemUtil.getScreenWidth()
                attrs["screen_h"] = SystemUtil.getScreenHeight()
                attrs["click_X"] = event.mDownX
                attrs["click_Y"] = event.mDownY
                attrs["text"] = event.vr
                attrs["view_path"] = event.vp
                attrs["view_id"] = event.vi
                attrs["window"] = event.w
                attrs["h5"] = event.h5
            }
            1 -> eventId = "用户触发返回"
            2 -> eventId = "App退到后台"
            3 -> eventId = "App进入前台"
            4 -> eventId = "展示弹窗"
            5 -> eventId = "弹窗关闭"
            7 -> eventId = "屏幕打开"
            8 -> eventId = "屏幕关闭"
        }
        if (eventId != null) {
            UserProvider.getInstance().trackEvent(eventId, attrs)
        }
    }

    /**
     * Counts activities created minus activities destroyed, and records a message each time the
     * count falls back to zero. Start, resume, pause and stop are ignored.
     */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        private var activityCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCount++
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activityCount--
            if (activityCount == 0) {
                TrackerProvider.getTracker().record("所有页面被回收")
            }
        }
    }

    /**
     * Replaces an order id with params from CommonReporter, overlaid with the original attrs.
     * "oid" is checked first, so "orderId" is used only when "oid" is absent. The returned map
     * holds every original key except "oid". A missing or empty id returns the attrs unchanged.
     */
    class OrderInfoEnricher : ParamProcessor {
        override fun processParams(attrs: MutableMap<String, Any>): MutableMap<String, Any> {
            if (attrs.containsKey("oid")) {
                val orderId = attrs["oid"].toString()
                if (orderId.isNotEmpty()) {
                    val enriched = CommonReporter.getInstance().getParams(orderId)
                    enriched.putAll(attrs)
                    enriched.remove("oid")
                    return enriched
                }
            } else if (attrs.containsKey("orderId")) {
                val orderId = attrs["orderId"].toString()
                if (orderId.isNotEmpty()) {
                    val enriched = CommonReporter.getInstance().getParams(orderId)
                    enriched.putAll(attrs)
                    enriched.remove("oid")
                    return enriched
                }
            }
            return attrs
        }
    }
}
