/*
 * Defines a small message with an int of flags, an int kind and a double value, and exposes it to
 * the ProtoMessage runtime through dynamicMethod. An operation code selects schema info, a new
 * instance, a new builder, the shared default instance or the parser. The parser is created once
 * under a lock and then reused. Every builder starts from DEFAULT_INSTANCE, and the static block
 * creates and registers that instance when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Distance extends ProtoMessage<Distance, Distance.DistanceBuilder> implements MessageLiteOrBuilder {
    public static final Distance DEFAULT_INSTANCE;
    private static volatile Parser2<Distance> PARSER;
    public int flags;
    public int kind;
    public double value;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Subtracting one maps codes 1 to 7 onto cases 0 to 6. For example, code 5 becomes case 4
        // and yields a new builder, while code 8 becomes 7 and throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Holds three entries and is rebuilt on each schema request.
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Distance();
            case 4:
                return new DistanceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Distance> parser = PARSER;
                if (parser == null) {
                    // Locks on the class object, so every thread asking for a Distance parser
                    // contends on this one monitor.
                    synchronized (Distance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class DistanceBuilder extends GeneratedBuilder<Distance, Distance.DistanceBuilder> implements MessageLiteOrBuilder {
        DistanceBuilder() {
            super(Distance.DEFAULT_INSTANCE);
        }
    }

    static {
        Distance defaultInstance = new Distance();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Distance.class, defaultInstance);
    }

    /**
     * Private, so fields start at 0, 0 and 0.0 on every instance made here.
     */
    private Distance() {
    }
}
