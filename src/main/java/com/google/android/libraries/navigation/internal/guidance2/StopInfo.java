/*
 * Defines a message carrying a presence bit field and an integer provenance, with the Provenance
 * enum naming the numbers 0, 1 and 2. The message info handed to the runtime includes Provenance's
 * verifier, which delegates to forNumber, so the numbers it rejects are those forNumber maps to
 * null. A default instance is registered when the class initializes and Builders start from it.
 * The parser is created lazily, once, under the class lock.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StopInfo extends ProtoMessage<StopInfo, StopInfo.Builder> implements MessageLiteOrBuilder {
    public static final StopInfo defaultInstance;
    private static volatile Parser2<StopInfo> parser;
    /**
     * Starts at zero, so no bit is set on a new instance.
     */
    public int bitField0;
    /**
     * Kept as a raw int; Provenance.forNumber converts it and returns null for numbers other than
     * 0, 1 and 2.
     */
    public int provenance;

    public static final class Builder
            extends GeneratedBuilder<StopInfo, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(StopInfo.defaultInstance);
        }
    }

    public enum Provenance implements EnumLite {
        UNKNOWN_PROVENANCE(0),
        PROVENANCE_USER(1),
        PROVENANCE_AUTOMATICALLY_ADDED_CHARGING_STOP(2);

        private final int number;

        Provenance(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Unlike the other enums here, this joins the class name and hex identity hash with
            // "@" and wraps the whole text in angle brackets. For example, PROVENANCE_USER's text
            // ends in " number=1 name=PROVENANCE_USER>".
            String obj = Provenance.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this));
            int i = this.number;
            String name = name();
            return "<" + obj + " number=" + i + " name=" + name + ">";
        }

        public static Provenance forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_PROVENANCE;
            }
            if (value == 1) {
                return PROVENANCE_USER;
            }
            // Reached only when value is neither 0 nor 1, so 2 yields the charging-stop constant
            // and anything else, such as 3, yields null.
            if (value != 2) {
                return null;
            }
            return PROVENANCE_AUTOMATICALLY_ADDED_CHARGING_STOP;
        }

        public static EnumVerifier internalGetVerifier() {
            return ProvenanceVerifier.INSTANCE;
        }
    }

    // Serves the message runtime's requests, selected by operation number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passes Provenance's verifier, so enum checking for this message goes through
                // forNumber.
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", Provenance.internalGetVerifier()});
            case 3:
                return new StopInfo();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked creation locked on StopInfo.class: only the first caller that
                // finds the field null under the lock builds the parser.
                Parser2<StopInfo> parser2 = parser;
                if (parser2 == null) {
                    synchronized (StopInfo.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(defaultInstance);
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
        StopInfo stopInfo = new StopInfo();
        defaultInstance = stopInfo;
        ProtoMessage.registerDefaultInstance(StopInfo.class, stopInfo);
    }

    /**
     * Leaves provenance and bitField0 at zero, so forNumber reports UNKNOWN_PROVENANCE for the
     * default instance.
     */
    private StopInfo() {
    }
}
