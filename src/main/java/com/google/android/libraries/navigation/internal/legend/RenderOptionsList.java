/*
 * Defines a message that holds a count and a list of RenderOptions messages. The list starts as
 * the shared MessageArrayList.EMPTY, and neither the class nor its Builder adds to it here. The
 * default instance is registered at class load. dynamicMethod serves the base class's numbered
 * requests, keeps a memoized initialization byte, and creates its parser once under a class lock.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.MessageList;
import com.google.android.libraries.navigation.internal.style.MessageArrayList;

public final class RenderOptionsList extends ProtoMessage<RenderOptionsList, RenderOptionsList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2 PARSER = null;
    public static final RenderOptionsList DEFAULT_INSTANCE = new RenderOptionsList();
    public int count;
    /**
     * 2 is the initial state, which case 1 never writes; case 1 replaces it with 0 for a null
     * argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Shared empty list, so every fresh instance points at the same object until something
     * replaces the field.
     */
    public MessageList<RenderOptions> items = MessageArrayList.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(RenderOptionsList.class, DEFAULT_INSTANCE);
    }

    private RenderOptionsList() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Passing RenderOptions.class alongside the field entries tells the message info
                // what type the items list holds.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RenderOptions.class});
            case 3:
                return new RenderOptionsList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read on the fast path; the re-check
                // under the lock stops two threads from each storing a parser.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (RenderOptionsList.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<RenderOptionsList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(RenderOptionsList.DEFAULT_INSTANCE);
        }
    }
}
