/*
 * Holds a channel supplier, executor specs and a request step, and hands all three to RpcCaller.
 * The constructor fills in every request setting: it builds a ClientRequest, a TimeoutConfig, a
 * RetryConfig and Options through protobuf-style builders, chains them onto the step, and adds a
 * LayerList parser for responses. createCaller() and method() each return a new RpcCaller, which
 * calls build() on the current step when it is constructed.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.api.ApiProto.LayerList;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.params.ClientRequest;
import com.google.android.libraries.navigation.internal.params.Options;
import com.google.android.libraries.navigation.internal.params.Origin;
import com.google.android.libraries.navigation.internal.params.RetryConfig;
import com.google.android.libraries.navigation.internal.params.TimeoutConfig;
import com.google.android.libraries.navigation.internal.reporting.RequestInfo;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ProtoField2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

final class RequestBuilder2 implements RpcRequestSpec {
    public final DataProvider<RpcChannel> channelProvider;
    public final ThreadSpecs executors;
    /**
     * Public and non-final, so it can be swapped out; an RpcCaller reads it only when constructed,
     * so a later swap reaches only callers created after it.
     */
    public RequestBuilderStep request;

    RequestBuilder2(DataProvider<RpcChannel> channelProvider, ThreadSpecs threadSpecs) {
        this.channelProvider = channelProvider;
        this.executors = threadSpecs;
        // Fixed request settings used for every call made through this spec.
        RequestBuilderStep create = RequestBuilderImpl.create();
        this.request = create;
        // Kept in a local and only assigned at the end of the retry chain, to the step returned by
        // withRetry.
        RequestInfo.Kind kind = RequestInfo.Kind.RESOURCE_REQUEST;
        create.origin = Origin.GMM_API;
        ClientRequest.Builder builder = (ClientRequest.Builder) ClientRequest.DEFAULT_INSTANCE.newBuilder();
        // Every field write below follows the same pattern: make sure the builder's message is
        // mutable, then set the value and its presence bit in bitField0. Each bit marks that field
        // as explicitly set, so even a false or zero value counts as present.
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        ClientRequest clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 64;
        clientRequest.cacheOnly = false;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 1;
        clientRequest.retry = false;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 8;
        clientRequest.prefetch = false;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 2;
        clientRequest.batch = false;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 32;
        // fresh is the only ClientRequest flag set to true; cacheOnly, retry, prefetch, batch,
        // noCache and background are all set to false.
        clientRequest.fresh = true;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 4;
        clientRequest.noCache = false;
        ClientRequest.Mode mode = ClientRequest.Mode.UNSPECIFIED;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        // The enum is stored by its number, and bit 128 records that mode is set.
        clientRequest.mode = mode.number;
        clientRequest.bitField0 |= 128;
        if (!builder.message.isMutable()) {
            builder.ensureMutable();
        }
        clientRequest = (ClientRequest) builder.message;
        clientRequest.bitField0 |= 16;
        clientRequest.background = false;
        // The built ClientRequest goes straight onto the step from create(), before timeouts and
        // retry are chained.
        create.request = (ClientRequest) builder.build();
        TimeoutConfig.Builder builder2 = (TimeoutConfig.Builder) TimeoutConfig.DEFAULT_INSTANCE.newBuilder();
        if (!builder2.message.isMutable()) {
            builder2.ensureMutable();
        }
        TimeoutConfig timeoutConfig = (TimeoutConfig) builder2.message;
        timeoutConfig.bitField0 |= 8;
        // maxRetries 0, strategy stored as the raw value 3, maxItems 100 and a timeout of 30000 ms
        // (30 seconds).
        timeoutConfig.maxRetries = 0;
        if (!builder2.message.isMutable()) {
            builder2.ensureMutable();
        }
        timeoutConfig = (TimeoutConfig) builder2.message;
        timeoutConfig.bitField0 |= 2;
        timeoutConfig.strategy = 3;
        if (!builder2.message.isMutable()) {
            builder2.ensureMutable();
        }
        timeoutConfig = (TimeoutConfig) builder2.message;
        timeoutConfig.bitField0 |= 1;
        timeoutConfig.maxItems = 100;
        if (!builder2.message.isMutable()) {
            builder2.ensureMutable();
        }
        timeoutConfig = (TimeoutConfig) builder2.message;
        timeoutConfig.bitField0 |= 4;
        timeoutConfig.timeoutMillis = 30000L;
        // From here on, settings go to the steps returned by withTimeouts and withRetry;
        // this.request still holds the step from create().
        RequestBuilderStep withTimeouts = create.withTimeouts((TimeoutConfig) builder2.build());
        RetryConfig.Builder builder3 = (RetryConfig.Builder) RetryConfig.DEFAULT_INSTANCE.newBuilder();
        if (!builder3.message.isMutable()) {
            builder3.ensureMutable();
        }
        RetryConfig retryConfig = (RetryConfig) builder3.message;
        retryConfig.bitField0 |= 1;
        // attempts is set to 0 explicitly, with its presence bit, rather than left unset.
        retryConfig.attempts = 0;
        RequestBuilderStep withRetry = withTimeouts.withRetry((RetryConfig) builder3.build());
        withRetry.kind = kind;
        // The parser comes from the LayerList default instance, which matches the response type of
        // ApiRpcSpec.
        withRetry.parser = (Parser2) LayerList.DEFAULT_INSTANCE.dynamicMethod(ProtoField2.PARSER, null);
        Options.Builder builder4 = (Options.Builder) Options.DEFAULT_INSTANCE.newBuilder();
        Options.Level level = Options.Level.DEFAULT;
        if (!builder4.message.isMutable()) {
            builder4.ensureMutable();
        }
        Options options = (Options) builder4.message;
        // level DEFAULT is stored by number with bit 2, and flags 0 with bit 4.
        options.level = level.number;
        options.bitField0 |= 2;
        if (!builder4.message.isMutable()) {
            builder4.ensureMutable();
        }
        options = (Options) builder4.message;
        options.bitField0 |= 4;
        options.flags = 0;
        withRetry.options = (Options) builder4.build();
    }

    /**
     * Each call returns a fresh RpcCaller; nothing is cached, so each one builds the request
     * again.
     */
    public final RpcCaller createCaller() {
        return new RpcCaller(this);
    }

    @Override
    public final RpcMethod method() {
        // Delegates to createCaller(), so each call to method() also yields a new caller.
        return createCaller();
    }

    @Override
    public final RequestBuilderStep step() {
        // Returns the live field rather than a copy, so changes made to it reach any caller built
        // afterwards.
        return this.request;
    }
}
