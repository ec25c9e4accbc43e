/*
 * Defines TimingInfo, a lite message with an int startMs and a long endMs, and its builder. Its
 * dynamicMethod keeps no memoized flag: it answers 1 for that request and ignores a store. Its
 * other cases return schema info, fresh instances, builders and the default instance registered at
 * class load. They also return a parser that is created on first use and shared afterwards.
 */
package com.google.android.libraries.navigation.internal.timing3;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class TimingProto {
    public static final class TimingInfo extends GeneratedMessageLite<TimingInfo, TimingInfo.TimingInfoBuilder> implements
    MessageLiteOrBuilder {
        private static volatile Parser<TimingInfo> PARSER;

        public static final TimingInfo DEFAULT_INSTANCE = new TimingInfo();

        public int startMs;

        /**
         * Declared long while startMs is int, so the two fields have different ranges.
         */
        public long endMs;

        static {
            GeneratedMessageLite.registerDefaultInstance(TimingInfo.class, DEFAULT_INSTANCE);
        }

        // Generated-message operations, selected by ordinal.
        @Override
        protected final Object dynamicMethod(int op, Object arg1) {
            switch (op - 1) {
                case 0:
                    // A fixed value: every TimingInfo reports 1 here, whatever its field values.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new TimingInfo();
                case 4:
                    return new TimingInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser<TimingInfo> parser = PARSER;
                        // Double-checked: threads that see a parser skip the lock, and those that
                        // do not re-check under it, so only the first one creates the parser.
                        if (parser == null) {
                            synchronized (TimingInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    // Any op outside 1 to 7 lands here; for example, op 0 maps to case −1.
                    throw new UnsupportedOperationException();
            }
        }

        private TimingInfo() {
        }

        public static final class TimingInfoBuilder extends GeneratedMessageLite.Builder<TimingInfo, TimingInfoBuilder> implements
        MessageLiteOrBuilder {
            TimingInfoBuilder() {
                super(TimingInfo.DEFAULT_INSTANCE);
            }
        }
    }
}
