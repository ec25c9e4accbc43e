/*
 * Suspend function object that reads an HTTP response's entity content stream into a ByteArray
 * using ByteArrayDeserializer; read errors are not caught here.
 */
package com.didi.map.aoi

import com.didichuxing.foundation.io.ByteArrayDeserializer
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import kotlinx.coroutines.CoroutineScope

internal class CompAoiRequestResponse2byteClosure2(
    private val response: HttpResponse2
) : suspend (CoroutineScope) -> ByteArray {

    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        return ByteArrayDeserializer()
            .deserialize(response.entity.content)
    }
}
