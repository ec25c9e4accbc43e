/*
 * Assembles the default call options for location-shift RPCs and hands out invokers that use them.
 * The constructor starts from a fresh MutableRpcOptions and marks it as a PAINT request. It then
 * fills style, throttle, retry and schedule messages, writing each into a proto builder field by
 * field and then calling build. get creates a new ProtoRpcInvoker, which reads channelProvider,
 * executors and config directly from this object. Anything changed through getConfig before get is
 * called therefore shapes the next invoker's options.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.proto.MessageParser;

final class RpcOptionsBuilder implements LocationShiftFixService {
    /**
     * Public so ProtoRpcInvoker can read it; stored as given, so no channel is obtained while the
     * options are being set up.
     */
    public final com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider;
    /**
     * Not final and public: the same mutable object getConfig returns and every ProtoRpcInvoker
     * constructor builds from, so edits between invoker creations take effect for later invokers.
     */
    public com.google.android.libraries.navigation.internal.rpcoptions.MutableRpcOptions config;
    public final com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors;

    // Builds the default call options: paint style, throttling, retry, response parser and schedule.
    RpcOptionsBuilder(com.google.android.libraries.navigation.internal.lazy.LazyValue<com.google.android.libraries.navigation.internal.rpc.RpcChannel> channelProvider, com.google.android.libraries.navigation.internal.threading.ThreadExecutors executors) {
        this.channelProvider = channelProvider;
        this.executors = executors;
        // kind and style are written directly on config; the later settings go through the objects
        // returned by withThrottle and withRetry.
        com.google.android.libraries.navigation.internal.rpcoptions.MutableRpcOptions options = com.google.android.libraries.navigation.internal.rpcoptions.RpcOptions.create();
        this.config = options;
        options.kind = com.google.android.libraries.navigation.internal.requestparams.RequestKind.PAINT;
        com.google.android.libraries.navigation.internal.style.ProtoMessage.Builder styleBuilder = com.google.android.libraries.navigation.internal.requestparams.PaintStyle.defaultInstance.newBuilder();
        // Every field write below follows one pattern: make sure the builder's message is mutable,
        // re-read builder.message and cast it to the concrete type, then OR a presence bit into
        // bitField0 and set the value. Re-reading after the check means each write goes to
        // whatever message the builder holds once it is mutable.
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle antiAliasStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        // Style bits used: 64 antiAlias, 1 visible, 8 dither, 2 blur, 32 fill, 4 stroke, 128
        // blendMode, 16 shadow. After all eight writes, bits 1 through 128 are set, so 255 is ORed
        // into bitField0. Only fill is true; the other booleans are written explicitly as false.
        antiAliasStyle.bitField0 |= 64;
        antiAliasStyle.antiAlias = false;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle visibilityStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        visibilityStyle.bitField0 |= 1;
        visibilityStyle.visible = false;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle ditherStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        ditherStyle.bitField0 |= 8;
        ditherStyle.dither = false;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle blurStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        blurStyle.bitField0 |= 2;
        blurStyle.blur = false;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle fillStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        fillStyle.bitField0 |= 32;
        fillStyle.fill = true;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle strokeStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        strokeStyle.bitField0 |= 4;
        strokeStyle.stroke = false;
        // blendMode holds the enum's numeric value rather than the enum object; here it is
        // UNSPECIFIED's number.
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle.BlendMode blendMode = com.google.android.libraries.navigation.internal.requestparams.PaintStyle.BlendMode.UNSPECIFIED;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle blendStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        blendStyle.blendMode = blendMode.number;
        blendStyle.bitField0 |= 128;
        if (!styleBuilder.message.isMutable()) {
            styleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.PaintStyle shadowStyle = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) styleBuilder.message;
        shadowStyle.bitField0 |= 16;
        shadowStyle.shadow = false;
        // The built message is cast through ProtoMessage to PaintStyle before being stored as
        // config's style.
        this.config.style = (com.google.android.libraries.navigation.internal.requestparams.PaintStyle) ((com.google.android.libraries.navigation.internal.style.ProtoMessage) styleBuilder.build());
        // Throttle fields are priority 0 under bit 8, intervalMillis 3 under bit 2, batchSize 100
        // under bit 1 and timeoutMillis 6000 under bit 4, so bitField0 gains 8|2|1|4 = 15.
        // timeoutMillis takes a long, hence 6000L.
        com.google.android.libraries.navigation.internal.style.ProtoMessage.Builder throttleBuilder = com.google.android.libraries.navigation.internal.requestparams.ThrottleParams.defaultInstance.newBuilder();
        if (!throttleBuilder.message.isMutable()) {
            throttleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.ThrottleParams priorityParams = (com.google.android.libraries.navigation.internal.requestparams.ThrottleParams) throttleBuilder.message;
        priorityParams.bitField0 |= 8;
        priorityParams.priority = 0;
        if (!throttleBuilder.message.isMutable()) {
            throttleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.ThrottleParams intervalParams = (com.google.android.libraries.navigation.internal.requestparams.ThrottleParams) throttleBuilder.message;
        intervalParams.bitField0 |= 2;
        intervalParams.intervalMillis = 3;
        if (!throttleBuilder.message.isMutable()) {
            throttleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.ThrottleParams batchParams = (com.google.android.libraries.navigation.internal.requestparams.ThrottleParams) throttleBuilder.message;
        batchParams.bitField0 |= 1;
        batchParams.batchSize = 100;
        if (!throttleBuilder.message.isMutable()) {
            throttleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.ThrottleParams timeoutParams = (com.google.android.libraries.navigation.internal.requestparams.ThrottleParams) throttleBuilder.message;
        timeoutParams.bitField0 |= 4;
        timeoutParams.timeoutMillis = 6000L;
        // withThrottle returns a MutableRpcOptions. Retry, headers, parser and schedule are then
        // applied to that returned object and to the one withRetry returns, not to config by name.
        com.google.android.libraries.navigation.internal.rpcoptions.MutableRpcOptions throttledConfig = this.config.withThrottle((com.google.android.libraries.navigation.internal.requestparams.ThrottleParams) ((com.google.android.libraries.navigation.internal.style.ProtoMessage) throttleBuilder.build()));
        com.google.android.libraries.navigation.internal.style.ProtoMessage.Builder retryBuilder = com.google.android.libraries.navigation.internal.requestparams.RetryParams.defaultInstance.newBuilder();
        if (!retryBuilder.message.isMutable()) {
            retryBuilder.makeMutable();
        }
        // maxAge is the only retry field written, flagged by bit 1.
        com.google.android.libraries.navigation.internal.requestparams.RetryParams retryParams = (com.google.android.libraries.navigation.internal.requestparams.RetryParams) retryBuilder.message;
        retryParams.bitField0 |= 1;
        retryParams.maxAge = 0;
        com.google.android.libraries.navigation.internal.rpcoptions.MutableRpcOptions retryConfig = throttledConfig.withRetry((com.google.android.libraries.navigation.internal.requestparams.RetryParams) ((com.google.android.libraries.navigation.internal.style.ProtoMessage) retryBuilder.build()));
        // headers is set explicitly to null.
        retryConfig.headers = null;
        // The parser comes from asking the LocationShiftResponse default instance for its
        // GENERATED dynamic method with a null argument, with the result cast to MessageParser.
        // This ties these options to LocationShiftResponse messages.
        retryConfig.parser = (MessageParser) com.google.android.libraries.navigation.internal.messages.LocationShiftResponse.defaultInstance.dynamicMethod(com.google.android.libraries.navigation.internal.style.ProtoMessage.MethodKind.GENERATED, (Object) null);
        // Schedule fields are mode set to DEFAULT's number under bit 2 and delay 0 under bit 4, so
        // bitField0 gains 6.
        com.google.android.libraries.navigation.internal.style.ProtoMessage.Builder scheduleBuilder = com.google.android.libraries.navigation.internal.requestparams.ScheduleParams.defaultInstance.newBuilder();
        com.google.android.libraries.navigation.internal.requestparams.ScheduleParams.Mode scheduleMode = com.google.android.libraries.navigation.internal.requestparams.ScheduleParams.Mode.DEFAULT;
        if (!scheduleBuilder.message.isMutable()) {
            scheduleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.ScheduleParams modeParams = (com.google.android.libraries.navigation.internal.requestparams.ScheduleParams) scheduleBuilder.message;
        modeParams.mode = scheduleMode.number;
        modeParams.bitField0 |= 2;
        if (!scheduleBuilder.message.isMutable()) {
            scheduleBuilder.makeMutable();
        }
        com.google.android.libraries.navigation.internal.requestparams.ScheduleParams delayParams = (com.google.android.libraries.navigation.internal.requestparams.ScheduleParams) scheduleBuilder.message;
        delayParams.bitField0 |= 4;
        delayParams.delay = 0;
        retryConfig.schedule = (com.google.android.libraries.navigation.internal.requestparams.ScheduleParams) ((com.google.android.libraries.navigation.internal.style.ProtoMessage) scheduleBuilder.build());
    }

    /**
     * Builds a separate invoker on every call; none is cached.
     */
    private final ProtoRpcInvoker createInvoker() {
        return new ProtoRpcInvoker(this);
    }

    /**
     * Returns a fresh ProtoRpcInvoker typed as the general RpcClient. Repeated calls yield
     * distinct clients, each built from config as it stands at that moment.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rpc.RpcClient get() {
        return createInvoker();
    }

    /**
     * Returns the config field itself, so callers edit the same object that later invokers build
     * from.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rpcoptions.MutableRpcOptions getConfig() {
        return this.config;
    }
}
