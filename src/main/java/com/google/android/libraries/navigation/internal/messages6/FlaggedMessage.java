/*
 * Defines a message type with an int flags field and a boolean enabled field, layered on
 * ProtoMessage. Requests 1 to 7 reaching dynamicMethod return a status, a message info, new
 * instances or builders, the default instance or the shared parser, and any other number throws.
 * The default instance is built and registered once in the static block, and every Builder starts
 * from it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class FlaggedMessage extends ProtoMessage<FlaggedMessage, FlaggedMessage.Builder> implements MessageLiteOrBuilder {
    private FlaggedMessage() {}
    
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: {
                Object[] objects = new Object[] {
                    "", "",
                };
                return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
            }
            // Case 3 gives a fresh instance through the private constructor, separate from
            // defaultInstance, with flags 0 and enabled false.
            case 3: return new FlaggedMessage();
            case 4: return new Builder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<FlaggedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FlaggedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is created on the first request only and then reused; the
                            // nested check under the lock stops a second one being made.
                            PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<FlaggedMessage, Builder>
        implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }

    public int flags;
    public boolean enabled;
    private static volatile Parser2<FlaggedMessage> PARSER;
    public static final FlaggedMessage defaultInstance;
    static {
        defaultInstance = new FlaggedMessage();
        ProtoMessage.registerDefaultInstance(FlaggedMessage.class, defaultInstance);
    }
}
