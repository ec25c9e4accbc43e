/*
 * Defines ConfigResponse, a message type with no fields. Its dynamicMethod answers numbered
 * requests with a constant initialized flag, an empty message info, new instances and builders,
 * the shared default instance, or a parser created once under the class lock. Loading the class
 * registers the default instance with ProtoMessage.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ConfigResponse extends ProtoMessage<ConfigResponse, ConfigResponse.Builder> implements MessageLiteOrBuilder{
    private ConfigResponse() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<ConfigResponse, ConfigResponse.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Request numbers are one-based. Request 1 becomes case 0, and anything beyond request 7
        // or below 1 reaches the throw.
        switch (methodToInvoke - 1) {
            case 1: {
                // This request ignores arg and returns null, because no initialized state is
                // stored here.
                return null;
            }
            case 2: {
                Object[] objects = {};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ConfigResponse();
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
                Parser2<ConfigResponse> parser2 = PARSER;
                // Double-checked creation keeps at most one parser in PARSER. The volatile
                // modifier ensures that threads reading outside the lock see it fully constructed.
                if (parser2 == null) {
                    Class<ConfigResponse> clazz = ConfigResponse.class;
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
    public static final ConfigResponse DEFAULT_INSTANCE = new ConfigResponse();
    private static volatile Parser2<ConfigResponse> PARSER;
    static {
        ProtoMessage.registerDefaultInstance(ConfigResponse.class, DEFAULT_INSTANCE);
    }
}
