/*
 * Defines a message type with no fields on top of GeneratedMessageLite. The runtime calls
 * dynamicMethod with an operation index to get initialization status, schema info, new instances,
 * builders, the shared default instance or the lazily created parser. The static block creates and
 * registers the default instance when the class loads, and builders start from that instance.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyMessage2 extends GeneratedMessageLite<EmptyMessage2, EmptyMessage2.EmptyMessageBuilder> implements MessageLiteOrBuilder {
    public static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile Parser<EmptyMessage2> PARSER;

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation indexes start at 1, so method 1 lands on case 0; any index outside 1..7 throws
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // Always reports initialized, because there are no fields whose presence could be
                // checked.
                return (byte) 1;
            case 1:
                // With nothing cached there is nothing to record, so the request to store
                // initialization state does nothing.
                return null;
            case 2:
                Object[] objects = new Object[0];
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the lock-free read serves every
                // call after the first, and the recheck under the class lock stops two threads
                // that arrive together from each creating a parser.
                Parser<EmptyMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage2, EmptyMessageBuilder> implements MessageLiteOrBuilder {
        EmptyMessageBuilder() {
            super(EmptyMessage2.DEFAULT_INSTANCE);
        }
    }

    static {
        // The default instance is assigned and registered before any builder can exist, because
        // each builder's constructor reads DEFAULT_INSTANCE.
        EmptyMessage2 emptyMessage2 = new EmptyMessage2();
        DEFAULT_INSTANCE = emptyMessage2;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage2.class, emptyMessage2);
    }

    private EmptyMessage2() {
    }
}
