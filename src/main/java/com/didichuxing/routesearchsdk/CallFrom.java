package com.didichuxing.routesearchsdk;

/**
 * Which caller a route search is made for; route requests carry it so the server can tell the
 * order-broadcast, dispatch and other searches apart.
 */
public enum CallFrom {
    UNKNOWN,
    ORDERROUTEAPI_BROADCAST,
    ORDERROUTEAPI_DRIVER_DISPATCH
}
