/*
 * Holds the RPC channel provider, the thread specs and a request template for the device
 * registration call, and fills that template in once, in its constructor. Each stub returned by
 * getMethod or getStub is a new DeviceCapability that reads channelProvider, threadSpecs and
 * requestBuilder from this object when it is constructed. The template must therefore be complete
 * before any stub is made. The template carries the client source, the request type, a route
 * request, route options, a route config, a response parser and route settings.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.messages6.RequestMetadata;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.routeparams.ClientSource;
import com.google.android.libraries.navigation.internal.routeparams.RouteConfig;
import com.google.android.libraries.navigation.internal.routeparams.RouteOptions;
import com.google.android.libraries.navigation.internal.routeparams.RouteRequest;
import com.google.android.libraries.navigation.internal.routeparams.RouteSettings;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

final class LoginInfo implements ClientParamsService {
    public final DataProvider<RpcChannel> channelProvider;
    public final ThreadSpecs threadSpecs;
    /**
     * Public and not final. DeviceCapability builds from whatever this field holds when the stub
     * is constructed.
     */
    public RequestBuilderStep requestBuilder;

    LoginInfo(DataProvider<RpcChannel> channelProvider, ThreadSpecs threadSpecs) {
        this.channelProvider = channelProvider;
        this.threadSpecs = threadSpecs;
        RequestBuilderStep builder = RequestBuilderImpl.newBuilder();
        this.requestBuilder = builder;
        // This value is held in a local and only stored on the configured step after the route
        // options and route config have been attached.
        RequestMetadata.RequestType requestType = RequestMetadata.RequestType.TACTILE_DIRECTIONS_REQUEST;
        builder.clientSource = ClientSource.GMM_API;

        // Every field write first makes sure the builder holds a mutable copy of its message.
        RouteRequest.Builder routeRequestBuilder = (RouteRequest.Builder) RouteRequest.DEFAULT_INSTANCE.createBuilder();
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        RouteRequest routeRequest = (RouteRequest) routeRequestBuilder.instance;
        // Each setter ORs the field's presence bit into bitField0 as well as storing the value, so
        // a field set to false is still marked present.
        routeRequest.bitField0 |= 0x40;
        routeRequest.returnPolyline = true;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        routeRequest.bitField0 |= 1;
        // Alternates, lanes, traffic, tolls and incidents are set off, while polyline and steps
        // are set on.
        routeRequest.returnAlternates = false;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        routeRequest.bitField0 |= 8;
        routeRequest.returnLanes = false;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        routeRequest.bitField0 |= 2;
        routeRequest.returnTraffic = false;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        routeRequest.bitField0 |= 0x20;
        routeRequest.returnSteps = true;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        routeRequest.bitField0 |= 4;
        routeRequest.returnTolls = false;
        RouteRequest.Variant variant = RouteRequest.Variant.UNSPECIFIED;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        // The enum is stored as its number, and bit 0x80 marks the variant as set even though the
        // value is UNSPECIFIED.
        routeRequest.variant = variant.number;
        routeRequest.bitField0 |= 0x80;
        if (!routeRequestBuilder.instance.isMutable()) {
            routeRequestBuilder.copyOnWrite();
        }
        routeRequest = (RouteRequest) routeRequestBuilder.instance;
        routeRequest.bitField0 |= 0x10;
        routeRequest.returnIncidents = false;
        builder.routeRequest = (RouteRequest) routeRequestBuilder.build();

        RouteOptions.Builder optionsBuilder = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
        if (!optionsBuilder.instance.isMutable()) {
            optionsBuilder.copyOnWrite();
        }
        RouteOptions routeOptions = (RouteOptions) optionsBuilder.instance;
        routeOptions.bitField0 |= 8;
        // The options are a 5000 ms retry interval, 2 max attempts, 100 max results and a 30000 ms
        // timeout, each with its own presence bit: 8, 2, 1 and 4.
        routeOptions.retryIntervalMillis = 5000;
        if (!optionsBuilder.instance.isMutable()) {
            optionsBuilder.copyOnWrite();
        }
        routeOptions = (RouteOptions) optionsBuilder.instance;
        routeOptions.bitField0 |= 2;
        routeOptions.maxAttempts = 2;
        if (!optionsBuilder.instance.isMutable()) {
            optionsBuilder.copyOnWrite();
        }
        routeOptions = (RouteOptions) optionsBuilder.instance;
        routeOptions.bitField0 |= 1;
        routeOptions.maxResults = 100;
        if (!optionsBuilder.instance.isMutable()) {
            optionsBuilder.copyOnWrite();
        }
        routeOptions = (RouteOptions) optionsBuilder.instance;
        routeOptions.bitField0 |= 4;
        routeOptions.timeoutMillis = 30000L;
        // withRouteOptions returns a step, and the later settings go to that returned step
        // (withOptions, then configured); this.requestBuilder still refers to the object created
        // by newBuilder.
        RequestBuilderStep withOptions = builder.withRouteOptions((RouteOptions) optionsBuilder.build());

        RouteConfig.Builder configBuilder = (RouteConfig.Builder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
        if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
        }
        RouteConfig routeConfig = (RouteConfig) configBuilder.instance;
        routeConfig.bitField0 |= 1;
        // startIndex is 0, but bit 1 is set, so the field is still marked present.
        routeConfig.startIndex = 0;
        RequestBuilderStep configured = withOptions.withRouteConfig((RouteConfig) configBuilder.build());
        configured.requestType = requestType;
        // The parser comes from RegisteredRouteToken's default instance through GET_PARSER, so
        // responses are parsed as RegisteredRouteToken, the same type that DeviceCapability's
        // callback expects.
        configured.responseParser = (Parser2) RoutingProtos.RegisteredRouteToken.DEFAULT_INSTANCE
                .dynamicMethod(ProtoMessage.DynamicMethod.GET_PARSER, null);

        RouteSettings.Builder settingsBuilder = (RouteSettings.Builder) RouteSettings.DEFAULT_INSTANCE.createBuilder();
        RouteSettings.Mode mode = RouteSettings.Mode.DEFAULT;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        RouteSettings routeSettings = (RouteSettings) settingsBuilder.instance;
        // Mode DEFAULT is stored as its enum number under bit 2, and level 0 under bit 4; bit 1 of
        // RouteSettings is left unset.
        routeSettings.mode = mode.number;
        routeSettings.bitField0 |= 2;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        routeSettings = (RouteSettings) settingsBuilder.instance;
        routeSettings.bitField0 |= 4;
        routeSettings.level = 0;
        configured.routeSettings = (RouteSettings) settingsBuilder.build();
    }

    private final DeviceCapability newStub() {
        return new DeviceCapability(this);
    }

    @Override
    public final RpcMethod getMethod() {
        // getMethod and getStub each create a new DeviceCapability, so every caller gets its own
        // stub.
        return newStub();
    }

    @Override
    public final RequestBuilderStep getRequestBuilder() {
        return this.requestBuilder;
    }

    @Override
    public final ClientParamsStubService getStub() {
        return newStub();
    }
}
