/*
 * Declares an AnimationCurve message with no fields of its own. It supplies only the lite-message
 * plumbing: a shared default instance, a Builder seeded from it, and a lazily created parser, all
 * reached through dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class AnimationCurve extends GeneratedMessageLite<AnimationCurve, AnimationCurve.Builder> implements MessageLiteOrBuilder {
    public static final AnimationCurve DEFAULT_INSTANCE = new AnimationCurve();
    private static volatile Parser<AnimationCurve> PARSER;

    private AnimationCurve() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnimationCurve, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(AnimationCurve.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<AnimationCurve> parser;
        // Operations are numbered from 1, hence i - 1. An unrecognised code throws
        // UnsupportedOperationException rather than returning null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // With no declared fields the schema array is empty, so newMessageInfo gets little
                // more than the default instance.
                Object[] objArr = new Object[0];
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AnimationCurve();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy init: the lock is taken only while PARSER is still null. The
                // second read inside the lock keeps two threads from each installing a parser.
                Parser<AnimationCurve> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AnimationCurve.class) {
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
        // Runs after DEFAULT_INSTANCE is built, so the registration never receives null.
        registerDefaultInstance(AnimationCurve.class, DEFAULT_INSTANCE);
    }
}
