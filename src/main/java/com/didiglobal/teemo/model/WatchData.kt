/*
 * Carries one request's status, path, trace and error fields, response text and the attribute maps
 * attached to its tracking events.
 */
package com.didiglobal.teemo.model

data class WatchData(
    var httpCode: Int,
    var lamboInfo: LamboInfo?,
    var bffPath: String?,
    var traceID: String?,
    var errNo: String?,
    var errMsg: String?,
    var response: String?,
    var extraAttrsMap: MutableMap<String, Any?>,
    var businessAttrsMap: MutableMap<String, Any> = mutableMapOf<String,Any>()
)
