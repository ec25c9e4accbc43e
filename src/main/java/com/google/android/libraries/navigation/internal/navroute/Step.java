/*
 * Defines a message with four int fields (one of them flags) and a double weight, and connects it
 * to the ProtoMessage runtime. dynamicMethod answers one-based operation codes with schema info,
 * new instances, new builders, the default instance or a parser. The parser is built on first use
 * under a class lock. The static block creates and registers DEFAULT_INSTANCE, which every builder
 * uses as its starting message.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Step extends ProtoMessage<Step, Step.StepBuilder> implements MessageLiteOrBuilder {
    public static final Step DEFAULT_INSTANCE;
    private static volatile Parser2<Step> PARSER;
    public int flags;
    public int x;
    public int y;
    public int z;
    public double weight;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // For example, code 6 becomes case 5 and returns DEFAULT_INSTANCE itself, not a copy.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five entries, one for each of the five instance fields.
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Step();
            case 4:
                return new StepBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Step> parser = PARSER;
                if (parser == null) {
                    // Only the first callers, while PARSER is still null, take this lock.
                    synchronized (Step.class) {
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

    public static final class StepBuilder extends GeneratedBuilder<Step, Step.StepBuilder> implements MessageLiteOrBuilder {
        StepBuilder() {
            super(Step.DEFAULT_INSTANCE);
        }
    }

    static {
        Step defaultInstance = new Step();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Step.class, defaultInstance);
    }

    /**
     * Private; x, y and z start at 0 and weight at 0.0.
     */
    private Step() {
    }
}
