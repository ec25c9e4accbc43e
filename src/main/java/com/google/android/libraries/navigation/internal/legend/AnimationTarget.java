/*
 * Defines a target message with two int fields, kind_ and priority_, and two nested message
 * fields: position_ of type StyleRuleList and target_ of type PinLayers. dynamicMethod supplies
 * the base class with schema info, instances, a Builder seeded from DEFAULT_INSTANCE, and a parser
 * created once under a lock.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class AnimationTarget extends GeneratedMessageLite<AnimationTarget, AnimationTarget.Builder> implements MessageLiteOrBuilder {
    public int kind_;
    public int priority_;
    /**
     * These message fields are null on every new instance, including DEFAULT_INSTANCE, so code
     * reading the raw fields has to handle null.
     */
    public StyleRuleList position_;
    public PinLayers target_;
    public static final AnimationTarget DEFAULT_INSTANCE = new AnimationTarget();
    private static volatile Parser<AnimationTarget> PARSER;

    private AnimationTarget() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationTarget, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationTarget.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationTarget> parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Four entries for four fields. Unlike the list-holding messages, no class object
                // is passed for the two message fields.
                Object[] objArr = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationTarget();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Re-reading PARSER inside the synchronized block keeps concurrent first calls
                // from creating two parsers.
                Parser<AnimationTarget> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationTarget.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE under AnimationTarget.class during class initialisation.
        registerDefaultInstance(AnimationTarget.class, DEFAULT_INSTANCE);
    }
}
