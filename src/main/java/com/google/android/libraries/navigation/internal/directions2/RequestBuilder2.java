/*
 * Fluent builder contract for Request2: each setter returns the builder so calls can chain, and
 * build() produces the request. There is no setter for the retry count here; Request2.builder()
 * seeds it at 0.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange.Request2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;

public abstract class RequestBuilder2 {
    /**
     * newRequest sets all five fields below before calling this.
     */
    public abstract Request2 build();

    public abstract RequestBuilder2 setCreationTimeMillis(long creationTimeMillis);

    public abstract RequestBuilder2 setProto(RoutingProtos.NavigationPlan navigationPlan);

    public abstract RequestBuilder2 setCallback(RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> rpcCallback);

    public abstract RequestBuilder2 setOptions(RequestBuilderImpl requestBuilderImpl);

    public abstract RequestBuilder2 setHasUncertainFromPoint(boolean hasUncertainFromPoint);
}
