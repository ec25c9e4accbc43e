/*
 * Builds the fixed request settings for API quota event RPCs once per instance and hands out
 * invokers that use them. The constructor fills a RequestBuilderStep with the client type, request
 * options, a retry policy, a priority, the request type, a response parser and response options.
 * Each of these is made by copying a protobuf default instance into a builder, writing its fields
 * directly and calling build(). getRequestBuilder exposes the stored builder, while getRpcMethod
 * and newRequestHandler each return a new RpcInvoker bound to this object, so all invokers from
 * one instance share the same settings.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.eventmessages.EventMessages.Empty;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.messages6.RequestKind.Type;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.rpcconfig.ClientType;
import com.google.android.libraries.navigation.internal.rpcconfig.Priority;
import com.google.android.libraries.navigation.internal.rpcconfig.RequestOptions;
import com.google.android.libraries.navigation.internal.rpcconfig.RequestOptions.Category;
import com.google.android.libraries.navigation.internal.rpcconfig.ResponseOptions;
import com.google.android.libraries.navigation.internal.rpcconfig.ResponseOptions.Compression;
import com.google.android.libraries.navigation.internal.rpcconfig.RetryPolicy;
import com.google.android.libraries.navigation.internal.rpcrequest.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpcrequest.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ProtoField2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

final class ApiQuotaRequestProvider implements RpcRequestSpec {
    /**
     * The channel source and thread settings are only stored here and never read in this class;
     * they stay reachable through this instance, which is passed to each RpcInvoker.
     */
    public final DataProvider<RpcChannel> eventProvider;
    public final ThreadSpecs clientConfig;
    /**
     * Holds the first builder created in the constructor; the retry, priority, type, parser and
     * response settings are written to the steps returned by withRetryPolicy and withPriority.
     */
    public RequestBuilderStep requestBuilder;

    ApiQuotaRequestProvider(DataProvider<RpcChannel> eventProvider, ThreadSpecs clientConfig) {
        this.eventProvider = eventProvider;
        this.clientConfig = clientConfig;

        RequestBuilderStep builder = RequestBuilderImpl.create();
        requestBuilder = builder;
        // The request type is captured here but only assigned to the builder after the priority
        // step.
        Type requestType = Type.API_QUOTA_EVENT_REQUEST;
        builder.clientType = ClientType.GMM_API;


        // Request options: only the 0x20 flag is set.
        RequestOptions.Builder optionsBuilder =
                (RequestOptions.Builder) RequestOptions.DEFAULT_INSTANCE.newBuilder();
        // Protobuf builders use copy-on-write, so the builder's message must be mutable before any
        // direct field write; ensureMutable may swap in a fresh copy, which is why the message is
        // read from the builder again after every check instead of reusing the earlier reference.
        if (!optionsBuilder.message.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageA = optionsBuilder.message;
        RequestOptions optionsA = (RequestOptions) messageA;
        // Each write pairs a field value with its presence bit in bitField0, so the field counts
        // as explicitly set even when its value is false or zero; here bit 0x40 goes with
        // isCacheEnabled.
        optionsA.bitField0 |= 0x40;
        optionsA.isCacheEnabled = false;
        if (!messageA.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageB = optionsBuilder.message;
        RequestOptions optionsB = (RequestOptions) messageB;
        optionsB.bitField0 |= 1;
        optionsB.isEnabled = false;
        if (!messageB.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageC = optionsBuilder.message;
        RequestOptions optionsC = (RequestOptions) messageC;
        optionsC.bitField0 |= 8;
        optionsC.isSecure = false;
        if (!messageC.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageD = optionsBuilder.message;
        RequestOptions optionsD = (RequestOptions) messageD;
        optionsD.bitField0 |= 2;
        optionsD.isBackground = false;
        if (!messageD.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageE = optionsBuilder.message;
        RequestOptions optionsE = (RequestOptions) messageE;
        optionsE.bitField0 |= 0x20;
        // isRetry is the one option set to true; every other boolean option is written as false
        // but is still marked present.
        optionsE.isRetry = true;
        if (!messageE.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageF = optionsBuilder.message;
        RequestOptions optionsF = (RequestOptions) messageF;
        optionsF.bitField0 |= 4;
        optionsF.isStreaming = false;
        Category category = Category.UNSPECIFIED;
        if (!messageF.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageG = optionsBuilder.message;
        RequestOptions optionsG = (RequestOptions) messageG;
        optionsG.category = category.value;
        // Category UNSPECIFIED is stored as its numeric value with presence bit 0x80; once
        // isFallback adds bit 0x10, all eight low bits 0x01 through 0x80 are set, so the low byte
        // of bitField0 is 0xFF.
        optionsG.bitField0 |= 0x80;
        if (!messageG.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        RequestOptions cachedOptions = (RequestOptions) optionsBuilder.message;
        cachedOptions.bitField0 |= 0x10;
        cachedOptions.isFallback = false;
        builder.options = (RequestOptions) optionsBuilder.build();


        // Retry policy.
        RetryPolicy.Builder retryBuilder =
                (RetryPolicy.Builder) RetryPolicy.DEFAULT_INSTANCE.newBuilder();
        if (!retryBuilder.message.isMutable()) {
            retryBuilder.ensureMutable();
        }
        // The retry policy sets maxRetries 0, backoffMode 2, a 100 ms initial delay and a 30000 ms
        // (30 s) timeout, with presence bits 8, 2, 1 and 4 respectively.
        ProtoMessage retryMsgA = retryBuilder.message;
        RetryPolicy retryA = (RetryPolicy) retryMsgA;
        retryA.bitField0 |= 8;
        retryA.maxRetries = 0;
        if (!retryMsgA.isMutable()) {
            retryBuilder.ensureMutable();
        }
        ProtoMessage retryMsgB = retryBuilder.message;
        RetryPolicy retryB = (RetryPolicy) retryMsgB;
        retryB.bitField0 |= 2;
        retryB.backoffMode = 2;
        if (!retryMsgB.isMutable()) {
            retryBuilder.ensureMutable();
        }
        ProtoMessage retryMsgC = retryBuilder.message;
        RetryPolicy retryC = (RetryPolicy) retryMsgC;
        retryC.bitField0 |= 1;
        retryC.initialDelayMillis = 100;
        if (!retryMsgC.isMutable()) {
            retryBuilder.ensureMutable();
        }
        RetryPolicy retryOptions = (RetryPolicy) retryBuilder.message;
        retryOptions.bitField0 |= 4;
        retryOptions.timeoutMillis = 30000L;
        // withRetryPolicy returns the step that the priority is chained onto; from here on
        // builderB and builderC are used instead of builder.
        RequestBuilderStep builderB = builder.withRetryPolicy((RetryPolicy) retryBuilder.build());


        // Priority, request type and response parser.
        Priority.Builder priorityBuilder =
                (Priority.Builder) Priority.DEFAULT_INSTANCE.newBuilder();
        if (!priorityBuilder.message.isMutable()) {
            priorityBuilder.ensureMutable();
        }
        Priority priority = (Priority) priorityBuilder.message;
        priority.bitField0 |= 1;
        // Priority level 0, marked present with bit 1, is the only priority field set.
        priority.level = 0;
        RequestBuilderStep builderC = builderB.withPriority((Priority) priorityBuilder.build());
        builderC.requestType = requestType;
        // The parser is obtained from the Empty message's default instance through dynamicMethod,
        // which ties the response type to Empty.
        builderC.parser = (Parser2) Empty.DEFAULT_INSTANCE.dynamicMethod(
                ProtoField2.newBuilderMethod, null);


        // Response options.
        ResponseOptions.Builder responseBuilder =
                (ResponseOptions.Builder) ResponseOptions.DEFAULT_INSTANCE.newBuilder();
        Compression compression = Compression.DEFAULT;
        if (!responseBuilder.message.isMutable()) {
            responseBuilder.ensureMutable();
        }
        // Compression DEFAULT is stored as its numeric value with bit 2, then sizeLimit 0 with bit
        // 4, and the built message becomes the step's response options.
        ProtoMessage responseMsgA = responseBuilder.message;
        ResponseOptions responseA = (ResponseOptions) responseMsgA;
        responseA.compression = compression.value;
        responseA.bitField0 |= 2;
        if (!responseMsgA.isMutable()) {
            responseBuilder.ensureMutable();
        }
        ResponseOptions responseOptions = (ResponseOptions) responseBuilder.message;
        responseOptions.bitField0 |= 4;
        responseOptions.sizeLimit = 0;
        builderC.responseOptions = (ResponseOptions) responseBuilder.build();
    }

    @Override
    public final RpcMethod getRpcMethod() {
        return newRequestHandler();
    }

    @Override
    public final RequestBuilderStep getRequestBuilder() {
        return requestBuilder;
    }

    /**
     * This method is also reached through ApiQuotaRequestHandlers.getRequestHandler; each invoker
     * receives this object and so shares its builder.
     */
    public final RpcInvoker newRequestHandler() {
        return new RpcInvoker(this);
    }
}
