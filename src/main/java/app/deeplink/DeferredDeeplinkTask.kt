/*
 * Runs a deferred-deeplink step on first open. It connects to the install referrer service,
 * extracts a ddlCode value from the referrer string, and returns it through a PageLinkCallback as
 * a request whose loader fetches the link and later lands it. execute only starts the connection,
 * and the answer arrives asynchronously in ReferrerStateListener. The listener either reports a
 * success carrying the request or falls back to reportStrategyResult, then closes the client with
 * endReferrerConnection. Every non-success branch, thrown exceptions included, reports a
 * success=false result unless the callback itself is null.
 */
package app.deeplink

import android.text.TextUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.didichuxing.driver.sdk.DriverApplication
import velvivo.VelviVoManager
import driver.pagelink.PageLinkCallback
import tasks.DeferredTask
import app.tracking2.EventTracker2

/**
 * 使用谷歌的installReferer，做延迟深链调起
 */
class DeferredDeeplinkTask : DeferredTask() {
    override val timeout: Long
        get() = 10000L

    override fun execute(callback: PageLinkCallback?) {
        // With no callback there is nowhere to send a result, so the task only logs and stops
        // without touching the referrer service.
        if (callback == null) {
            EventTracker2.logVelviVoWithFlag("延迟深链StrategyExecuteListener为空")
            return
        }
        try {
            // The referrer lookup happens only when VelviVoManager.firstOpen is set; any other
            // launch gets a failure result at once.
            if (!VelviVoManager.firstOpen) {
                reportStrategyResult(callback)
                return
            }
            val referrerClient = DriverApplication.getInstance().applicationContext?.let {
                InstallReferrerClient.newBuilder(
                    it
                ).build()
            }

            if (referrerClient == null) {
                EventTracker2.logVelviVoWithFlag("谷歌延迟深链任务ReferrerClient为空")
                reportStrategyResult(callback)
                return
            }
            // startConnection returns immediately and the listener gets the outcome later, so the
            // listener holds this task and the client in order to report and close the connection.
            referrerClient.startConnection(ReferrerStateListener(referrerClient, this, callback))
        } catch (e: Exception) {
            // An exception while building the client or connecting still produces a failure
            // result, so the caller gets an answer.
            EventTracker2.logVelviVoWithFlag("谷歌延迟深链任务执行异常", e.toString())
            reportStrategyResult(callback)
        }
    }

    /**
     * Sends a success=false result meaning no deferred deeplink was found. Exceptions thrown by
     * the callback are logged and swallowed here.
     */
    private fun reportStrategyResult(callback: PageLinkCallback?) {
        try {
            if (callback == null) {
                return
            }
            // 告知Strategy没有命中延迟深链
            val result = PageLinkCallback.PageLinkResult()
            result.success = false
            callback.handleResult(result)
        } catch (e: Exception) {
            EventTracker2.logVelviVoWithFlag("谷歌延迟深链任务执行结果监听回调异常", e.toString())
        }
    }

    private fun endReferrerConnection(referrerClient: InstallReferrerClient?) {
        try {
            // endConnection is called only while the client reports ready, so a client that never
            // connected or is already closed is left alone.
            if (referrerClient?.isReady == true) {
                referrerClient.endConnection()
            }
        } catch (e: Exception) {
            EventTracker2.logVelviVoWithFlag("谷歌延迟深链任务断开链接异常", e.toString(), true)
        }
    }

    private class ReferrerStateListener(
        client: InstallReferrerClient,
        task: DeferredDeeplinkTask,
        callback: PageLinkCallback
    ) : InstallReferrerStateListener {
        private val client: InstallReferrerClient
        private val task: DeferredDeeplinkTask
        private val callback: PageLinkCallback

        init {
            this.client = client
            this.task = task
            this.callback = callback
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            try {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // The referrer is read synchronously after an OK setup; a null details
                        // object or null referrer string leaves ddlCode null.
                        val referrerDetails: ReferrerDetails? = client.installReferrer
                        val referrerStr: String? = referrerDetails?.installReferrer
                        var ddlCode: String? = null
                        if (!TextUtils.isEmpty(referrerStr)) {
                            // For 'utm_source=x&ddlCode=abc' the segments are 'utm_source=x' and
                            // 'ddlCode=abc', and the second splits into two parts, giving 'abc'.
                            // The first matching segment with exactly two parts wins, so
                            // 'ddlCode=a=b' has three parts and is skipped. contains() also
                            // matches the name inside a longer key.
                            val referrerArray = referrerStr!!.split("&")
                            for (referrer in referrerArray) {
                                if (referrer.contains("ddlCode")) {
                                    val ddlCodeArray = referrer.split("=")
                                    if (ddlCodeArray.size == 2) {
                                        ddlCode = ddlCodeArray[1]
                                        break
                                    }
                                }
                            }
                        }
                        // Covers both no match and an empty value such as 'ddlCode=', which splits
                        // into two parts with an empty second part.
                        if (TextUtils.isEmpty(ddlCode)) {
                            EventTracker2.logVelviVoWithFlag("谷歌延迟深链任务ddlCode为空 referrerStr:$referrerStr")
                            task.reportStrategyResult(callback)
                            task.endReferrerConnection(client)
                            return
                        }
                        // 给Strategy返回ddlCode
                        val result = PageLinkCallback.PageLinkResult()
                        result.success = true

                        val pageLinkRequest = PageLinkCallback.PageLinkRequest()
                        pageLinkRequest.setPageLinkUrl(ddlCode)
                        // The loader captures only the ddlCode and referrerStr strings, not the
                        // client, so closing the connection below does not affect it. deliver
                        // passes null when the bean is null.
                        pageLinkRequest.loader = object : PageLinkCallback.PageLinkLoader {
                            override fun load(listener: PageLinkCallback.PageLinkLoadListener?) {
                                VelviVoManager.requestDeferredDeeplinkWithUrl("Deferred Deeplink", ddlCode, "-1", null, referrerStr, listener)
                            }

                            override fun deliver(bean: PageLinkCallback.PageLinkBean?) {
                                VelviVoManager.scheduleLandingJump(bean?.pageLink)
                            }
                        }
                        result.request = pageLinkRequest
                        callback.handleResult(result)
                        // The connection is closed only after the callback has received the
                        // result.
                        task.endReferrerConnection(client)
                    }
                    // 默认回调
                    else -> {
                        // Any response code other than OK counts as no deeplink found.
                        task.reportStrategyResult(callback)
                        task.endReferrerConnection(client)
                    }
                }
            } catch (e: Exception) {
                // A parsing or callback exception still yields a failure result and closes the
                // connection.
                EventTracker2.logVelviVoWithFlag("谷歌延迟深链任务回调解析异常", e.toString(), true)
                task.reportStrategyResult(callback)
                task.endReferrerConnection(client)
            }
        }

        /**
         * 连接不上谷歌商店
         */
        override fun onInstallReferrerServiceDisconnected() {
            // 默认回调
            task.reportStrategyResult(callback)
        }
    }
}
