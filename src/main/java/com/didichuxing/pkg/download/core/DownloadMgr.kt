/*
 * Provides one process-wide entry point for package downloads. init2 reads its settings from the
 * first registered LanviDexOptions, builds the TorriLin client and loads stored config through
 * PkgManager. Only after that does it mark the object initialized. Every public method except
 * openDebugActivity checks that flag first and returns early (null, false or nothing) when it is
 * unset, and most also stop when debugForceClose is set. Package lookups, downloads and deletions
 * go to PkgManager, while init, polling and foreground refreshes go to the lazily built
 * DownloadConfigHandler.
 */
package com.didichuxing.pkg.download.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import app.logging.PkgLogger
import app.services.ServiceLocator
import app.tracking.PkgTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.error.SDKInitException
import com.didichuxing.pkg.download.pojo.ManifestBean
import com.didichuxing.pkg.download.pojo.UpdateBean
import lanvidex.core.DownloadConfigHandler
import lanvidex.core.LifecycleMonitor
import lanvidex.core.TorriLinHelper
import lanvidex.core.PkgManager
import torrilin.LanviDexOptions
import torrilin.TorriLin
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object DownloadMgr {
    /**
     * Copied from the provider in init2. When it is false, init2 hands a null tracker to
     * PkgTracker.
     */
    var traceEnabled = true
        private set
    /**
     * Becomes true only at the end of a successful init2. A run that stops on debug force close or
     * on missing config leaves it false, so init2 may be called again and the gated methods keep
     * returning early.
     */
    private var initialized = false
    /**
     * Set in init2 when DebugProperties.debugOpenFlag is 2. In that case init2 returns before
     * initialized is set.
     */
    private var debugForceClose = false
    /**
     * The handler is created on first access, not when the object is loaded.
     */
    private val downloadHandler by lazy { DownloadConfigHandler() }
    /**
     * Assigned only in init2. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var torriLin: TorriLin
    lateinit var appContext: Application
    lateinit var provider: LanviDexOptions

    /**
     * Asks the handler to send an external-call update.
     */
    fun start() {
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return
        }
        if (debugForceClose) return
        downloadHandler.sendExternalCallUpdate()
    }
    /**
     * Drops every TorriLin held by PkgManager.
     */
    fun pause() {
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return
        }
        if(debugForceClose) return
        PkgManager.instance.clearAllTorriLin()
    }
    fun download(pkgBean: UpdateBean.PkgsBean){
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return
        }
        if(debugForceClose) return
        PkgManager.instance.onDemandDownloadPkg(pkgBean)
    }

    /**
     * Resolves the activity class by name at runtime, so it only works when that class is present.
     * A lookup or start failure is caught and logged. NEW_TASK lets a non-Activity context start
     * it.
     */
    fun openDebugActivity(context: Context) {
        try {
            val clazz = Class.forName("com.didichuxing.pkg.debug.DebugActivity")
            val intent = Intent(context, clazz)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PkgLogger.error("DownloadMgr  debug失败,", e)
        }
    }

    fun deleteResource(key : String){
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return
        }

        if(debugForceClose) return
        // An unknown key matches nothing, so nothing is deleted.
        PkgManager.instance.pkgByKey[key]?.let { PkgManager.instance.deletePkg(it) }
    }

    fun hasResource(resource : String): Boolean{
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return false
        }

        if(debugForceClose) return false
        return PkgManager.instance.hasResource(resource)
    }
    fun getPkgs(): ConcurrentHashMap<String, UpdateBean.PkgsBean>? {
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return null
        }

        if(debugForceClose) return null
        return PkgManager.instance.pkgByKey
    }
    fun getPkgExtra(resource : String): Map<String, String>?{
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return null
        }

        if(debugForceClose) return null
        // Looks up by resource name in pkgByResource, not by key. A missing resource and a bean
        // with no extra both give null.
        val bean = PkgManager.instance.pkgByResource[resource]
        return bean?.extra
    }

    /**
     * 拿到一个配置文件的Bean
     * @resource 要下载的配置文件名字
     */
    fun getManifest(resource : String): ManifestBean?{
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return null
        }

        return TorriLinHelper.instance.getManifest(resource)
    }

    /**
     * 拿到一个配置文件的Stream流
     * @resource 要打开的配置文件名字
     */
    fun openOfflineStream(resource : String): InputStream?{
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return null
        }
        // Remote mode returns null so callers use remote resources. It is checked before
        // debugForceClose.
        if(DebugProperties.remoteMode){
            PkgLogger.log("DownloadMgr getPkgOffline Force the use of remote resources")
            return null
        }
        if(debugForceClose) return null
        return PkgManager.instance.getResourceStream(resource)
    }

    /**
     * 拿到一个配置文件的路径
     * @resource 要打开的配置文件名字
     */
    fun getOfflinePath(resource : String): String?{
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return null
        }
        if(DebugProperties.remoteMode){
            PkgLogger.log("DownloadMgr getPkgOfflinePath Force the use of remote resources")
            return null
        }
        if(debugForceClose) return null
        return PkgManager.instance.getResourcePath(resource)
    }

    /**
     * 初始化，配置从provider中读取
     * @updateNow 初始化成功后是否立即调用update()
     */
    @Throws(SDKInitException::class)
    fun init2(updateNow: Boolean) {
        // After a successful init, later calls do nothing.
        if (initialized) {
            return
        }
        // The first registered LanviDexOptions supplies all settings; xenv and application are
        // required, otherwise SDKInitException is thrown.
        provider = ServiceLocator.of(LanviDexOptions::class.java).first
        // An empty xenv or a null application skips all setup and throws SDKInitException.
        if (!TextUtils.isEmpty(provider.xenv) && provider.application != null) {
            PkgLogger.setLogger(provider.logger)
            torriLin = TorriLin(
                provider.xenv,
                provider.cityId,
                provider.token,
                provider.pollInterval,
                provider.pollEnable
            )
            appContext = provider.application
            traceEnabled = provider.traceEnabled
            val tracker = if (traceEnabled) PkgTracker.createReporter() else null
            // Start point for the init duration logged once setup completes.
            val startTime = SystemClock.elapsedRealtime()
            PkgTracker.report(tracker, EngineItem.CommonIndicator.ENGINE_INIT)
            // A false result ends the ENGINE_INIT trace as failed and leaves initialized false.
            val hasConfig = PkgManager.instance.initConfig()
            // Read after initConfig, so config loading still runs in debug-closed mode.
            debugForceClose = DebugProperties.debugOpenFlag == 2
            if (debugForceClose) {
                return
            }

            if (!hasConfig) {
                PkgTracker.finish(tracker, EngineItem.CommonIndicator.ENGINE_INIT, false)
                return
            }

            // Registers the foreground listener only when the provider asks for it.
            if (provider.listenForeground) {
                LifecycleMonitor.init()
                LifecycleMonitor.addListener(ForegroundListener())
            }
            PkgLogger.log("DownloadMgr sdk初始化:" + (SystemClock.elapsedRealtime() - startTime) + "ms")
            PkgTracker.finish(tracker, EngineItem.CommonIndicator.ENGINE_INIT, true)
            // Must be set before update(), because update returns early while initialized is
            // false.
            initialized = true
            if (updateNow) {
                update()
            }
        } else {
            throw SDKInitException("You should implement AlraNexProvider getApplication And getXenv")
        }
    }


    /**
     * 发起初始化请求，未关闭轮询时开始轮询
     */
    fun update(){
        if(!initialized) {
            PkgLogger.log("DownloadMgr You should call init() first!")
            return
        }

        if (debugForceClose) return
        downloadHandler.sendInit()

        // When pollEnable is null or true, sendInit is followed by schedulePoll. When it is false,
        // only sendInit runs.
        if(torriLin.pollEnable != null && torriLin.pollEnable == false) {
            //轮询已关闭
            return
        }

        downloadHandler.schedulePoll()
    }


    /**
     * Registered by init2 when listenForeground is set. Coming to the foreground sends a front-end
     * switch request, and going to the background does nothing.
     */
    class ForegroundListener : LifecycleMonitor.Listener {
        override fun onForeground() {
            if(!initialized) {
                PkgLogger.log("DownloadMgr onForeground You should call init() first!")
                return
            }

            if (debugForceClose) {
                PkgLogger.log("DownloadMgr onForeground DebugForceClose!")
                return
            }
            downloadHandler.sendFrontEndSwitch()
        }

        override fun onBackground() {

        }
    }
}
