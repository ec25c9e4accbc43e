/*
 * An RpcRequestSpec for RouteRequest2 requests and RouteWaypoints responses that also hands out a
 * Request2 method through getChannel.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages6.RouteRequest2;
import com.google.android.libraries.navigation.internal.messages6.RouteWaypoints;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;

public interface RequestProvider
        extends RpcRequestSpec<RouteRequest2, RouteWaypoints> {
    Request2 getChannel();
}
