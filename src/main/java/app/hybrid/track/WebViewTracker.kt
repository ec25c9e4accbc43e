/*
 * Sends analytics events about WebView page loads and the JsBridge image-picking steps, and writes
 * hybrid diagnostics to the driver log. trackWebView reads the installed WebView package once and
 * keeps its version name and last update time in the two fields. It then passes them, with the URL
 * and device data, to trackWebViewInfoEvent, while the step helpers all go through
 * trackPickImageStep.
 */
package app.hybrid.track

import android.content.Context
import android.os.Build
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.core.log.DriverLogger
import driver.support.ActivityStateChecker

object WebViewTracker {
    /*-----------------WebView埋点-----------------*/
    private var webViewVersionName: String? = null
    private var webViewLastUpdate: String? = null

    @JvmStatic
    fun trackWebView(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        // The lookup runs only while no version name is cached, so a failed or missing package
        // leaves both fields null and is retried on the next call. The event is still sent, with
        // null values.
        if (webViewVersionName == null) {
            try {
                val packageInfo = AssitHookUtil.getPackageInfo(
                    context.packageManager, "com.google.android.webview", 0
                )
                webViewVersionName = packageInfo.versionName
                webViewLastUpdate = packageInfo.lastUpdateTime.toString()
            } catch (ignored: Exception) {

            }
        }
        trackWebViewInfoEvent(webViewVersionName, webViewLastUpdate, url)
    }


    /**
     * WebView内选择本地图片调用JsBridge步骤埋点
     */
    @JvmStatic
    fun trackPickImageStep(step: String, error: String? = null, extra: Any? = null) {
        val map: MutableMap<String, Any?> = HashMap()
        map["step"] = step
        // Error and extra keys go into the map only when present, so a plain step event carries
        // just the step name.
        if (error != null) {
            map["error"] = error
        }
        if (extra != null && extra.toString() != null) {
            map["extra"] = extra
        }
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_hybrid_jsbridge_pickimage", map)
    }

    @JvmStatic
    fun trackStep(step: String) {
        trackPickImageStep(step)
    }

    @JvmStatic
    fun trackStepError(step: String, error: String?) {
        trackPickImageStep(step, error)
    }

    /**
     * 埋点：webView，加载页面的埋点
     */
    private fun trackWebViewInfoEvent(v: String?, update: String?, url: String?) {
        // The app version is read from the application instance, not from the context given to
        // trackWebView.
        val context = DriverApplication.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["v"] = v
        map["update"] = update
        map["url"] = url
        map["os_version"] = Build.VERSION.SDK_INT
        map["app_version"] = ActivityStateChecker.getVersionName(context)
        map["brand"] = Build.BRAND
        map["model"] = Build.MODEL
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_webview_info", map)
    }

    @JvmStatic
    fun logHybridTrack(msg: String, url: String?) {
        DriverLogger.getInstance().reportDiagnose("HybridTrack msg:$msg, url:$url")
    }
}
