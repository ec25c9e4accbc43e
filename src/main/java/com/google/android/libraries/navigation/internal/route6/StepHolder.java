/*
 * Defines Step, an extendable lite message with an int index and a nested SegmentHolder.Segment2,
 * and its builder; LocationHolder.Location2 in turn holds a Step. dynamicMethod answers requests
 * for the memoized flag, schema info, new instances, builders, the shared default instance and a
 * lazily built parser. The default instance is registered when the class loads.
 */
package com.google.android.libraries.navigation.internal.route6;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class StepHolder {
    public static final class Step extends GeneratedMessageLite.ExtendableMessage<Step, Step.StepBuilder> {
        private static volatile Parser<Step> PARSER;

        public static final Step DEFAULT_INSTANCE = new Step();

        public int stepIndex;

        public SegmentHolder.Segment2 segment;

        /**
         * The initial 2 is never produced by case 1 below, which writes only 0 or 1, so it marks a
         * flag that has not been recorded yet.
         */
        private byte memoizedIsInitialized = 2;

        static {
            // Placed after the initializer of DEFAULT_INSTANCE, because static initializers run in
            // textual order, so the value registered is non-null.
            GeneratedMessageLite.registerDefaultInstance(Step.class, DEFAULT_INSTANCE);
        }

        private Step() {
        }

        // Generated-message operations, selected by ordinal.
        @Override
        protected final Object dynamicMethod(int op, Object arg1) {
            switch (op - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Example: op 2 with a non-null argument lands here (2 − 1 = 1) and stores 1.
                    memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new Step();
                case 4:
                    return new StepBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser<Step> parser = PARSER;
                        if (parser == null) {
                            synchronized (Step.class) {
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
                    throw new UnsupportedOperationException();
            }
        }

        public static final class StepBuilder extends GeneratedMessageLite.ExtendableBuilder<Step, StepBuilder> {
            StepBuilder() {
                super(Step.DEFAULT_INSTANCE);
            }
        }
    }
}
