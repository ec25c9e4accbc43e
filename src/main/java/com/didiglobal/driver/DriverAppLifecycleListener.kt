/*
 * Runs app startup work from onCreate in a fixed order. First it starts status collection, then
 * initialises certification, sets the bridge plugin factory, sets up the Lambo flow monitor and
 * finally sets up the DVM container. The Lambo setup registers listeners that turn Omega events
 * and user-action events into error codes or tracked events. It also installs an activity counter
 * and routes location logs. The nested classes are the callbacks handed to these SDKs: the APM
 * collector, the certification URL opener, the popup engine host and the flow-monitor parameter
 * processor.
 */
package com.didiglobal.driver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.didi.dvm.dvm_container.DvmContainerManager
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.SystemUtil
import com.didichuxing.bigdata.dp.locsdk.biz.LocationLogBridge
import com.didichuxing.driver.sdk.ApplicationHost
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.omega.sdk.analysis.OmegaEventHub
import com.didiglobal.bomber.Bomber
import com.didiglobal.driver.common.devicesopt.DevicesOptManager
import com.didiglobal.driver.dvmbridge.DVMContainerBroadcastReceive
import com.didiglobal.driver.dvmbridge.DvmBridgePluginFactory
import com.didiglobal.driver.gsui.valmerex.ValmeRexParamsProvider
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.teemo.Teemo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pay.SettingsProxy
import certification.CertManager
import certification.CertParams
import certification.CertSettings
import certification.UrlCallback
import app.proxy.MapProxy
import app.dialog6.JsonUtils
import app.dialog6.DialogDispatcher
import app.bridge.DialogRepository
import app.driver.proxy.AppInfo2
import app.driver.proxy.UserSession
import trace.TraceLogger
import app.context.EventSinkProvider
import app.context.FlowMonitor
import app.context.ParamProcessor
import app.context.TrackerProvider
import app.context.UserProvider
import registry.AutoRegistered
import java.lang.ref.WeakReference
import app.analysis.CommonReporter
import app.flutter.bridge.CalraTroPlugin
import app.anr.StartupInfo
import app.concurrent.BackgroundExecutor
import actionmonitor.UserActionMonitor
import experiment.ExperimentManager
import app.order3.OrderCache
import org.json.JSONException
import app.flutter.bomber.entity.FailedEntity
import app.flutter.bomber.entity.ClickActionEntity
import app.flutter.bomber.entity.DidShowEntity
import app.flutter.bomber.entity.ActionEntity
import actionevent.UserActionEvent
import app.router.RouterFacade
import omegaevent.OmegaEvent
import driver.support.TimeUtils
import app.apm.ApmCollectorManager
import app.apm.TrackingHost
import app.memory.ApmSettings
import activity.ActivityManager2

/**
 * 对外暴露方法集合：
 *
 * 1.onCreate onCreate生命周期
 */
@AutoRegistered
class DriverAppLifecycleListener : ApplicationLifecycleAdapter() {

