/*
 * Defines a message carrying a text string and a raw type number, along with the CueKind enum that
 * names type numbers 0 to 3. Its dynamicMethod follows the same numbered-request pattern as the
 * other messages here. Its message info passes the CueKind verifier, so only numbers that
 * CueKind.forNumber recognizes count as valid. The static block creates and registers
 * DEFAULT_INSTANCE, which the builder and the lazily cached parser both start from.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CueEvent extends ProtoMessage<CueEvent, CueEvent.CueEventBuilder> implements MessageLiteOrBuilder {;
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Code 1 yields the byte 1 and code 2 yields null with nothing stored, because this
        // message keeps no memoized initialization state. Codes outside 1 to 7 throw.
        switch (i - 1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", CueKind.internalGetVerifier()};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CueEvent();
            case 4:
                return new CueEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked pattern as the sibling messages: a lock-free fast path, then
                // a recheck under CueEvent.class so only one parser is ever installed.
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (CueEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class CueEventBuilder extends ProtoMessage.GeneratedBuilder<CueEvent, CueEventBuilder> implements MessageLiteOrBuilder {
        CueEventBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final CueEvent DEFAULT_INSTANCE;
    private static volatile Parser2<CueEvent> PARSER;
    public int bitField0;
    /**
     * Initialized to a non-null String, so reading text on a new instance needs no null check.
     */
    public String text = "";
    /**
     * Starts at 0, which CueKind.forNumber maps to DEFAULT_NO_SEMANTIC_EQUIVALENT. An unset type
     * therefore reads as that constant rather than as null.
     */
    public int typeNumber;
    static {
        CueEvent defaultInstance = new CueEvent();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CueEvent.class, defaultInstance);
    }
    public enum CueKind implements EnumLite {
        DEFAULT_NO_SEMANTIC_EQUIVALENT(0),
        ETA(1),
        REROUTE_TAKE_ACTION_CUE(2),
        UPDATED_ETA(3);

        /**
         * Unlike ChargingState's field, this number is public, so callers can read it directly as
         * well as through getNumber.
         */
        public final int number;
        CueKind(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Produces text such as
            // <com.google.android.libraries.navigation.internal.guidance2.CueEvent$CueKind@2a
            // number=1 name=ETA> when the identity hash is 0x2a. The hash differs between runs.
            String name = CueKind.class.getName();
            String hexString = Integer.toHexString(System.identityHashCode(this));
            int i = this.number;
            String name2 = this.name();
            StringBuilder sb = new StringBuilder(name.length() + String.valueOf(hexString).length() + 69 + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }

        /**
         * forNumber(2) returns REROUTE_TAKE_ACTION_CUE, while 4 or -1 return null instead of
         * throwing.
         */
        public static CueEvent.CueKind forNumber(int i) {
            switch (i) {
                case 0:
                    return DEFAULT_NO_SEMANTIC_EQUIVALENT;
                case 1:
                    return ETA;
                case 2:
                    return REROUTE_TAKE_ACTION_CUE;
                case 3:
                    return UPDATED_ETA;
                default:
                    return null;
            }
        }

        public static EnumVerifier internalGetVerifier() {
            return CueKindVerifier.INSTANCE;
        }
    }
    private CueEvent() {
    }
}
