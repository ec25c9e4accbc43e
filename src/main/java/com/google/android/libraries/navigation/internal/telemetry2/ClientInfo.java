package com.google.android.libraries.navigation.internal.telemetry2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class ClientInfo extends com.google.android.libraries.navigation.internal.style.ProtoMessage<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<ClientInfo> PARSER;
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

    static {
        ProtoMessage.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }

    private ClientInfo() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 3:
                return new ClientInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<ClientInfo> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ClientInfo.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum Platform2 implements EnumLite {
        UNKNOWN(0),
        MAPS_ANDROID_API(3),
        MAPS_IOS_SDK(4),
        NAV_API_ANDROID(5),
        NAV_API_IOS(6),
        UNRECOGNIZED(-1);
        
        private final int number;

        private Platform2(int i) {
            this.number = i;
        }

        @Override // com.google.android.libraries.navigation.internal.style.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override // java.lang.Enum
        public final String toString() {
            StringBuilder sb = new StringBuilder("<");
            sb.append(Platform2.class.getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                sb.append(" number=");
                sb.append(getNumber());
            }
            sb.append(" name=");
            sb.append(name());
            sb.append('>');
            return sb.toString();
        }
    }

    public static final class Builder extends GeneratedBuilder<ClientInfo, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ClientInfo.DEFAULT_INSTANCE);
        }
    }
}
