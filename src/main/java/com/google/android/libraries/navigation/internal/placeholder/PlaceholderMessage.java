/*
 * A protobuf-lite message type with no fields. The runtime drives it through the single dispatch
 * method, which hands out the shared default instance, fresh instances, builders, an empty
 * message-info table and a lazily created parser. The static initializer creates and registers the
 * default instance before anything else uses it, and every builder starts from that instance.
 */
package com.google.android.libraries.navigation.internal.placeholder;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * A message without fields.
 */
public final class PlaceholderMessage extends GeneratedMessageLite<PlaceholderMessage, PlaceholderMessage.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Assigned once in the static initializer; builders and the parser are built from this
     * instance.
     */
    public static final PlaceholderMessage DEFAULT_INSTANCE;
    private static volatile Parser<PlaceholderMessage> PARSER;

    private PlaceholderMessage() {
    }

    /**
     * Dispatches on an operation code that starts at 1, so op 1 maps to case 0 and op 7 to case 6;
     * any other code, such as 0 or 8, throws.
     */
    @Override
    protected final Object a(int op, Object arg) {
        final Object[] objects;
        // Operation codes start at 1.
        switch (op - 1) {
            case 0:
                // Returns 1 as the memoized initialization state, so the message is always
                // reported as initialized.
                return (byte) 1;
            case 1:
                // Setting the memoized state needs no storage here, so the argument is ignored.
                return null;
            case 2:
                objects = new Object[]{};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlaceholderMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the second read inside the lock stops two threads from each
                // creating one.
                Parser<PlaceholderMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaceholderMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaceholderMessage, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        PlaceholderMessage defaultInstance = new PlaceholderMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration comes after the field is assigned, so lookups by class get the same object
        // that DEFAULT_INSTANCE holds.
        GeneratedMessageLite.registerDefaultInstance(PlaceholderMessage.class, defaultInstance);
    }
}
