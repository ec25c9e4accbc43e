/*
 * Defines a message made only of ints: six of them plus a flags field. It exposes the message to
 * the ProtoMessage runtime through dynamicMethod, where a one-based code selects schema info, a
 * new instance, a new builder, the default instance or a parser. The parser is created lazily with
 * double-checked locking and then cached. DEFAULT_INSTANCE is created and registered in the static
 * block, and builders start from it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Timing extends ProtoMessage<Timing, Timing.TimingBuilder> implements MessageLiteOrBuilder {
    public static final Timing DEFAULT_INSTANCE;
    private static volatile Parser2<Timing> PARSER;
    public int days;
    public int flags;
    public int hours;
    public int micros;
    public int millis;
    public int minutes;
    public int seconds;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Any code other than 1 to 7, such as 0 or 8, ends in UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Seven entries, matching the seven int fields declared above.
                Object[] objects = {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Timing();
            case 4:
                return new TimingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Timing> parser = PARSER;
                if (parser == null) {
                    synchronized (Timing.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            // Stored in the volatile field before it is returned, so later callers
                            // read it without locking.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TimingBuilder extends GeneratedBuilder<Timing, Timing.TimingBuilder> implements MessageLiteOrBuilder {
        TimingBuilder() {
            super(Timing.DEFAULT_INSTANCE);
        }
    }

    static {
        Timing defaultInstance = new Timing();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Timing.class, defaultInstance);
    }

    /**
     * Private, so instances come only from the static block and from case 3. All seven ints start
     * at 0.
     */
    private Timing() {
    }
}
