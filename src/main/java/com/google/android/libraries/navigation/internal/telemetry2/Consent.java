package com.google.android.libraries.navigation.internal.telemetry2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Consent extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Consent, Consent.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<Consent> PARSER;
    public static final Consent DEFAULT_INSTANCE = new Consent();

    static {
        ProtoMessage.registerDefaultInstance(Consent.class, DEFAULT_INSTANCE);
    }

    private Consent() {
    }

    public enum ConsentType implements EnumLite {
        UNKNOWN(0),
        CONTRACT_HAPPY_MEAL(1),
        ALLOWLIST_TOS(2),
        UNRECOGNIZED(-1);
        
        private final int number;

        private ConsentType(int i) {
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
            sb.append(ConsentType.class.getName());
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

        public static ConsentType fromNumber(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return CONTRACT_HAPPY_MEAL;
            }
            if (i != 2) {
                return null;
            }
            return ALLOWLIST_TOS;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 3:
                return new Consent();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Consent> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (Consent.class) {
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

    public static final class Builder extends GeneratedBuilder<Consent, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Consent.DEFAULT_INSTANCE);
        }
    }
}