    /**
     * Activity生命周期监听
     */
    class ActivityLifecycleCounter : Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities that have been created but not yet destroyed. Started and stopped
         * activities do not change it. When it falls back to 0, one tracker event is sent.
         */
        private var activityCount = 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activityCount++
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            activityCount--
            if (activityCount == 0) {
                TrackerProvider.getTracker().track("所有页面被回收")
            }
        }
    }

    /**
     * Omega监听
     */
    private fun registerOmegaListener() {
        // Every Omega event goes through handleOmegaEvent on whatever thread the hub delivers it.
        OmegaEventHub.addListener { event -> handleOmegaEvent(event) }
    }

    private fun handleOmegaEvent(event: OmegaEvent) {
        // The event id is taken as non-null, so a null id throws here.
        val name = event.eventId!!

        // 排除特定事件
        if (name.startsWith("ibt_lambo")) return

        // The four named events each report their own code and return, and the two app-state
        // events are dropped. Any other name falls through to the report chosen by thread.
        when (name) {
            "apollo_log" -> {
                // A missing test key is rendered by the string template, giving "apollo_null".
                val key = event.getAttr("apollo_testkey")
                EventSinkProvider.getInstance().reportErrorCode(
                    3001,
                    "apollo_$key"
                )
                return
            }

            "OMGPagePause" -> {
                // For example, pn "a.b.HomeActivity" reports "exit_HomeActivity". If pn is
                // missing, it reports "exit_null".
                EventSinkProvider.getInstance().reportErrorCode(1001, "exit_${getSimplePageName(event)}")
                return
            }

            "OMGPageResume" -> {
                EventSinkProvider.getInstance().reportErrorCode(1001, "enter_${getSimplePageName(event)}")
                return
            }

            "OMGUI" -> {
                // Only a non-empty prism-vi value is reported, together with all of the event's
                // attributes.
                val prismVi = event.getAttr("prism-vi") as String?
                if (!TextUtils.isEmpty(prismVi)) {
                    EventSinkProvider.getInstance().reportError(2001, prismVi, event.allAttrs)
                }
                return
            }

            "OMGBecomeActive", "OMGEnterBackground" -> return
            else -> {}
        }

        // 根据线程记录不同类型错误
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the code is 3002 with the "omega_m_" prefix. On any other thread
            // it is 3001 with "omega_". For example, event "x" on a worker thread reports 3001,
            // "omega_x".
            EventSinkProvider.getInstance().reportError(3002, "omega_m_$name", event.allAttrs)
        } else {
            EventSinkProvider.getInstance().reportError(3001, "omega_$name", event.allAttrs)
        }
    }

    /**
     * 页面埋点回调，注册Listener
     */
    private fun registerPageListener() {
        // This is reached only through the post in initEventMonitor, so the listener is attached
        // after the rest of initLambo has run.
        UserActionMonitor.getInstance().addListener { event -> trackPageEvent(event) }
    }

    private fun trackPageEvent(event: UserActionEvent) {
        // Types that no branch matches, such as 6, leave eventName null, and nothing is tracked.
        // Params are filled only for type 0 clicks and stay null otherwise.
        var eventName: String? = null
        var params: HashMap<String, Any>? = null

        when (event.eventType) {
            0 -> {
                eventName = "用户点击屏幕"
                // The initial capacity of 10 fits the nine entries put below.
                params = HashMap<String, Any>(10).apply {
                    put("screen_w", SystemUtil.getScreenWidth())
                    put("screen_h", SystemUtil.getScreenHeight())
                    put("click_X", event.mDownX)
                    put("click_Y", event.mDownY)
                    put("text", event.vr)
                    put("view_path", event.vp)
                    put("view_id", event.vi)
                    put("window", event.w)
                    put("h5", event.h5)
                }
            }
            1 -> eventName = "用户触发返回"
            2 -> eventName = "App退到后台"
            3 -> eventName = "App进入前台"
            4 -> eventName = "展示弹窗"
            5 -> eventName = "弹窗关闭"
            7 -> eventName = "屏幕打开"
            8 -> eventName = "屏幕关闭"
        }

        eventName?.let { UserProvider.getInstance().trackEvent(it, params) }
    }

    /**
     * 获取简单页面名称
     */
    private fun getSimplePageName(event: OmegaEvent): String? {
        // Keeps the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
        // is kept. For example, "com.x.Home" gives "Home".
        val fullPageName = event.getAttr("pn") as String?
        return fullPageName?.let { it.substring(it.lastIndexOf(".") + 1) }
    }

    /**
     * 初始化DVM容器
     */
    private fun initDvmContainer(app: Application) {
        // When this gate is false, none of the container, receiver or Bomber setup runs, so
        // BomberCallback is never installed.
        if (!JsonUtils.isXEngineEnabled()) return

        DvmContainerManager.init(app)
        DVMContainerBroadcastReceive.registerEngineReceiver()
        Bomber.getInstance().registerActivityCallbacks(app)
        Bomber.getInstance().setHost(BomberCallback())
    }

    /**
     * 启动系统状态采集
     */
    private fun startStatusCollect(host: ApplicationHost) {
        // Other processes skip status collection entirely.
        if (!host.isMainProcess) return

        val config = ExperimentManager.getExperiment("gd_apm_system_status_collect")

        // The experiment or a debuggable build turns collection on, but the DevicesOptManager opt
        // flag turns it off again. The collector is then started on a background thread, not the
        // caller's.
        if ((config.isEnabled || DriverApplication.getInstance().isDebuggable) && !DevicesOptManager.instance.isOptEnabled()) {
            // 在子线程中启动状态采集
            BackgroundExecutor.getInstance().execute { reportStatusCollect(host) }
        }
    }

    /**
     * 状态采集
     */
    private fun reportStatusCollect(host: ApplicationHost) {
        // The collector's visible flag follows the host's debuggable flag.
        val setting = ApmSettings.builder()
            .setVisible(host.isDebuggable)
            .setEnabled(false)
            .setCallback(StatusCallback())
            .build()
        ApmCollectorManager.getInstance().start(host.application, setting)
    }

    /**
     * Supplies live state to the APM collector. It reports ready only while the app is in the
     * foreground, and the status comes from the current cached order.
     */
    private class StatusCallback : TrackingHost {
        override fun isReady(): Boolean {
            return ActivityManager2.getInstance().isForeground
        }

        override fun getStatus(): Int? {
            // Any exception while reading the current order's status, for example when there is no
            // current order, gives null rather than failing the collector.
            return try {
                OrderCache.getInstance().currentOrder.mStatus
            } catch (e: Exception) {
                null
            }
        }

        override fun updateBubble(visible: Boolean, x: Int, y: Int, status: Int) {
            MapProxy.getInstance().configure(visible, x, y, status)
        }

        override fun trackEvent(key: String, params: Map<String, *>) {
            OmegaSDKAdapter.trackEvent(key, params)
        }
    }

    /**
     * Lambo
     */
    private fun initLambo(app: Application) {
        // After init, the monitor gets server time as its event time source and OrderAttrsEnricher
        // as its parameter processor, and then the startup timings are copied into StartupInfo.
        FlowMonitor.init(app, "ibt_driver_lambo_config", "ibt")

        // 事件时间源
        FlowMonitor.setTimeSource { getServerTimeMillis() }

        // 参数处理器
        FlowMonitor.setParamProcessor(OrderAttrsEnricher())

        // App启动数据
        StartupInfo.launchStartMs = DriverApplication.appStartElapsedTime
        StartupInfo.classLoadMs = DriverApplication.appStartTime
        StartupInfo.attachBaseContextMs = DriverApplication.attachBaseContextTime
        StartupInfo.applicationCreateMs = DriverApplication.onCreateTime

        // The "native_broad_order" trace config is set when the experiment is missing or disabled,
        // not when it is enabled.
        ExperimentManager.getExperiment("ibt_driver_lambo_native_broad_order_toggle").let {
            if (it == null || !it.isEnabled) {
                FlowMonitor.setTraceConfig("native_broad_order")
            }
        }

        // 活跃页面处理
        registerLifecycleCallbacks(app)

        // 页面监控
        initEventMonitor()

        // Omega监听
        registerOmegaListener()

        // LOC SDK接入
        LocationLogBridge.logger = LocationLogBridge.ILogger {
            // Each location log string is reported under error code 6001 through
            // reportNativeEvent.
            reportNativeEvent(it)
        }

        // Teemo
        if (ExperimentManager.getExperiment("global_driver_teemo_init_async")?.isEnabled == true) {
            // Teemo starts on a background thread only when the experiment exists and is enabled.
            // A null experiment means a synchronous start on the caller's thread.
            BackgroundExecutor.getInstance().execute { initTeemo() }
        } else {
            initTeemo()
        }
    }

    /**
     * 安全支付
     */
    private fun initValmeRex(application: Context) {

        // A null terminal id or device id is replaced with an empty string before CertParams is
        // built.
        CertManager.init(application, CertParams(
            AppInfo2.getInstance().getTerminalId() ?: "",
            AppInfo2.getInstance().getDeviceId() ?: "",
            CertSettings,
            ValmeRexParamsProvider,
            UrlOpener()
        ))

    }

    /**
     * The steps below run in order on the caller's thread, between matching TraceLogger start and
     * end calls.
     */
    @Throws(JSONException::class)
    override fun onCreate(host: ApplicationHost) {
        TraceLogger.start("com.didiglobal.driver.AppDriverApplicationLifecycleListener", "onCreate")

        // The base adapter's onCreate runs before any of this class's setup.
        super.onCreate(host)

        // 快照状态采集
        startStatusCollect(host)

        // 安全支付
        initValmeRex(host.application)

        // The factory is set on every run, whether or not the DVM container is set up below.
        CalraTroPlugin.setFactory(DvmBridgePluginFactory())

        // lambo
        initLambo(host.application)

        // DvmContainer
        initDvmContainer(host.application)

        TraceLogger.end("com.didiglobal.driver.AppDriverApplicationLifecycleListener", "onCreate")
    }

    private fun registerLifecycleCallbacks(app: Application) {
        // Each call registers a new counter. initLambo makes the only call here, so onCreate
        // installs one counter per run.
        app.registerActivityLifecycleCallbacks(ActivityLifecycleCounter())
    }

    private fun initTeemo() {
        Teemo.init()
    }

    /**
     * 页面监听
     */
    private fun initEventMonitor() {
        // Registration is posted through HandlerUtils instead of being done inline.
        HandlerUtils.post { registerPageListener() }
    }

    private fun getServerTimeMillis(): Long {
        return TimeUtils.getServerTime()
    }

    internal class UrlOpener : UrlCallback {
        override fun onUrl(url: String) {
            // Any URL that the certification SDK hands over is opened through the router.
            RouterFacade.getRouter(url).open()
        }
    }

    internal class BomberCallback : Bomber.BomberHost {
        override fun getPopupParams(): MutableMap<String, Any> {
            return DialogRepository.buildCommonParams()
        }

        override fun getUid(): String {
            return UserSession.getInstance().userId
        }

        override fun onPageEvent(entity: ActionEntity) {
            // Only the "openUrl" action with a non-empty URL opens anything. All other actions are
            // ignored.
            if (entity.action == "openUrl") {
                if (!TextUtils.isEmpty(entity.url)) {
                    RouterFacade.getRouter(entity.url).open()
                }
            }
        }

        override fun onStatusEvent(entity: DidShowEntity?) {
            entity?.let {
                if (!it.content.isNullOrEmpty()) {
                    // The content is parsed with Gson into a generic map. Malformed JSON makes
                    // Gson throw, and the exposure event below is then not sent.
                    val type = object : TypeToken<Map<String, Any>>() {}.type
                    val map = Gson().fromJson<Map<String, Any>>(entity.content, type)
                    // The extra JSON may contain an "actions" list. If the key is absent or holds
                    // another type, no action is opened.
                    val actions = map?.get("actions") as? ArrayList<String?>
                    // Actions are opened one by one in list order. Null or empty entries are
                    // skipped.
                    if (actions != null && actions.isNotEmpty()) {
                        for (action in actions) {
                            if (!TextUtils.isEmpty(action)) {
                                RouterFacade.getRouter(action!!).open()
                            }
                        }
                    }
                }
                // The exposure event is sent whenever the entity is non-null, even with empty
                // content. The id and type put below overwrite any settings keys of the same name.
                val data = HashMap<String, Any?>()

                if (null != SettingsProxy.getInstance().settings) {
                    data.putAll(SettingsProxy.getInstance().settings)
                }
                data["id"] = if (TextUtils.isEmpty(entity.id)) "" else entity.id
                data["type"] = "alert"
                OmegaSDKAdapter.trackEvent("ibt_gd_popup_sw", data)
            }
        }

        override fun onResultEvent(entity: ClickActionEntity?) {
            entity?.let {
                val data = HashMap<String, Any?>()
                if (null != SettingsProxy.getInstance().settings) {
                    data.putAll(SettingsProxy.getInstance().settings)
                }
                // A null or empty id is sent as an empty string.
                data["id"] = if (TextUtils.isEmpty(entity.id)) "" else entity.id

                val map = HashMap<String, Any?>()
                // Only a map nested under extras["data"] is read. Its "action_id" is stringified,
                // and it is added only when it is non-null.
                if (entity.extras != null && entity.extras!!.isNotEmpty() && entity.extras!!["data"] != null && entity.extras!!["data"] is Map<*, *>) {
                    map.putAll(entity.extras!!["data"] as Map<String, Any?>)
                    if (null != map["action_id"]) {
                        data["action_id"] = map["action_id"].toString()
                    }
                }
                // Type and pub_page are fixed values and overwrite any settings entries with those
                // keys.
                data["type"] = "alert"
                data["pub_page"] = "home"
                OmegaSDKAdapter.trackEvent("ibt_gd_popup_btn_ck", data)
            }
        }

        // 容器发生降级
        override fun onStateEvent(entity: FailedEntity) {
            // The downgrade runs on a background thread, so this callback returns right away.
            BackgroundExecutor.getInstance().execute { runDowngradeTask(entity) }
        }

        private fun runDowngradeTask(entity: FailedEntity) {
            TrackerProvider.byName("dvm_dynamic_container").log("执行降级逻辑-native")
            // The disabled flag is set before the config is built from the failed content.
            JsonUtils.setDisabled(true)
            val configKey = JsonUtils.createConfig(entity.content)

            val keys = configKey.addTypes("driver_newPopup", "driver_newSheet")
            val dispatcher = DialogDispatcher(keys)
            // The top activity is held weakly. If it is not a FragmentActivity, the reference
            // holds null.
            val activity = WeakReference(BaseRawActivity.getTopActivity() as? FragmentActivity)
            // The style string becomes a Long, and a null or non-numeric value gives 0. For
            // example, "3" gives 3 and "abc" gives 0.
            dispatcher.showDialog(activity, dispatcher.buildDialogQueueFromJson(activity, entity.content, entity.style?.toLongOrNull() ?: 0L, entity.source))
        }
    }

    internal class OrderAttrsEnricher : ParamProcessor {
        override fun processParams(attrs: MutableMap<String, Any>): MutableMap<String, Any> {
            // "oid" is checked before "orderId". Caller attrs are copied over the order info, so
            // the caller's values win on key clashes, and "oid" is then removed. For example,
            // {oid=42, a=1} becomes getParams("42") plus a=1, without oid.
            if (attrs.containsKey("oid")) {
                // A null value is stringified as "null", which is non-empty, so it is still looked
                // up.
                val oid = attrs["oid"].toString()
                if (!TextUtils.isEmpty(oid)) {
                    val enrichedAttrs = CommonReporter.getInstance().getParams(oid)
                    enrichedAttrs.putAll(attrs)
                    enrichedAttrs.remove("oid")
                    return enrichedAttrs
                }
            } else if (attrs.containsKey("orderId")) {
                // In this branch the caller's orderId key stays in the result, because only oid is
                // removed.
                val orderId = attrs["orderId"].toString()
                if (!TextUtils.isEmpty(orderId)) {
                    val enrichedAttrs = CommonReporter.getInstance().getParams(orderId)
                    enrichedAttrs.putAll(attrs)
                    enrichedAttrs.remove("oid")
                    return enrichedAttrs
                }
            }
            // Attrs come back unchanged when neither key is present or the id string is empty.
            return attrs
        }
    }

    /**
     * The string is passed through as-is under code 6001, including null.
     */
    private fun reportNativeEvent(age: String?) {
        EventSinkProvider.getInstance().reportErrorCode(
            6001,
            age
        )
    }
}
