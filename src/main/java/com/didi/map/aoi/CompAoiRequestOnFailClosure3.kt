/*
 * Suspend function object that passes the stored IOException, possibly null, to onFailure; a null
 * listener makes it a no-op.
 */
package com.didi.map.aoi

import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class CompAoiRequestOnFailClosure3(
    private val listener: AoiCallback<*>?,
    private val error: IOException?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (listener != null) {
            listener.onFailure(error)
        }
    }
}
