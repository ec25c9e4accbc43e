/*
 * Groups metrics message types; the outer class has no state of its own and only nests
 * MetricsSegment. MetricsSegment holds a segment index, a time in seconds, a try count and a speed
 * in kph. Its message info carries MetricsHistogram's verifier, which accepts only the numbers 0
 * and 1. Builders and the parser derive from the segment's DEFAULT_INSTANCE, and NavigationSession
 * names this class as the element type of its segment list.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class NavigationMetrics {
    public static final class MetricsSegment
            extends GeneratedMessageLite<MetricsSegment, MetricsSegment.Builder>
            implements MessageLiteOrBuilder {
        public static final MetricsSegment DEFAULT_INSTANCE = new MetricsSegment();

        // fields
        public int segmentIndex;
        public int timeSeconds;
        public int tries;
        public int speedKph;

        // internal
        private static volatile Parser<MetricsSegment> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(MetricsSegment.class, DEFAULT_INSTANCE);
        }

        // Generated-message operations, chosen by index.
        @Override
        protected final Object a(int methodToInvoke, Object arg) {
            // An argument of 3 builds the message info, 4 a new segment and 7 the shared parser;
            // arguments outside 1 to 7 throw.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // The verifier is the third of five entries; it tests numbers through
                        // MetricsHistogram.forNumber, so 2 or more, or any negative value, is out
                        // of range.
                        Object[] objects = { "", "", MetricsHistogram.getVerifier(), "", "", };
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new MetricsSegment();
                case 4:
                    return new MetricsSegment.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }
                        // The second read under this lock keeps two threads from each creating and
                        // storing a parser.
                        synchronized (MetricsSegment.class) {
                            // sanity: ensure we dont have 2 parsers
                            parser2 = PARSER;
                            if (parser2 != null) {
                                return parser2;
                            }

                            // create our parser impl.
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                            PARSER = parser2;
                            return parser2;
                        }
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        // private constructor
        private MetricsSegment() {}

        // builder
  
        public static final class Builder
            extends GeneratedMessageLite.Builder<MetricsSegment, Builder>
            implements MessageLiteOrBuilder {


            // construct
            Builder() {
                // Builder state begins from the shared default segment.
                super(MetricsSegment.DEFAULT_INSTANCE);
            }

        }

    }

}
