/*
 * Defines a Motion message with no fields, made up only of the lite-message plumbing:
 * DEFAULT_INSTANCE, a Builder seeded from it, and dynamicMethod. The base class calls
 * dynamicMethod for the is-initialized flag, schema info, new instances, builders and the parser.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Motion extends GeneratedMessageLite<Motion, Motion.Builder> implements MessageLiteOrBuilder {
    public static final Motion DEFAULT_INSTANCE = new Motion();
    private static volatile Parser<Motion> PARSER;

    private Motion() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Motion, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Motion.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        Parser<Motion> parser;
        // i - 1 maps operation codes 1..7 onto cases 0..6. Case 0 returns the constant byte 1
        // without inspecting the instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Empty schema array, as in AnimationCurve.
                Object[] objArr = new Object[0];
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Motion();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once; the synchronized re-check runs only until the
                // first parser is stored.
                Parser<Motion> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (Motion.class) {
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
        // Registers DEFAULT_INSTANCE under Motion.class once the class is initialised.
        registerDefaultInstance(Motion.class, DEFAULT_INSTANCE);
    }
}
