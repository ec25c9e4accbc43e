/*
 * Fetches a Facebook deferred app link on first open and reports it to the task framework as a
 * page link. execute checks first open and the shared VelviVoManager.testEnv flag, then runs
 * processDeferred at once if the experiment config is present. If the config has not arrived yet,
 * execute registers an ExperimentListener that retries once the config updates; the listener is
 * dropped after 15000 ms. processDeferred sets testEnv to true before its other checks, so once it
 * is set, later runs stop at that check. The SDK fetch answers asynchronously through
 * onDeferResult. That method sends success with a FacebookCallback loader when a target URI
 * exists, and failure otherwise.
 */
package app.deeplink

import applink.DeferredLinkData
import app.tracking2.EventTracker2
import com.didi.sdk.util.StringUtils2
import com.didichuxing.driver.sdk.DriverApplication
import com.facebook.FacebookSdk
import velvivo.VelviVoManager
import driver.pagelink.PageLinkCallback
import experiment.ConfigParams
import experiment.EmptyConfigParams
import experiment.ExperimentManager
import observer.ExperimentListener
import tasks.DeferredTask
import threading.MainThreadPoster

/**
 * 处理 Facebook SDK  deferred deeplink 回调，尝试映射并触发深链。
 */
class FacebookDeferredTask : DeferredTask() {

    /**
     * Set while waiting for a config update; cleared by unregisterListener, either when
     * processDeferred starts or when the 15000 ms timer fires.
     */
    private var pendingListener: ExperimentListener? = null

    override fun execute(callback: PageLinkCallback?) {
        try {
            // Not a first open: answer failure right away.
            if (!VelviVoManager.firstOpen) {
                if (callback != null) {
                    val result = PageLinkCallback.PageLinkResult()
                    result.success = false
                    callback?.handleResult(result)
                }

                return
            }
            // A fetch has already been started, because processDeferred set this flag, so this
            // call returns without answering the callback.
            if (VelviVoManager.testEnv) {
                EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务异常重复执行被拦截V2")
                return
            }
            var config = VelviVoManager.getVelviVoConfig()
            // No usable config yet: wait for the next experiment update instead of failing.
            if (config is EmptyConfigParams || config == null) {
                val task = this
                val listener = object : ExperimentListener {
                    override fun onExperimentUpdated() {
                        retryDeferred(task, callback)
                    }
                }
                ExperimentManager.registerListener(listener)
                pendingListener = listener
                // After 15000 ms the listener is removed; if no update came by then, the callback
                // is left unanswered.
                MainThreadPoster.postOnMainDelayed({ unregisterAfterTimeout(task) }, 15000L)
                return
            }
            processDeferred(callback, config)
        } catch (e: Exception) {
            EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务初始化异常", e.toString())
            if (callback != null) {
                val result = PageLinkCallback.PageLinkResult()
                result.success = false
                callback?.handleResult(result)
            }
        }
    }

    private fun processDeferred(callback: PageLinkCallback?, config: ConfigParams?) {
        try {
            // Removing the listener first means later experiment updates do not run this again.
            unregisterListener()
            if (VelviVoManager.testEnv) {
                EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务异常重复执行被拦截")
                return
            }
            // Set before the enable check, so even a disabled or failed attempt blocks any later
            // one.
            VelviVoManager.testEnv = true
            var jConfig = config
            // On the retry path config is null, so it is re-read here now that an update has
            // arrived.
            if (jConfig == null) {
                jConfig = VelviVoManager.getVelviVoConfig()
            }
            // enable_facebook defaults to 0, so a missing param disables the fetch; only exactly 1
            // enables it.
            if (jConfig == null || jConfig.getParam("enable_facebook", 0) != 1) {
                if (callback != null) {
                    val result = PageLinkCallback.PageLinkResult()
                    result.success = false
                    callback?.handleResult(result)
                }
                return
            }
            val app = DriverApplication.getInstance()
            val context = app?.applicationContext
            if (context == null) {
                EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务Context为空")
                if (callback != null) {
                    val result = PageLinkCallback.PageLinkResult()
                    result.success = false
                    callback?.handleResult(result)
                }
                return
            }
            // The SDK is initialized lazily with the application context before fetching.
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(context)
            }
            // fetch returns at once; the result arrives through this lambda, and the callback is
            // answered there.
            DeferredLinkData.fetch(context) { deferResult ->
                onDeferResult(
                    callback,
                    deferResult
                )
            }
        } catch (e: Exception) {
            EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务执行异常", e.toString())
            if (callback != null) {
                val result = PageLinkCallback.PageLinkResult()
                result.success = false
                callback?.handleResult(result)
            }
        }
    }

    private fun unregisterListener() {
        val listener = pendingListener
        if (listener != null) {
            ExperimentManager.unregisterListener(listener)
            pendingListener = null
        }
    }

    /**
     * 15000 ms, the same span execute waits for a config update.
     */
    override val timeout: Long
        get() = 15000L

    override fun dependencies(): List<Class<out DeferredTask>> {
        return listOf(DeferredDeeplinkTask::class.java)
    }

    companion object {
        private fun retryDeferred(instance: FacebookDeferredTask, callback: PageLinkCallback?) {
            instance.processDeferred(callback, null)
        }

        private fun unregisterAfterTimeout(instance: FacebookDeferredTask) {
            instance.unregisterListener()
        }

        /**
         * A null result, or a missing or empty targetUri, gives failure; a non-empty URI becomes
         * the loader's URL. Exceptions also end in failure.
         */
        private fun onDeferResult(callback: PageLinkCallback?, result: DeferredLinkData?) {
            try {
                var sb = StringBuilder()
                sb.append("FBLinkTask deferResult:")
                sb.append(result?.toString())
                val url = result?.targetUri?.toString()
                if (!StringUtils2.isEmpty(url)) {
                    if (callback != null) {
                        val deferResult = PageLinkCallback.PageLinkResult()
                        deferResult.success = true
                        val request = PageLinkCallback.PageLinkRequest()
                        val loader = FacebookCallback(url)
                        request.setLoader(loader)
                        deferResult.request = request
                        callback?.handleResult(deferResult)
                    }
                } else {
                    if (callback != null) {
                        val failResult = PageLinkCallback.PageLinkResult()
                        failResult.success = false
                        callback?.handleResult(failResult)
                    }
                }
            } catch (e: Exception) {
                EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务回调解析异常", e.toString())
                if (callback != null) {
                    val fallback = PageLinkCallback.PageLinkResult()
                    fallback.success = false
                    callback?.handleResult(fallback)
                }
            }
        }

        class FacebookCallback(private val url: String?) : PageLinkCallback.PageLinkLoader {
            override fun load(listener: PageLinkCallback.PageLinkLoadListener?) {
                try {
                    // The same URL fills both URL positions; an exception is logged and the
                    // listener is not called from here.
                    VelviVoManager.requestDeferredDeeplinkWithUrl("Deferred Deeplink", null, null, url, url, listener)
                } catch (e: Exception) {
                    EventTracker2.logVelviVoWithFlag("Facebook延迟深链任务回调解析异常", e.toString())
                }
            }

            override fun deliver(bean: PageLinkCallback.PageLinkBean?) {
                val pageLink = bean?.pageLink
                VelviVoManager.scheduleLandingJump(pageLink)
            }
        }
    }
}
