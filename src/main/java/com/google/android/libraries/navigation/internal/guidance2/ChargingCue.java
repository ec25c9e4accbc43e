/*
 * Holds a message with an integer time in seconds and an integer charging type, plus the
 * ChargingState enum that gives names to charging type numbers 0 to 3. dynamicMethod answers
 * numbered requests with fixed values, new instances and builders, the shared default instance, or
 * a parser that is created once and then cached. The static block builds DEFAULT_INSTANCE and
 * registers it, and both the builder and the parser start from that instance. The message info
 * array carries the ChargingState verifier, which accepts a number only when forNumber maps it to
 * a constant.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ChargingCue extends ProtoMessage<ChargingCue, ChargingCue.ChargingCueBuilder> implements MessageLiteOrBuilder {;
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Alongside the string entries, the array carries the verifier that accepts only
                // charging type numbers 0 to 3.
                Object[] objArr = {"", "", "", ChargingState.internalGetVerifier()};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ChargingCue();
            case 4:
                return new ChargingCueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile PARSER once into a local. Once a parser exists, the common
                // path costs one volatile read and takes no lock.
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingCue.class) {
                        // Reads PARSER again under the class lock, because another thread may have
                        // built it between the first check and the lock. Without this recheck, two
                        // parsers could be created and one would overwrite the other.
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

    /**
     * The constructor is package-private. Outside the package, a builder comes from dynamicMethod
     * code 5, and it starts from DEFAULT_INSTANCE.
     */
    public static final class ChargingCueBuilder extends GeneratedBuilder<ChargingCue, ChargingCueBuilder> implements MessageLiteOrBuilder {
        ChargingCueBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final ChargingCue DEFAULT_INSTANCE;
    /**
     * Null until the first code-7 request. It is volatile so that a parser published under the
     * lock is seen fully built by threads that read it without the lock.
     */
    private static volatile Parser2<ChargingCue> PARSER;
    public int bitField0;
    public int timeSeconds;
    /**
     * Holds the raw number of a ChargingState as a plain int, so a value such as 4, which has no
     * constant, can still be stored. ChargingState.forNumber(4) returns null for it.
     */
    public int chargingTypeNumber;
    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registered object is the same
        // one that the builder and code 6 hand out.
        ChargingCue defaultInstance = new ChargingCue();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ChargingCue.class, defaultInstance);
    }
    private ChargingCue() {
    }

    public enum ChargingState implements EnumLite {
        UNKNOWN_TYPE(0),
        CHARGING_RECOMMENDED(1),
        CHARGING_NOT_RECOMMENDED(2),
        CHARGING_RECOMMENDED_UNKNOWN_TIME(3);

        private final int number;
        ChargingState(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Builds text such as
            // <com.google.android.libraries.navigation.internal.guidance2.ChargingCue$ChargingState@1f
            // number=1 name=CHARGING_RECOMMENDED> when the identity hash is 0x1f. The hash part
            // varies from run to run, so the result suits logs, not parsing.
            String name = ChargingState.class.getName();
            String hexString = Integer.toHexString(System.identityHashCode(this));
            int i = this.number;
            String name2 = this.name();
            // The capacity is only a starting size; StringBuilder grows if the text turns out
            // longer.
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
         * Maps a stored number back to its constant. Each of 0 to 3 has one, and every other
         * number, negative ones included, yields null rather than throwing.
         */
        public static ChargingCue.ChargingState forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN_TYPE;
                case 1:
                    return CHARGING_RECOMMENDED;
                case 2:
                    return CHARGING_NOT_RECOMMENDED;
                case 3:
                    return CHARGING_RECOMMENDED_UNKNOWN_TIME;
                default:
                    return null;
            }
        }

        public static EnumVerifier internalGetVerifier() {
            return ChargingStateVerifier.INSTANCE;
        }
    }
}
