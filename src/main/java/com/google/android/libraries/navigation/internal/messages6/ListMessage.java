/*
 * Defines ListMessage, a ProtoMessage subclass with no instance fields whose handleOperation
 * returns constant or shared answers by integer code. These are backed by a default instance that
 * the static block creates and registers. ListMessageBuilder is constructed from that default, as
 * is the parser built on first request.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class ListMessage extends ProtoMessage<ListMessage, ListMessage.ListMessageBuilder> implements MessageLiteOrBuilder {
    public static final ListMessage DEFAULT_INSTANCE;
    private static volatile Parser2<ListMessage> parser;

    private ListMessage() {
    }

    // Answers the operation that ProtoMessage selects by the code i.
    @Override
    protected final Object handleOperation(int i, Object arg) {
        switch (i - 1) {
            case 0:
                // With no state to check, code 1 always yields byte 1 and code 2 ignores arg.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<ListMessage> parser2 = parser;
                if (parser2 == null) {
                    // Locks only when the volatile field was null, then re-reads it, so threads
                    // that raced past the first check reuse the parser the winner stored.
                    synchronized (ListMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ListMessage listMessage = new ListMessage();
        // Set before registerDefaultInstance runs, so the registered object and DEFAULT_INSTANCE
        // are the same instance.
        DEFAULT_INSTANCE = listMessage;
        registerDefaultInstance(ListMessage.class, listMessage);
    }

    public static final class ListMessageBuilder extends GeneratedBuilder<ListMessage, ListMessageBuilder> implements MessageLiteOrBuilder {
        ListMessageBuilder() {
            super(ListMessage.DEFAULT_INSTANCE);
        }
    }

}
