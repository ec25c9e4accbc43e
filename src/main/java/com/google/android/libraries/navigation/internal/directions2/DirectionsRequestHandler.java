/*
 * Sends a Request2 over the network. Under a lock on the shared ClientParamsService, it copies the
 * request's defaultIds into the service's request builder and takes the service client. It then
 * wraps that client in a gated call and executes the plan, with callbacks delivered on the
 * injected executor.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.clientparams.ClientParamsService;
import com.google.android.libraries.navigation.internal.clientparams.ClientParamsStubService;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange.Request2;
import com.google.android.libraries.navigation.internal.network.RpcCall;

import java.util.concurrent.Executor;

public final class DirectionsRequestHandler {
    private final ClientParamsService session;
    private final GatedCallFactory factory;
    private final Executor executor;

    public DirectionsRequestHandler(ClientParamsService session, GatedCallFactory factory, Executor executor) {
        this.session = session;
        this.factory = factory;
        this.executor = executor;
    }

    public final RpcCall handleRequest(Request2 request) {
        ClientParamsStubService call;
        synchronized (this.session) {
            // The id write and the client() read share one lock, so another handler using the same
            // session cannot slip its ids in between them.
            this.session.requestBuilder().defaultIds = request.getOptions().defaultIds;
            call = this.session.client();
        }
        // Runs outside the lock. The result is whatever the gated call returns, which is
        // NotCancelable when the gate refuses the request.
        return this.factory.wrap(call).executeOn(request.getProto(), request.getCallback(), this.executor);
    }
}
