/*
 * Protobuf-lite message type with no fields of its own; GeneratedMessageLite drives it through
 * dynamicMethod for its default instance, fresh instances, builders and a parser that is created
 * once and then reused.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SimpleOptions extends GeneratedMessageLite<SimpleOptions, SimpleOptions.Builder> implements MessageLiteOrBuilder {
    /**
     * Stays null until a parser is first asked for; volatile so the unlocked read in dynamicMethod
     * sees a fully built parser.
     */
    private static volatile Parser<SimpleOptions> PARSER;
    public static final SimpleOptions DEFAULT_INSTANCE = new SimpleOptions();

    private SimpleOptions() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The switch is on the selector minus one, so the valid selectors are 1 to 7; others hit
        // the default and throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // Constant 1: every instance reports itself initialized, and case 1 ignores
                // whatever is passed in arg.
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SimpleOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SimpleOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (SimpleOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SimpleOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(SimpleOptions.DEFAULT_INSTANCE);
        }
    }

    static {
        // Registration runs at class initialization, after DEFAULT_INSTANCE above is set, so the
        // registered object is never null.
        GeneratedMessageLite.registerDefaultInstance(SimpleOptions.class, DEFAULT_INSTANCE);
    }
}
