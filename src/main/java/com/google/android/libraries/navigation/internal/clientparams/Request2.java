/*
 * Fixes the RpcMethod type parameters so that requests are RouteRequest2 messages and responses
 * are RouteWaypoints messages.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages6.RouteRequest2;
import com.google.android.libraries.navigation.internal.messages6.RouteWaypoints;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;

public interface Request2
        extends RpcMethod<RouteRequest2, RouteWaypoints> {
}
