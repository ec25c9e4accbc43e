/*
 * Declares one factory method that builds an RpcCall from a NavigationPlan, a RequestBuilderImpl,
 * an RpcCallback typed from NavigationPlan to Directions, and an Executor; implementations decide
 * how each input is used.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;

import java.util.concurrent.Executor;

public interface ExecutorFactory {
    RpcCall create(RoutingProtos.NavigationPlan plan, RequestBuilderImpl request,
            RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> callback, Executor executor);
}
