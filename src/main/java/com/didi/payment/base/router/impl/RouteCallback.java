/*
 * Receives a route's outcome and its result data as a map.
 */
package com.didi.payment.base.router.impl;

import java.util.Map;

public interface RouteCallback {

    void onResult(boolean success, Map<String, Object> targetIntent);
}
