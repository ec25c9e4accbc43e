/*
 * Defines an extendable message holding a number and a detail, serviced through dynamicMethod, a
 * switch over numbered operations. Class loading builds DEFAULT_INSTANCE and then registers it;
 * the extendable Builder starts from that instance, and the parser is built once on demand and
 * cached.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ProtoTwo extends ProtoMessage.ExtendableMessage<ProtoTwo, Builder> {

    public static final ProtoTwo DEFAULT_INSTANCE = new ProtoTwo();
    /**
     * Volatile so the double-checked lock in dynamicMethod hands other threads a fully built
     * parser.
     */
    private static volatile Parser2<ProtoTwo> PARSER;
    public int number_;
    public ParkingSessionDetails detail_;
    /**
     * Starts at 2 and keeps it until case 1 stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private ProtoTwo() {
    }

    // Generated-message operations, selected by index.
    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg0) {
        // Request 5 lands on case 4 and returns a new Builder; any value outside 1 to 7 throws.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoTwo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<ProtoTwo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoTwo.class) {
                        parser = PARSER;
                        // Rechecks under the class lock, since another thread may have built the
                        // parser while this one waited.
                        if (parser == null) {
                            PARSER = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = PARSER;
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
        ProtoMessage.registerDefaultInstance(ProtoTwo.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends ProtoMessage.ExtendableBuilder<ProtoTwo, Builder> {
        Builder() {
            super(ProtoTwo.DEFAULT_INSTANCE);
        }
    }
}
