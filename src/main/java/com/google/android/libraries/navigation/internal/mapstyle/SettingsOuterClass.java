/*
 * Declares ToggleSettings, a protobuf-lite message of eight int state fields, together with the
 * ToggleState enum whose verifiers appear in its message info. The fields keep raw ints, so
 * turning one into a constant goes through ToggleState.forNumber, which returns null for numbers
 * outside 0 to 2. The message reports itself as always initialized and keeps no cached answer.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * Serves only as a container for nested types and has no members of its own.
 */
public final class SettingsOuterClass {

    public static final class ToggleSettings extends GeneratedMessageLite<ToggleSettings, ToggleSettings.Builder> implements MessageLiteOrBuilder {
        public static final ToggleSettings DEFAULT_INSTANCE;
        private static volatile Parser<ToggleSettings> PARSER;
        public int octonaryState;
        public int primaryState;
        public int quaternaryState;
        public int quinaryState;
        public int secondaryState;
        public int senaryState;
        public int septenaryState;
        public int tertiaryState;

        /**
         * Numbers run from 0 to 2, with UNKNOWN at 0, the value every state field starts with.
         */
        public enum ToggleState implements EnumLite {
            UNKNOWN(0),
            ON(1),
            OFF(2);

            public final int number;

            ToggleState(int i) {
                this.number = i;
            }

            @Override
            public final int getNumber() {
                return this.number;
            }

            @Override
            public final String toString() {
                // Produces text of the form <class@hash number=n name=NAME>, so ON ends in "
                // number=1 name=ON>", and the hash part varies between runs.
                int hashCode = System.identityHashCode(this);
                String name = getClass().getName();
                int i = this.number;
                String name2 = name();
                // The 52 covers the fixed characters plus the hash and number digits, and a short
                // estimate only makes the builder grow.
                StringBuilder sb = new StringBuilder(name.length() + 52 + name2.length());
                sb.append("<");
                sb.append(name);
                sb.append("@");
                sb.append(Integer.toHexString(hashCode));
                sb.append(" number=");
                sb.append(i);
                sb.append(" name=");
                sb.append(name2);
                sb.append(">");
                return sb.toString();
            }

            /**
             * forNumber(1) gives ON, while forNumber(3) or any number outside 0 to 2 gives null.
             */
            public static ToggleState forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return ON;
                }
                if (i != 2) {
                    return null;
                }
                return OFF;
            }

            public static EnumVerifier getVerifier() {
                // Returns the shared ModeChecker instance rather than a new object per call.
                return ModeChecker.INSTANCE;
            }
        }

        /**
         * Each state starts at 0, so forNumber on any field of a fresh message gives UNKNOWN.
         */
        private ToggleSettings() {
            this.primaryState = 0;
            this.secondaryState = 0;
            this.tertiaryState = 0;
            this.quaternaryState = 0;
            this.quinaryState = 0;
            this.senaryState = 0;
            this.septenaryState = 0;
            this.octonaryState = 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ToggleSettings, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(ToggleSettings.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // Always 1, because no answer is cached and case 1 stores nothing.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // ToggleState verifiers are interleaved with the string entries of the field
                    // objects.
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ToggleState.getVerifier(), "", ToggleState.getVerifier(), "", ToggleState.getVerifier(), "", ToggleState.getVerifier(), "", ToggleState.getVerifier(), "", ToggleState.getVerifier(), "", ToggleState.getVerifier()});
                case 3:
                    return new ToggleSettings();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: after the first creation the volatile read returns
                    // the parser without taking the lock.
                    Parser<ToggleSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (ToggleSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // DEFAULT_INSTANCE is set before registration so that Builder construction and cases 5
            // and 6 never see null.
            ToggleSettings defaultInstance = new ToggleSettings();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ToggleSettings.class, defaultInstance);
        }
    }

}
