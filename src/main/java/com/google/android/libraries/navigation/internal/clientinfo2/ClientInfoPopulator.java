/*
 * Fills a trace ClientInfo builder with an optional latency value, a session client mode when the
 * environment reports projection, and an account type on every call. populate drives it all,
 * calling the LatencyPopulator, then getClientMode, then the overridable getAccountType. Nested
 * messages are changed by copying the current context and session into builders, editing the copy,
 * building it and writing it back, so fields already set survive. Subclasses can change only the
 * account source, because populate is final.
 */
package com.google.android.libraries.navigation.internal.clientinfo2;

import com.google.android.libraries.navigation.internal.hf.AccountType;
import com.google.android.libraries.navigation.internal.clientcontext.ClientContext;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoDecorator;
import com.google.android.libraries.navigation.internal.environment.ClientEnvironment;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.projection.ProjectionState;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.navstate.Session2;
import com.google.android.libraries.navigation.internal.tracelog.TraceMessage;

public class ClientInfoPopulator implements ClientInfoDecorator {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/jc/b");
    private final DataProvider<ClientEnvironment> environment;
    private final DataProvider<LatencyPopulator> latencyPopulator;

    ClientInfoPopulator(DataProvider<LatencyPopulator> dataProvider, DataProvider<ClientEnvironment> dataProvider2) {
        this.latencyPopulator = dataProvider;
        this.environment = dataProvider2;
    }

    /**
     * Returns "ANDROID_AUTO_PROJECTED" only when the environment has a projection state whose mode
     * equals 1; a missing state or any other mode yields null, and populate then skips the
     * client-context update.
     */
    private String getClientMode() {
        ProjectionState projectionState = this.environment.get().projectionState;
        if (projectionState == null || projectionState.mode != 1) {
            return null;
        }
        return "ANDROID_AUTO_PROJECTED";
    }

    /**
     * This base class reports UNKNOWN; subclasses override it to supply a real account type for
     * populate.
     */
    protected AccountType getAccountType() {
        return AccountType.UNKNOWN;
    }

    @Override
    public final void populate(TraceMessage.ClientInfo.Builder message, boolean includeLatency) {
        // Latency is written first and only when asked for, by the LatencyPopulator directly into
        // the same builder.
        if (includeLatency) {
            this.latencyPopulator.get().populate(message);
        }
        String clientMode = getClientMode();
        if (clientMode != null) {
            ClientContext.Data clientContext = ((TraceMessage.ClientInfo) message.instance).context;
            // Falls back to default instances at each level, so an unset context or session still
            // gives a message to copy from.
            ProtoMessage session = (clientContext == null ? ClientContext.Data.DEFAULT_INSTANCE : clientContext).session;
            if (session == null) {
                session = Session2.SessionState.DEFAULT_INSTANCE;
            }
            int newBuilder = ProtoMessage.Operations.NEW_BUILDER;
            // newBuilder followed by mergeFrom makes an editable copy holding every existing
            // session field, so only the client mode changes.
            ProtoMessage.Builder sessionBuilder = (Session2.SessionState.Builder) ((ProtoMessage.Builder) session.dynamicMethod(newBuilder, null)).mergeFrom(session);
            if (clientMode.equals("EMBEDDED")) {
                Session2.SessionState.ClientMode mode = Session2.SessionState.ClientMode.CLIENT_MODE_EMBEDDED;
                // copyOnWrite comes before any direct write to instance, so the write lands on a
                // mutable copy rather than on the built, immutable message.
                if (!sessionBuilder.instance.isMutable()) {
                    sessionBuilder.copyOnWrite();
                }
                Session2.SessionState sessionState = (Session2.SessionState) sessionBuilder.instance;
                sessionState.clientMode = mode.number;
                sessionState.bitField0 |= 2;
            } else if (clientMode.equals("ANDROID_AUTO_PROJECTED")) {
                Session2.SessionState.ClientMode mode = Session2.SessionState.ClientMode.CLIENT_MODE_PROJECTED;
                if (!sessionBuilder.instance.isMutable()) {
                    sessionBuilder.copyOnWrite();
                }
                Session2.SessionState sessionState = (Session2.SessionState) sessionBuilder.instance;
                sessionState.clientMode = mode.number;
                sessionState.bitField0 |= 2;
            }
            ProtoMessage contextMessage = ((TraceMessage.ClientInfo) message.instance).context;
            if (contextMessage == null) {
                contextMessage = ClientContext.Data.DEFAULT_INSTANCE;
            }
            // The context is copied the same way, keeping its other fields while the rebuilt
            // session replaces the old one.
            ProtoMessage.Builder contextBuilder = (ClientContext.Data.Builder) ((ProtoMessage.Builder) contextMessage.dynamicMethod(newBuilder, null)).mergeFrom(contextMessage);
            Session2.SessionState builtSession = (Session2.SessionState) sessionBuilder.build();
            if (!contextBuilder.instance.isMutable()) {
                contextBuilder.copyOnWrite();
            }
            ClientContext.Data contextData = (ClientContext.Data) contextBuilder.instance;
            // Null check before assigning the field.
            builtSession.getClass();
            contextData.session = builtSession;
            // Bit 8 records the session as present, just as bit 4 below marks the context and bit
            // 0x10 the account type.
            contextData.bitField0 |= 8;
            ClientContext.Data builtContext = (ClientContext.Data) contextBuilder.build();
            if (!message.instance.isMutable()) {
                message.copyOnWrite();
            }
            TraceMessage.ClientInfo clientInfo = (TraceMessage.ClientInfo) message.instance;
            builtContext.getClass();
            clientInfo.context = builtContext;
            clientInfo.bitField0 |= 4;
        }
        TraceMessage.ClientInfo.AccountTypeEnum accountType;
        // Maps by ordinal, so the result depends on the declaration order of AccountType: ordinals
        // 1, 2 and 3 become GOOGLE, INCOGNITO and SIGNED_OUT, and every other ordinal becomes
        // UNKNOWN_ACCOUNT_TYPE.
        switch (getAccountType().ordinal()) {
            case 1:
                accountType = TraceMessage.ClientInfo.AccountTypeEnum.GOOGLE;
                break;
            case 2:
                accountType = TraceMessage.ClientInfo.AccountTypeEnum.INCOGNITO;
                break;
            case 3:
                accountType = TraceMessage.ClientInfo.AccountTypeEnum.SIGNED_OUT;
                break;
            default:
                accountType = TraceMessage.ClientInfo.AccountTypeEnum.UNKNOWN_ACCOUNT_TYPE;
                break;
        }
        if (!message.instance.isMutable()) {
            message.copyOnWrite();
        }
        TraceMessage.ClientInfo clientInfo = (TraceMessage.ClientInfo) message.instance;
        clientInfo.accountType = accountType.number;
        clientInfo.bitField0 |= 0x10;
    }
}
