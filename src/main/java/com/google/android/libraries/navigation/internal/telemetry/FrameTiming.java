/*
 * Holds one frame timing sample as a protobuf lite message with an int id, a long duration and a
 * boolean flag. The static block creates and registers DEFAULT_INSTANCE when the class is first
 * initialized. FrameTimingBuilder starts from it and adds no setters of its own. The runtime gets
 * instances, builders, message info and a lazily created parser through a.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class FrameTiming extends GeneratedMessageLite<FrameTiming, FrameTiming.FrameTimingBuilder>
        implements MessageLiteOrBuilder {
    public static final FrameTiming DEFAULT_INSTANCE;
    private static volatile Parser<FrameTiming> PARSER;
    public int frameId;
    /**
     * A long, so values beyond the int range fit. It is 0 on a new instance, while dropped starts
     * false.
     */
    public long durationNanos;
    public boolean dropped;

    private FrameTiming() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // After subtracting one, cases 0 to 6 return byte 1, null, message info with no class
        // entry, a new FrameTiming, a builder, DEFAULT_INSTANCE or the parser. Any other code
        // throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", "", ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new FrameTiming();
            case 4:
                return new FrameTimingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<FrameTiming> parser = PARSER;
                // The volatile field lets later callers skip the lock. The recheck inside the lock
                // keeps racing threads from storing two parsers.
                if (parser == null) {
                    synchronized (FrameTiming.class) {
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

    public static final class FrameTimingBuilder
            extends GeneratedMessageLite.Builder<FrameTiming, FrameTimingBuilder>
            implements MessageLiteOrBuilder {
        FrameTimingBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        FrameTiming instance = new FrameTiming();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FrameTiming.class, instance);
    }
}
