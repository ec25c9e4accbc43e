/*
 * Defines a field-less message type on GeneratedMessageLite that the runtime drives through
 * indexed calls to dynamicMethod. Those calls return a fixed initialized flag, schema info, new
 * instances, builders, the default instance or a parser built once and then reused. The default
 * instance is created and registered in the static block, and EmptyPayloadBuilder starts from it.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyPayload extends GeneratedMessageLite<EmptyPayload, EmptyPayload.EmptyPayloadBuilder> implements MessageLiteOrBuilder {
    public static final EmptyPayload DEFAULT_INSTANCE;
    private static volatile Parser<EmptyPayload> PARSER;

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting 1 maps operation indexes 1..7 onto cases 0..6; every other index throws
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // No fields means no required-field check, so the answer is always initialized.
                return (byte) 1;
            case 1:
                // The set-initialized request is ignored because there is no cached state to
                // update.
                return null;
            case 2:
                Object[] objects = new Object[0];
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EmptyPayload();
            case 4:
                return new EmptyPayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once: a first unlocked read, then a second read
                // under the class lock before construction, with PARSER volatile so other threads
                // see the published parser.
                Parser<EmptyPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyPayload.class) {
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

    public static final class EmptyPayloadBuilder extends GeneratedMessageLite.Builder<EmptyPayload, EmptyPayloadBuilder> implements MessageLiteOrBuilder {
        EmptyPayloadBuilder() {
            super(EmptyPayload.DEFAULT_INSTANCE);
        }
    }

    static {
        // This must run before any builder is made, since EmptyPayloadBuilder passes
        // DEFAULT_INSTANCE to its superclass.
        EmptyPayload emptyPayload = new EmptyPayload();
        DEFAULT_INSTANCE = emptyPayload;
        GeneratedMessageLite.registerDefaultInstance(EmptyPayload.class, emptyPayload);
    }

    private EmptyPayload() {
    }
}
