/*
 * Defines hooks that let an HTTP layer rewrite the host or the full URL, supply base parameters,
 * inspect a request and turn a response map into a RequestState. Implementers must provide
 * configHost, getHttpBaseParams and parseHttpResult. configUrl and intercept default to returning
 * null.
 */
package app.net.config

import com.didichuxing.foundation.net.rpc.http.HttpRequest

interface HttpInterceptor {
    fun configHost(
        host: String,
        path: String,
        requestType: Int,
        queryParams: MutableMap<String, Any>?,
        bodyParams: MutableMap<String, Any>?,
        headerParams: MutableMap<String, Any>?
    ): String?

    fun configUrl(
        requestUrl: String,
        requestType: Int,
        queryParams: MutableMap<String, Any>?,
        bodyParams: MutableMap<String, Any>?,
        headerParams: MutableMap<String, Any>?
    ): String? {
        return null // 默认无公参的情况下
    }

    fun getHttpBaseParams(
        path: String,
        requestType: Int,
        queryParams: MutableMap<String, Any>?,
        bodyParams: MutableMap<String, Any>?,
        headerParams: MutableMap<String, Any>?
    ): Map<String, Any>?

    fun intercept(request: HttpRequest?): RequestState? {
        // 默认实现返回null
        return null
    }

    /**
     * Implementers get the response already parsed into a map, which may be null, and report the
     * outcome as a RequestState.
     */
    fun parseHttpResult(request: HttpRequest?, response: Map<String, Any>?): RequestState?
}
