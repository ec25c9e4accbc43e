/*
 * Supplies the fixed match engine HAWAII_MATCH through a no-argument function object, returning
 * the same value on every call.
 */
package com.didi.map.sdk.sharetrack.hawaii

import com.didi.map.sdk.sharetrack.trace.OffRouteTraceHandler

internal object HawaiiNavigatorImplClosure : Function0<OffRouteTraceHandler.MatchEngine> {
    override fun invoke(): OffRouteTraceHandler.MatchEngine {
        return OffRouteTraceHandler.MatchEngine.HAWAII_MATCH
    }
}
