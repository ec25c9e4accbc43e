/*
 * Defines a message holding a detail and a number, serviced through dynamicMethod, a switch over
 * numbered operations. Class loading creates DEFAULT_INSTANCE and then registers it with
 * ProtoMessage; Builder starts from that same instance, and the parser is created once on first
 * request and cached.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ProtoEleven extends ProtoMessage<ProtoEleven, Builder> implements MessageLiteOrBuilder {
    public static final ProtoEleven DEFAULT_INSTANCE = new ProtoEleven();
    /**
     * Volatile so the double-checked lock in dynamicMethod hands other threads a fully built
     * parser.
     */
    private static volatile Parser2<ProtoEleven> PARSER;
    public ParkingSessionDetails detail_;
    public int number_;
    /**
     * Starts at 2 and keeps it until case 1 stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private ProtoEleven() {
    }

    // Generated-message operations, selected by index.
    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg0) {
        // Shifts requests to 0-based cases: request 6 lands on case 5 and returns the shared
        // default, while any value outside 1 to 7 reaches the default and throws.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // A null argument stores 0 and any non-null argument stores 1.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoEleven();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<ProtoEleven> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoEleven.class) {
                        parser = PARSER;
                        // Rechecks under the class lock, since another thread may have made the
                        // parser while this one waited.
                        if (parser == null) {
                            ProtoMessage.DefaultInstanceParser defaultInstanceParser = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceParser;
                            parser = defaultInstanceParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is set, because static initializers run in textual order.
        ProtoMessage.registerDefaultInstance(ProtoEleven.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<ProtoEleven, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ProtoEleven.DEFAULT_INSTANCE);
        }
    }
}
