/*
 * Defines a lite message with no fields, whose class-load default instance and dynamicMethod
 * follow the same pattern as the other messages here. dynamicMethod is driven by one-based op
 * codes from the base class. Builders and the parser are built around the shared default. Because
 * the message holds no data, the message info is created with no objects array at all.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyMessage3 extends GeneratedMessageLite<EmptyMessage3, EmptyMessage3.Builder> implements MessageLiteOrBuilder {
    /**
     * The only pre-built instance; Builder and the parser both start from it.
     */
    public static final EmptyMessage3 DEFAULT_INSTANCE;

    static {
        // Made and registered during class initialization, before any code in the class can ask
        // for it.
        EmptyMessage3 defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new EmptyMessage3();
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage3.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        // op - 1 selects the case, so the valid op codes are 1 to 7, and arg is never read.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Null, cast to Object[], is passed in place of an objects array, since the class
                // declares no instance fields.
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "", (Object[]) null);
            case 3:
                return new EmptyMessage3();
            case 4:
                return new EmptyMessage3.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Creates the parser once; the check repeated inside the lock keeps a second
                // thread from replacing the first thread's parser.
                Parser<EmptyMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any op outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, so the unlocked first read sees a fully built parser.
     */
    private static volatile Parser<EmptyMessage3> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage3, EmptyMessage3.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyMessage3.DEFAULT_INSTANCE);
        }
    }


    private EmptyMessage3() {
    }
}
