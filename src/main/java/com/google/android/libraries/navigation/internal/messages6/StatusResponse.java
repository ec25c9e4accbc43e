package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StatusResponse extends ProtoMessage<StatusResponse, StatusResponse.Builder> implements MessageLiteOrBuilder{
    private StatusResponse() {}
    public static final class Builder extends ProtoMessage.GeneratedBuilder<StatusResponse, StatusResponse.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new StatusResponse();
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
                Parser2<StatusResponse> parser2 = PARSER;
                if (parser2 == null) {
                    Class<StatusResponse> clazz = StatusResponse.class;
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
    public static final StatusResponse DEFAULT_INSTANCE = new StatusResponse();
    private static volatile Parser2<StatusResponse> PARSER;
    static {
        ProtoMessage.registerDefaultInstance(StatusResponse.class, DEFAULT_INSTANCE);
    }
}
