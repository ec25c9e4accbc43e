/*
 * Coroutine exception handler that logs an uncaught exception's message under the getServiceName
 * tag, registered under whichever context key the caller supplies.
 */
package com.sdk.poibase

import android.util.Log

import com.sdk.poibase.kotlin.getServiceName

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(getServiceName, "SCOPE|Exception:${exception.message}")
    }
}
