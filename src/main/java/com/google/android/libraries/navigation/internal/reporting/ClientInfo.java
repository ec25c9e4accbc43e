/*
 * Defines a protobuf-lite message holding an AppInfo2 in `details` and an int version;
 * ReportEnvelope carries it as clientInfo. Its dynamicMethod answers the protobuf runtime's
 * shifted operation codes in the same way as the other reporting messages, handing out the
 * registered default instance, fresh instances, builders and one lazily built parser.
 */
package com.google.android.libraries.navigation.internal.reporting;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.ClientInfoBuilder> implements MessageLiteOrBuilder {
    public static final class ClientInfoBuilder extends GeneratedMessageLite.Builder<ClientInfo, ClientInfoBuilder> implements MessageLiteOrBuilder {
        ClientInfoBuilder() {
            // defaultInstance is declared further down, but this constructor runs only after class
            // initialization, so the builder always starts from the registered instance.
            super(defaultInstance);
        }
    }

    public AppInfo2 details;
    private static volatile Parser<ClientInfo> parser;
    public int version;
    public static final ClientInfo defaultInstance = new ClientInfo();
    /**
     * Starts at 2, a value that case 1 never writes, so an unset memo can be told apart from a
     * stored result.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, defaultInstance);
    }

    private ClientInfo() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // A code of 6 maps to case 5 and returns the shared default instance; unknown codes throw.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "", new Object[]{"", ""});
            case 3:
                return new ClientInfo();
            case 4:
                return new ClientInfoBuilder();

            case 5:
                return defaultInstance;
            case 6:
                // The field is volatile, so a parser published inside the lock is fully visible to
                // threads that take the unlocked path.
                if (parser == null) {
                    synchronized (ClientInfo.class) {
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
