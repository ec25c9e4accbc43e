/*
 * Chooses a transport for each request by the endpoint type in its builder config. Mobile SDKs
 * requests get a ProjectPropertiesRpcProvider that posts to the fixed getProjectProperties address
 * using this provider's Cronet engine, clock and executor. Every other type gets a launcher that
 * fails at once with a fixed message. The request message itself plays no part in the choice.
 */
package com.google.android.libraries.navigation.internal.usage3;

import com.google.android.libraries.navigation.internal.endpoint.EndpointType;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.startup.RequestOptions;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.transport.Launcher;
import com.google.android.libraries.navigation.internal.transport.TransportProvider;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/** Provides rpc for mapsmobilesdks.googleapis.com endpoint type. */
public final class MobileSdksRpcProvider implements TransportProvider {
    private final CronetEngine engine;
    private final Clock clock;
    private final Executor executor;

    MobileSdksRpcProvider(CronetEngine engine, Clock clock, Executor executor) {
        this.engine = engine;
        this.clock = clock;
        this.executor = executor;
    }

    @Override
    public <S extends MessageLite> Launcher<S> createTransport(
            MessageLite request, RequestOptions opts, RequestBuilderImpl config) {
        // Calling equals on the constant keeps a null endpointType from throwing; such a request
        // simply takes the failing branch.
        if (EndpointType.MAPS_MOBILE_SDKS.equals(config.endpointType)) {
            // Every launcher returned here shares the same engine, clock and executor; only the
            // request options change from call to call.
            return new ProjectPropertiesRpcProvider<S>(
                    clock,
                    engine,
                    executor,
                    opts,
                    "https://mapsmobilesdks-pa.googleapis.com/maps/api/sdks:getProjectProperties");
        }

        // Any other endpoint type fails.
        return new ErrorRpcProvider<S>(
                "The EnpointType of the request is not supported by "
                        + "MapsMobileSdksServiceProtocolRpcProvider.");
    }
}
