/*
 * Holds one stop as a protobuf lite message with an Acknowledgment location and an int flags
 * field. The static block creates and registers DEFAULT_INSTANCE. StopBuilder starts from that
 * instance, and Route's builder calls its build to obtain the Stop it appends. The runtime gets
 * instances, builders, message info and a lazily created parser through a.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.messages.Acknowledgment;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Stop extends GeneratedMessageLite<Stop, Stop.StopBuilder>
        implements MessageLiteOrBuilder {
    public static final Stop DEFAULT_INSTANCE;
    private static volatile Parser<Stop> PARSER;
    /**
     * Null on a new Stop; flags stays 0. No method in this class sets either.
     */
    public Acknowledgment location;
    public int flags;

    private Stop() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Codes minus one select the case: 1 gives byte 1, 2 gives null, 3 gives message info
        // without any class entry, 4 to 6 give a new Stop, a StopBuilder or DEFAULT_INSTANCE, and
        // 7 gives the parser. Any other code throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new Stop();
            case 4:
                return new StopBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Stop> parser = PARSER;
                // Checked twice, once before and once inside the lock, so at most one parser is
                // stored in the volatile field.
                if (parser == null) {
                    synchronized (Stop.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class StopBuilder
            extends GeneratedMessageLite.Builder<Stop, StopBuilder>
            implements MessageLiteOrBuilder {
        StopBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        Stop instance = new Stop();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Stop.class, instance);
    }
}
