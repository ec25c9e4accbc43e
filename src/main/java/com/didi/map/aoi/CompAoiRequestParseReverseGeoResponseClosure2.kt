/*
 * Suspend function object that parses its stored bytes with AoiInfoResponse.parseFrom; any parse
 * exception is left to the caller.
 */
package com.didi.map.aoi

import PointApi.AoiInfo.AoiInfoResponse
import kotlinx.coroutines.CoroutineScope

internal class CompAoiRequestParseReverseGeoResponseClosure2(
    private val response: ByteArray
) : suspend (CoroutineScope) -> AoiInfoResponse {

    override suspend fun invoke(scope: CoroutineScope): AoiInfoResponse {
        return AoiInfoResponse.parseFrom(
            response
        )
    }
}
