/*
 * Defines a message type holding an int flags value and a boolean enabled value, built on
 * ProtoMessage and driven through the numbered hook dynamicMethod. The static block creates one
 * default instance and registers it with ProtoMessage, and the Builder, the message info and the
 * lazily created parser all start from that instance. Both public fields keep Java's zero values,
 * 0 and false, until assigned.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CountWithFlag extends ProtoMessage<CountWithFlag, CountWithFlag.Builder> implements MessageLiteOrBuilder {
    private CountWithFlag() {}
    
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request numbers start at 1, so request 1 lands on case 0 and request 7 on case 6;
        // request 0 or 8 matches no case and throws.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: {
                Object[] objects = new Object[] {
                    "", "",
                };
                return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new CountWithFlag();
            case 4: return new Builder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<CountWithFlag> parser = PARSER;
                if (parser == null) {
                    synchronized (CountWithFlag.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Rechecking under the class lock keeps two threads that both read
                            // null from building two parsers.
                            PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<CountWithFlag, Builder>
        implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }

    public int flags;
    public boolean enabled;
    private static volatile Parser2<CountWithFlag> PARSER;
    public static final CountWithFlag defaultInstance;
    static {
        defaultInstance = new CountWithFlag();
        ProtoMessage.registerDefaultInstance(CountWithFlag.class, defaultInstance);
    }
}
