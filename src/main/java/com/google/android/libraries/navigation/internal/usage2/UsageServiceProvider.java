/*
 * Holds the fixed request configuration for the usage service and creates UsageServiceStub
 * instances from it. The constructor assembles a RequestBuilderStep once. It sets the server type,
 * a RequestFlags message, a RequestTiming message, a RequestLevel, a null extension, a response
 * parser obtained through ad_2 and a RequestMode. Each stub reads channelProvider, serverConfig
 * and channelOptions from this object when it is created and calls build() on the options. Changes
 * made to channelOptions after construction therefore reach only stubs created afterwards.
 */
package com.google.android.libraries.navigation.internal.usage2;

import com.google.android.libraries.navigation.internal.style.ad_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.request.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.requestconfig.RequestFlags;
import com.google.android.libraries.navigation.internal.requestconfig.RequestLevel;
import com.google.android.libraries.navigation.internal.requestconfig.RequestMode;
import com.google.android.libraries.navigation.internal.requestconfig.RequestTiming;
import com.google.android.libraries.navigation.internal.requestconfig.ServerType;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

final class UsageServiceProvider implements RpcRequestSpec {
    /**
     * Kept as a supplier; stubs call it again on every send to get the channel.
     */
    public final a_2<RpcChannel> channelProvider;
    /**
     * Not final; a stub calls build() on it when created, so it must be fully configured by then.
     */
    public RequestBuilderStep channelOptions;
    /**
     * Passed to each stub, which uses it to choose the callback executor.
     */
    public final ThreadSpecs serverConfig;

    UsageServiceProvider(a_2<RpcChannel> dataProvider, ThreadSpecs threadSpecs) {
        this.channelProvider = dataProvider;
        this.serverConfig = threadSpecs;
        RequestBuilderStep options = RequestBuilderImpl.newBuilder();
        this.channelOptions = options;
        options.serverType = ServerType.NAV_SDK_USAGE_SERVER;
        // Each write below follows one pattern: guard with b.y() and o(), then set a value and OR
        // a matching bit into presenceBits, for example option40 with 64 and option01 with 1.
        RequestFlags.Builder flagsBuilder = RequestFlags.DEFAULT_INSTANCE.o();
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags1 = (RequestFlags) flagsBuilder.b;
        flags1.presenceBits |= 64;
        flags1.option40 = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags2 = (RequestFlags) flagsBuilder.b;
        flags2.presenceBits |= 1;
        flags2.option01 = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags3 = (RequestFlags) flagsBuilder.b;
        flags3.presenceBits |= 8;
        flags3.option08 = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags4 = (RequestFlags) flagsBuilder.b;
        flags4.presenceBits |= 2;
        flags4.option02 = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags5 = (RequestFlags) flagsBuilder.b;
        flags5.presenceBits |= 32;
        flags5.option20 = true;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags6 = (RequestFlags) flagsBuilder.b;
        flags6.presenceBits |= 4;
        flags6.option04 = false;
        RequestFlags.Mode mode = RequestFlags.Mode.UNSPECIFIED;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags7 = (RequestFlags) flagsBuilder.b;
        // The mode is stored by its number, not as the enum, and marked with bit 128.
        flags7.mode = mode.number;
        flags7.presenceBits |= 128;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        RequestFlags flags8 = (RequestFlags) flagsBuilder.b;
        flags8.presenceBits |= 16;
        flags8.option10 = true;
        // The eight flag writes OR in 64, 1, 8, 2, 32, 4, 128 and 16, which together make 255, one
        // bit per field; m() then produces the message stored on options.
        options.flags = (RequestFlags) flagsBuilder.m();
        // Timing values use the same guard; bits 8, 2, 1 and 4 together make 15.
        RequestTiming.Builder timingBuilder = RequestTiming.DEFAULT_INSTANCE.o();
        if (!timingBuilder.b.y()) {
            timingBuilder.o();
        }
        RequestTiming timing1 = (RequestTiming) timingBuilder.b;
        timing1.presenceBits |= 8;
        timing1.value08 = 0;
        if (!timingBuilder.b.y()) {
            timingBuilder.o();
        }
        RequestTiming timing2 = (RequestTiming) timingBuilder.b;
        timing2.presenceBits |= 2;
        timing2.value02 = 2;
        if (!timingBuilder.b.y()) {
            timingBuilder.o();
        }
        RequestTiming timing3 = (RequestTiming) timingBuilder.b;
        timing3.presenceBits |= 1;
        timing3.value01 = 100;
        if (!timingBuilder.b.y()) {
            timingBuilder.o();
        }
        RequestTiming timing4 = (RequestTiming) timingBuilder.b;
        timing4.presenceBits |= 4;
        timing4.value04 = 30000L;
        // The remaining settings go on the step returned by setTiming, while channelOptions still
        // refers to options.
        RequestBuilderStep withTiming = options.setTiming((RequestTiming) timingBuilder.m());
        RequestLevel.Builder levelBuilder = RequestLevel.DEFAULT_INSTANCE.o();
        if (!levelBuilder.b.y()) {
            levelBuilder.o();
        }
        RequestLevel level = (RequestLevel) levelBuilder.b;
        level.presenceBits |= 1;
        level.value01 = 0;
        RequestBuilderStep withLevel = withTiming.setLevel((RequestLevel) levelBuilder.m());
        // extension and responseParser are set on the step returned by setLevel.
        withLevel.extension = null;
        withLevel.responseParser = (ct_2) ad_2.a.a(ap_2.g_2.g, null);
        RequestMode.Builder modeBuilder = RequestMode.DEFAULT_INSTANCE.o();
        // The type is recorded by its number with bit 2, and value04 is set to 0 with bit 4.
        RequestMode.Type type = RequestMode.Type.DEFAULT;
        if (!modeBuilder.b.y()) {
            modeBuilder.o();
        }
        RequestMode mode1 = (RequestMode) modeBuilder.b;
        mode1.type = type.number;
        mode1.presenceBits |= 2;
        if (!modeBuilder.b.y()) {
            modeBuilder.o();
        }
        RequestMode mode2 = (RequestMode) modeBuilder.b;
        mode2.presenceBits |= 4;
        mode2.value04 = 0;
        withLevel.requestMode = (RequestMode) modeBuilder.m();
    }

    @Override
    public final RpcMethod getService() {
        return createService();
    }

    @Override
    public final RequestBuilderStep getChannelOptions() {
        return this.channelOptions;
    }

    public final UsageServiceStub createService() {
        return new UsageServiceStub(this);
    }
}
