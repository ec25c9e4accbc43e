/*
 * Runs the driver app's startup work when the host calls onCreate: device ids, SDK setup,
 * navigation fields, TTS registration, the float-view lifecycle tracker, location tracking and
 * domain modules. Some of this work is deferred through AnrMonitor.postTask when a feature flag is
 * on, and dynamic strings always load on BackgroundExecutor, so code after onCreate cannot assume
 * those parts are ready. Nested classes connect to other SDKs: a one-shot location status
 * listener, a locale provider and a TtsEngine adapter for navigation voice prompts.
 */
package com.didiglobal.driver

import android.app.Application
import android.content.Context
import androidx.annotation.RawRes
import registry.AutoRegistered
import com.didi.flutter.nacho.LifecycleEventDispatcher
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.ServiceLocator
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.LocationError
import com.didichuxing.driver.sdk.AnrMonitor
import com.didichuxing.driver.sdk.ApplicationHost
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didichuxing.driver.sdk.tts.PlayData
import com.didichuxing.driver.sdk.tts.Priority
import com.didiglobal.domainprocessor.module.DomainModule
import com.didiglobal.dynamicstring.JalneVel
import com.didiglobal.driver.core.sdk.hummer.HummerInitializer
import compass.AppHolder
import compass.FlagStore
import app.tracking2.SharedPrefs
import config.TrackingPolicy
import device.DeviceIds
import jalnevel.StringsLoader.HotfixConfig
import app.concurrent.BackgroundExecutor
import proxy.FaceRecognizer
import floatwindow.DriverFloatViewManager
import hawaii.HawaiiYawHandler
import app.boot.SdkInitializer
import io.flutter.embedding.engine.FlutterEngineCache
import java.util.Locale
import app.locale.LocaleProvider
import app.context.TrackerProvider
import map.nav.NavSetter
import navi.EventParamsFactory
import navi.GenericNaviController
import navi.TtsEngine
import app.driver.proxy.CountryInfo
import app.driver.proxy.LocationFacade
import app.driver.proxy.UserInfoFacade
import trace.TraceLogger
import location.track.TrackLocationManager
import app.tts2.Tts
import app.listener2.StatusListener
import app.listener2.TtsPlayer as VoicePlayer

@AutoRegistered
class DriverApplicationLaunchDelegate : ApplicationLifecycleAdapter() {

    override fun onCreate(host: ApplicationHost) {
        // This begin pairs with the end at the bottom of onCreate under the same TAG and name, so
        // a return or exception added in between would leave the span open.
        TraceLogger.begin(TAG, "onCreate")
        val application = host.getApplication()
        DeviceIds.init(application)
        //过初始化裝飾器
        val decoratorFlag = FEATURE_FLAG_DECORATOR_INJECTOR
        // With the decoratorInjector feature on, initSdk is queued instead of run inline, so TTS
        // registration, navigation fields and tracking below may run before the SDKs are
        // initialized.
        if (AnrMonitor.getInstance().isFeatureEnabled(decoratorFlag)) {
            AnrMonitor.getInstance().postTask {
                initSdk(host.getApplication())
            }
        } else {
            initSdk(application)
        }
        NavSetter.setCityCode(UserInfoFacade.getInstance().getAvatarUrl())
        registerTts()
        NavSetter.setEndName(CountryInfo.getInstance().getCountryCode())
        NavSetter.setPlateNumber(LanguageManager.getInstance().getLanguageOrDefault())
        // The lifecycle tracker is registered only where floating windows are supported; otherwise
        // it receives no activity callbacks.
        if (DriverFloatViewManager.isFloatSupported()) {
            DriverFloatViewManager.getInstance(application)
                .lifecycleTracker
                .let { host.getApplication().registerActivityLifecycleCallbacks(it) }
        }

        // Every branch below starts TrackLocationManager, and the branches only decide when. The
        // start is deferred through AnrMonitor only when tracking is allowed, the
        // driver_online_status preference in app_visit_info (default true) reads false, and the
        // trackSDK feature is on.
        if (TrackingPolicy.isTrackingAllowed()) {
            if (SharedPrefs.getBoolean("app_visit_info", PREF_VAL_DRIVER_ONLINE_STATUS, true)) {
                TrackLocationManager.getInstance().start()
            } else {
                if (AnrMonitor.getInstance().isFeatureEnabled("trackSDK")) {
                    AnrMonitor.getInstance().postTask {
                        startTrackSdk()
                    }
                } else {
                    TrackLocationManager.getInstance().start()
                }
            }
        } else {
            TrackLocationManager.getInstance().start()
        }

        initDomainModules(application)
        TraceLogger.end(TAG, "onCreate")
    }

