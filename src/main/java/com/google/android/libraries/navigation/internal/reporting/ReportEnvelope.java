/*
 * Defines the top-level report message: a ClientInfo, a DeviceInfo2 held in the field named
 * appInfo, a ServiceInfo and an int sequence. It is also exposed as a singular extension of
 * FlagMessage, so a FlagMessage can carry one envelope. The static block registers the default
 * instance first and then builds the extension from it. defaultInstance must therefore be declared
 * above that block. dynamicMethod dispatches the runtime's shifted operation codes like the other
 * messages.
 */
package com.google.android.libraries.navigation.internal.reporting;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class ReportEnvelope extends GeneratedMessageLite<ReportEnvelope, ReportEnvelope.ReportEnvelopeBuilder> implements MessageLiteOrBuilder {
    /**
     * Client-side details, each of which in turn carries an AppInfo2.
     */
    public ClientInfo clientInfo;

    public static final class ReportEnvelopeBuilder extends GeneratedMessageLite.Builder<ReportEnvelope, ReportEnvelopeBuilder> implements MessageLiteOrBuilder {
        ReportEnvelopeBuilder() {
            super(defaultInstance);
        }
    }

    private static volatile Parser<ReportEnvelope> parser;
    /**
     * Plain int; nothing here assigns it beyond parsing and builders.
     */
    public int sequence;
    public DeviceInfo2 appInfo;
    public ServiceInfo serviceInfo;
    private byte memoizedIsInitialized = 2;
    public static final ReportEnvelope defaultInstance = new ReportEnvelope();
    /**
     * Assigned only in the static block below, after registration, so it is final yet built from
     * the finished default instance.
     */
    public static final GeneratedMessageLite.GeneratedExtension<FlagMessage, ReportEnvelope> envelopeExtension;
    static {
        GeneratedMessageLite.registerDefaultInstance(ReportEnvelope.class, defaultInstance);
        // FlagMessage is the extended type, this class's default instance serves as both the
        // default value and the message prototype, no enum map is needed, and the number argument
        // is the field number the extension takes inside FlagMessage.
        envelopeExtension = GeneratedMessageLite.newSingularGeneratedExtension(FlagMessage.defaultInstance, defaultInstance, defaultInstance, null, 299174093, FieldType.MESSAGE, ReportEnvelope.class);
    }

    private ReportEnvelope() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 for a non-null argument and 0 for null, replacing the initial 2.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "", new Object[]{"", "", "", ""});
            case 3:
                return new ReportEnvelope();

            case 4:
                return new ReportEnvelopeBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The lazy parser is created under the class lock at most once; later calls return
                // the cached volatile value without locking.
                if (parser == null) {
                    synchronized (ReportEnvelope.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }
}
