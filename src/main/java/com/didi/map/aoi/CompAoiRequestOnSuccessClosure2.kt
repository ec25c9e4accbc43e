/*
 * Suspend function object that delivers the stored result to onSuccess, and returns null instead
 * when no listener is set.
 */
package com.didi.map.aoi

import kotlinx.coroutines.CoroutineScope

internal class CompAoiRequestOnSuccessClosure2<T>(
    private val listener: AoiCallback<T>?,
    private val result: T
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return listener?.onSuccess(result)
    }
}