    /**
     * May run inline or later from an AnrMonitor task, so it is traced under its own
     * decoratorInjector span instead of the onCreate span.
     */
    private fun initSdk(application: Application) {
        TraceLogger.begin(TAG, "decoratorInjector")
        FaceRecognizer.getInstance().setDebugMode(application, false)
        SdkInitializer.getInstance().init(application)
        HawaiiYawHandler.init()
        val context = application.applicationContext
        initHummer(context)
        // Dynamic strings load on a background thread, so JalneVel may still be uninitialized when
        // onCreate returns.
        BackgroundExecutor.getInstance().execute {
            initDynamicString(application)
        }
        TraceLogger.end(TAG, "decoratorInjector")
    }

    /**
     * Exports DomainModule to FusionEngine under its simple class name, stores the application in
     * AppHolder, then adds a listener that removes itself after its first status update.
     */
    private fun initDomainModules(application: Application) {
        FusionEngine.export(DomainModule::class.java.simpleName, DomainModule::class.java)
        AppHolder.getInstance().setApplication(application)
        LocationFacade.getInstance().addLocationListener(LocationReportListener(application))
    }

    /**
     * The hotfix config takes the app's version code and channel id and is always enabled. The
     * language listener is added only after initialize returns, so a language change before then
     * reaches neither JalneVel nor the Flutter engines.
     */
    private fun initDynamicString(application: Application) {
        JalneVel.initialize(
            application,
            HotfixConfig.create(application).setBuildNumber(DriverApplication.getInstance().getVersionCode()).setChannel(DriverApplication.getInstance().getChannelId()).setEnabled(true).build(),
            CurrentLocaleProvider())

        // For each change, JalneVel's locale is updated before the Flutter engines are told to
        // refresh.
        LanguageManager.getInstance().addListener { locale ->
            JalneVel.updateLocale(application, locale)
            refreshFlutterEngines()
        }
    }

    /**
     * Looks up two cached engines by id, and for each that is present and has a
     * LifecycleEventDispatcher plugin, calls refreshEnvironment. Missing engines or plugins are
     * skipped, and any exception is reported to the "Flutter_Env" tracker instead of reaching the
     * language listener.
     */
    private fun refreshFlutterEngines() {
        try {
            val nachoEngine = FlutterEngineCache.getInstance().get("_NACHO_ENGINE")
            if (nachoEngine != null) {
                val dispatcher = nachoEngine.plugins.get(LifecycleEventDispatcher::class.java) as LifecycleEventDispatcher?
                dispatcher?.refreshEnvironment()
            }

            val solteTixEngine = FlutterEngineCache.getInstance().get("_BROAD_ORDER_ENGINE")
            if (solteTixEngine != null) {
                val dispatcher = solteTixEngine.plugins.get(LifecycleEventDispatcher::class.java) as LifecycleEventDispatcher?
                dispatcher?.refreshEnvironment()
            }
        } catch (e: Exception) {
            TrackerProvider.byName("Flutter_Env").error("刷新引擎环境失败", e.message)
        }
    }

    class LocationReportListener : com.didichuxing.bigdata.dp.locsdk.LocationListener {

