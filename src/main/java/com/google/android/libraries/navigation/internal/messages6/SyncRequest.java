/*
 * Defines SyncRequest, a message with no fields. dynamicMethod turns numbered requests into a
 * constant initialized flag, an empty message info, new instances and builders, the shared default
 * instance, or a parser created once under the class lock. The static block registers the default
 * instance with ProtoMessage when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SyncRequest extends ProtoMessage<SyncRequest, SyncRequest.Builder> implements MessageLiteOrBuilder{
    private SyncRequest() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<SyncRequest, SyncRequest.Builder> implements MessageLiteOrBuilder{Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Requests are one-based, so request 1 becomes case 0 and request 7 becomes case 6.
        // Anything else throws.
        switch (methodToInvoke - 1) {
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SyncRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: {
                // There is nothing to validate, so the initialized answer is always 1.
                return (byte) 1;
            }
            case 6: {
                Parser2<SyncRequest> parser2 = PARSER;
                // The check is repeated inside synchronized so two threads cannot both create a
                // parser. The volatile field publishes the parser to threads that never take the
                // lock.
                if (parser2 == null) {
                    Class<SyncRequest> clazz = SyncRequest.class;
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
    public static final SyncRequest DEFAULT_INSTANCE = new SyncRequest();
    private static volatile Parser2<SyncRequest> PARSER;
    static {
        ProtoMessage.registerDefaultInstance(SyncRequest.class, DEFAULT_INSTANCE);
    }
}
