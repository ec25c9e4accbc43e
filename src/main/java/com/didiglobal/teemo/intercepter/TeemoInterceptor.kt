package com.didiglobal.teemo.intercepter

import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.rpc.RpcChain
import com.didichuxing.foundation.rpc.RpcInterceptor
import com.didiglobal.teemo.util.FindAndGetUtils
import android.net.Uri

/**
 * The registry's interceptor of every http call: a call that NetWorkChecker has checks for is
 * handed, with its answer, to TeemoManager, which checks and tracks it on its own thread.
 */
class TeemoInterceptor : RpcInterceptor<HttpRequest, HttpResponse2> {

    override fun intercept(chain: RpcChain.Chain<HttpRequest, HttpResponse2>): HttpResponse2 {
        val request = chain.request
        val response = chain.proceed(request)
        val checkers = NetWorkChecker.getCheckers(request.url)
        if (checkers.isNotEmpty()) {
            val entity = request.entity
            // A call without a body is checked by its query.
            val requestBody = if (entity != null && entity.contentLength > 0) {
                String(entity.bytes, entity.charset)
            } else {
                Uri.parse(request.url).encodedQuery
            }
            val responseBody = if (response.entity != null) FindAndGetUtils.getBodyFrom(response) else null
            val traceId = response.getHeader(TRACE_HEADER) ?: request.getHeader(TRACE_HEADER)
            checkers.groupBy { it.config.type }.forEach { (type, list) ->
                TeemoManager.instance.doCheck(list.toMutableList(), type, traceId, request, response, requestBody, responseBody)
            }
        }
        return response
    }

    private companion object {
        const val TRACE_HEADER = "didi-header-rid"
    }
}
