/*
 * Function object that builds a new TripEndApi backed by a fresh BffRequestImpl on each invoke,
 * usable wherever a TripEndApi factory is expected.
 */
package com.didi.gsui.orderflow.tripendv2

import com.didi.gsui.orderflow.tripendv2.service.BffRequestImpl
import com.didi.gsui.orderflow.tripendv2.service.TripEndApi

internal object TripEndV2ActivityServiceClosure2 : () -> TripEndApi {
    override fun invoke(): TripEndApi {
        return TripEndApi(requestImpl = BffRequestImpl())
    }
}