        val application: Application

        constructor(application: Application) {
            this.application = application
        }

        override fun onLocationChanged(didiLocation: DIDILocation) {

        }

        /**
         * In the main process the first update sets "verify_compass" and tracks
         * location_first_report, and once the flag is set later calls skip the event. Removal is
         * posted through HandlerUtils rather than done inside the callback, and it happens in
         * every process.
         */
        override fun onStatusUpdate(status: String, code: Int, msg: String) {
            if (DriverApplication.getInstance().isMainProcess()) {
                val flagStore = ServiceLocator.get(FlagStore::class.java)
                if (!flagStore.getFlag("verify_compass")) {
                    flagStore.putValue("verify_compass", true)
                    TrackerProvider.getTracker().track("location_first_report")
                }
            }
            // Detach from the main thread once the first status has been seen
            HandlerUtils.post(Runnable {
                unregisterListener(this)
            })
        }

        override fun onLocationError(errorCode: Int, locationError: LocationError) {

        }

        private fun unregisterListener(listener: LocationReportListener) {
            LocationFacade.getInstance().removeLocationListener(listener)
        }

    }

    private fun initHummer(context: Context) {
        HummerInitializer.initHummer(context)
    }

    class CurrentLocaleProvider : LocaleProvider {
        override fun getLocale(): Locale {
            return LanguageManager.getInstance().getCurrentLocale()
        }
    }

    private fun registerTts() {
        EventParamsFactory.registerTtsEngine(TtsPlayer())
    }

    /**
     * Forwards navigation TTS to the voice player under the "dDriverMap" tag. The int priority
     * indexes Priority.values(): 0 is the first declared constant, and a value outside the range
     * throws ArrayIndexOutOfBoundsException.
     */
    class TtsPlayer : TtsEngine {

        override fun playText(text: String, priority: Int): Int {
            VoicePlayer.playTextWithPriority("dDriverMap", text, Priority.values()[priority])
            return -1
        }

        /**
         * Queues the audio first and then the text, and returns the player's result. Status and
         * errors go through TtsPlayCallback, which ignores a null callBack.
         */
        override fun playAudioAndTextWithCallback(audioId: Int, text: String?, priority: Int, callBack: GenericNaviController?): Int {
            val playDatas = ArrayList<PlayData>()
            playDatas.add(PlayData(audioId))
            playDatas.add(PlayData(text))
            return VoicePlayer.playQueueWithCallback("dDriverMap", playDatas, Priority.values()[priority], TtsPlayCallback(callBack))
        }

        override fun playAudioAndText(@RawRes audioId: Int, text: String, priority: Int): Int {
            val playDatas = ArrayList<PlayData>()
            playDatas.add(PlayData(audioId))
            playDatas.add(PlayData(text))
            // Same queue order as the callback variant, but the player's result is dropped and -1
            // is returned.
            VoicePlayer.playQueue("dDriverMap", playDatas, Priority.values()[priority])
            return -1
        }

        /**
         * Uses audioId as the stop tag and returns true whatever the outcome.
         */
        override fun stop(audioId: Int): Boolean {
            Tts.stopByTag(audioId)
            return true
        }

        class TtsPlayCallback : StatusListener {
            private val callBack: GenericNaviController?

            constructor(callBack: GenericNaviController?) {
                this.callBack = callBack;
            }

            override fun onStatus(status: Int) {
                callBack?.onPlayStatus(status)
            }

            override fun onError(error: Int) {
                callBack?.onPlayError(error)
            }

        }

    }

    private fun startTrackSdk() {
        TrackLocationManager.getInstance().start()
    }

    companion object {
        private const val TAG = "com.didiglobal.driver.DriverApplicationLaunchDelegate"
        private const val PREF_VAL_DRIVER_ONLINE_STATUS = "driver_online_status"
        private const val FEATURE_FLAG_DECORATOR_INJECTOR = "decoratorInjector"
    }
}
