/*
 * Defines a message with one field, names_, of type ax_2, which starts from ao_2.a on every new
 * instance. It adds no accessors or builder methods. dynamicMethod serves the base class with the
 * one-entry schema, fresh instances, a Builder seeded from DEFAULT_INSTANCE, and a parser created
 * once and shared.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ao_2;
import com.google.android.libraries.navigation.internal.style.ax_2;

public final class AnimationNames extends GeneratedMessageLite<AnimationNames, AnimationNames.Builder> implements MessageLiteOrBuilder {
    /**
     * Declared before names_, but the order does not matter here: names_ is an instance field, so
     * it is set during this constructor call.
     */
    public static final AnimationNames DEFAULT_INSTANCE = new AnimationNames();
    /**
     * Set from ao_2.a for each instance, so DEFAULT_INSTANCE and fresh instances start with the
     * same value.
     */
    public ax_2 names_ = ao_2.a;
    private static volatile Parser<AnimationNames> PARSER;

    private AnimationNames() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationNames, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationNames.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationNames> parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A single schema entry, matching the single field.
                Object[] objArr = {""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationNames();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Volatile read first; the lock and second read run only while no parser exists
                // yet.
                Parser<AnimationNames> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationNames.class) {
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
        // Registers the default instance under AnimationNames.class once the class is initialised.
        registerDefaultInstance(AnimationNames.class, DEFAULT_INSTANCE);
    }
}
