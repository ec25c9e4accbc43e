/*
 * Builds the fixed request settings for user event RPCs once per instance and hands out
 * RequestChannel objects that use them. The constructor follows the same steps as the API quota
 * spec: client type, request options, retry policy, priority, request type, response parser and
 * response options. Each is built by copying a protobuf default instance, writing its fields
 * directly and calling build(). getRpcMethod and getChannel both create a new RequestChannel bound
 * to this object, and getRequestBuilder exposes the stored builder.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.messages6.RequestKind.Type;
import com.google.android.libraries.navigation.internal.messages6.StreetViewRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpcconfig.ClientType;
import com.google.android.libraries.navigation.internal.rpcconfig.Priority;
import com.google.android.libraries.navigation.internal.rpcconfig.RequestOptions;
import com.google.android.libraries.navigation.internal.rpcconfig.ResponseOptions;
import com.google.android.libraries.navigation.internal.rpcconfig.RetryPolicy;
import com.google.android.libraries.navigation.internal.rpcrequest.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpcrequest.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ProtoField2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

final class UserEventRequestProvider implements RequestChannelFactory {
    /**
     * These fields are only stored and nothing in this class reads them, but each RequestChannel
     * is given this object.
     */
    public final DataProvider<RpcChannel> eventProvider;
    public final ThreadSpecs clientConfig;
    /**
     * References the builder from RequestBuilderImpl.create(); later settings go on the steps that
     * withRetryPolicy and withPriority return.
     */
    public RequestBuilderStep requestBuilder;

    UserEventRequestProvider(DataProvider<RpcChannel> eventProvider, ThreadSpecs clientConfig) {
        this.eventProvider = eventProvider;
        this.clientConfig = clientConfig;

        RequestBuilderStep builder = RequestBuilderImpl.create();
        requestBuilder = builder;
        // USER_EVENT_3_REQUEST is held here and only written to the builder after the priority
        // step.
        Type requestType = Type.USER_EVENT_3_REQUEST;
        builder.clientType = ClientType.GMM_API;


        // Request options: every flag cleared.
        RequestOptions.Builder optionsBuilder =
                (RequestOptions.Builder) RequestOptions.DEFAULT_INSTANCE.newBuilder();
        // Under copy-on-write, the builder's message has to be mutable before fields are written
        // directly, and ensureMutable may replace it, so the message is fetched from the builder
        // again after each check.
        if (!optionsBuilder.message.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageA = optionsBuilder.message;
        RequestOptions optionsA = (RequestOptions) messageA;
        // Writing a value also ORs in the field's presence bit, so a false or zero value is still
        // recorded as set; 0x40 pairs with isCacheEnabled.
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
        // Unlike the API quota spec, isRetry is false here, so every boolean option is false yet
        // still marked present.
        optionsE.isRetry = false;
        if (!messageE.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageF = optionsBuilder.message;
        RequestOptions optionsF = (RequestOptions) messageF;
        optionsF.bitField0 |= 4;
        optionsF.isStreaming = false;
        RequestOptions.Category category = RequestOptions.Category.UNSPECIFIED;
        if (!messageF.isMutable()) {
            optionsBuilder.ensureMutable();
        }
        ProtoMessage messageG = optionsBuilder.message;
        RequestOptions optionsG = (RequestOptions) messageG;
        optionsG.category = category.value;
        // By the time isFallback is written with bit 0x10, the low eight presence bits 0x01
        // through 0x80 are all set, so bitField0 has 0xFF in its low byte.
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
        // The retry policy sets maxRetries 0, backoffMode 1, a 100 ms initial delay and a 180000
        // ms (3 minute) timeout, against backoffMode 2 and 30000 ms in the API quota spec.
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
        retryB.backoffMode = 1;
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
        retryOptions.timeoutMillis = 180000L;
        // The step returned here, not builder, is the one that the priority and all later settings
        // go on.
        RequestBuilderStep builderB = builder.withRetryPolicy((RetryPolicy) retryBuilder.build());


        // Priority, request type and response parser.
        Priority.Builder priorityBuilder =
                (Priority.Builder) Priority.DEFAULT_INSTANCE.newBuilder();
        if (!priorityBuilder.message.isMutable()) {
            priorityBuilder.ensureMutable();
        }
        Priority priority = (Priority) priorityBuilder.message;
        priority.bitField0 |= 1;
        // The priority is level 0 with presence bit 1.
        priority.level = 0;
        RequestBuilderStep builderC = builderB.withPriority((Priority) priorityBuilder.build());
        builderC.requestType = requestType;
        // The parser comes from the default instance of StreetViewRequest.RouteResponse2 via
        // dynamicMethod, which ties responses to that message type.
        builderC.parser = (Parser2) StreetViewRequest.RouteResponse2.DEFAULT_INSTANCE.dynamicMethod(
                ProtoField2.newBuilderMethod, null);


        // Response options.
        ResponseOptions.Builder responseBuilder =
                (ResponseOptions.Builder) ResponseOptions.DEFAULT_INSTANCE.newBuilder();
        ResponseOptions.Compression compression = ResponseOptions.Compression.DEFAULT;
        if (!responseBuilder.message.isMutable()) {
            responseBuilder.ensureMutable();
        }
        // Compression DEFAULT is stored as its number with bit 2, then sizeLimit 0 with bit 4,
        // before the built message is set as the step's response options.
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
        // This gives the same result as getChannel: a fresh RequestChannel on each call, with
        // nothing cached.
        return newRequestHandler();
    }

    /**
     * This method is private, so the only ways to get a channel are getRpcMethod and getChannel.
     */
    private final RequestChannel newRequestHandler() {
        return new RequestChannel(this);
    }

    @Override
    public final RequestChannelApi getChannel() {
        return newRequestHandler();
    }

    @Override
    public final RequestBuilderStep getRequestBuilder() {
        return requestBuilder;
    }
}
