/*
 * Defines a lite message with no fields that keeps the memoized initialization result in the flag
 * byte instead of reporting a constant. Requests 0 and 1 read and write that byte, and the rest
 * supply message info, new instances, a builder, the shared default and a lazily built parser.
 * DEFAULT_INSTANCE is created and registered in the static block before any builder can be made.
 */
package com.google.android.libraries.navigation.internal.stringpair;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class FlagMessage extends GeneratedMessageLite<FlagMessage, FlagMessage.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<FlagMessage> parser;
    public static final FlagMessage DEFAULT_INSTANCE;
    // Memoized initialization state; 2 means not yet computed.
    private byte flag = 2;

    private FlagMessage() {
    }

    // Serves the runtime's requests; the number selects the operation.
    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting one maps the selector onto cases 0 to 6; other values reach the exception.
        switch (method - 1) {
            case 0:
                // Returns 2 until case 1 has run on this instance.
                return flag;

            case 1:
                // A null argument stores 0 and any other stores 1, so after a call with null the
                // read in case 0 changes from 2 to 0.
                flag = (byte) (arg == null ? 0 : 1);
                return null;

            case 2: {
                // Empty because the message declares no fields.
                Object[] objects = new Object[]{
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case 3:
                return new FlagMessage();

            case 4:
                return new Builder();

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                Parser<FlagMessage> p = parser;
                // The volatile read skips the lock once the parser exists; the recheck under the
                // lock leaves one shared parser.
                if (p == null) {
                    synchronized (FlagMessage.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            }

        }
        throw new UnsupportedOperationException();
    }

    static {
        final FlagMessage defaultInstance = new FlagMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Assigned before registration so Builder() and the message-info case find a non-null
        // default.
        registerDefaultInstance(FlagMessage.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FlagMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
