/*
 * Helpers that reduce a URL to its scheme, host and path, test for an http or https scheme, and
 * log before sending a custom analytics event.
 */
package app.omega2

import android.net.Uri
import android.text.TextUtils
import app.meldazo.MeldaZo
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

private const val HTTP = "http";
private const val HTTPS = "https";

/**
 * 处理url，只保留 scheme、host 和 path，去掉末尾的"/"
 */
fun normalizeUrl(url: String?): String {
    val uri = Uri.parse(url)
    val scheme = uri.scheme
    val host = uri.host
    //获取path，并按/来分割
    val pathSegments = uri.pathSegments
    val builder = StringBuilder()
    builder.append(scheme)
            .append("://")
            .append(host)
            .append("/")
    for (path in pathSegments) {
        builder.append(path).append("/")
    }
    return builder.toString().substring(0, builder.length - 1)
}

/**
 * 判断是否是http/https链接
 */
fun isHttpUrl(url: String?): Boolean {
    if (TextUtils.isEmpty(url)) {
        return false
    }
    try {
        val scheme = Uri.parse(url).scheme
        if (scheme == HTTP || scheme == HTTPS) {
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * 自定义事件
 */
fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
    // Only the attribute count is logged, not the attribute values.
    MeldaZo.log("Omega trackEvent ：eventId " + eventId + "  attrs size ：" + attrs.size)
    OmegaSDKAdapter.trackEvent(eventId, attrs)
}
