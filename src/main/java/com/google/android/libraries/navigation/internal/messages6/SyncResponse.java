/*
 * Defines SyncResponse, a message with no fields. dynamicMethod maps numbered requests to a
 * constant initialized flag, an empty message info, a new instance or builder, the shared default
 * instance, or a parser made on first request. Class loading registers the default instance with
 * ProtoMessage.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SyncResponse extends ProtoMessage<SyncResponse, SyncResponse.Builder> implements MessageLiteOrBuilder{
    private SyncResponse() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<SyncResponse, SyncResponse.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Subtracting one turns requests 1..7 into cases 0..6. Every other request falls to
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 1: {
                // This request ignores arg and returns null, because the initialized answer is a
                // constant.
                return null;
            }
            case 2: {
                Object[] objects = {};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SyncResponse();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                Parser2<SyncResponse> parser2 = PARSER;
                // With double-checked locking, PARSER is assigned at most once. Because it is
                // volatile, a reader that sees it non-null also sees a fully built parser.
                if (parser2 == null) {
                    Class<SyncResponse> clazz = SyncResponse.class;
                    synchronized (clazz) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new InstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }
    public static final SyncResponse DEFAULT_INSTANCE = new SyncResponse();
    private static volatile Parser2<SyncResponse> PARSER;
    static {
        ProtoMessage.registerDefaultInstance(SyncResponse.class, DEFAULT_INSTANCE);
    }
}
