/*
 * Defines Segment2, a lite message holding an int kind and a Models.Metrics value, and its
 * builder. Unlike the memoizing messages elsewhere in this package, its dynamicMethod keeps no
 * initialization flag. It always answers 1 and ignores requests to store one. Its other cases
 * build schema info, new instances, builders, the default instance and a lazily shared parser.
 */
package com.google.android.libraries.navigation.internal.route6;

import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class SegmentHolder {
    public static final class Segment2 extends GeneratedMessageLite<Segment2, Segment2.SegmentBuilder> implements
    MessageLiteOrBuilder {
        private static volatile Parser<Segment2> PARSER;

        public static final Segment2 DEFAULT_INSTANCE = new Segment2();

        public int kind;

        public Models.Metrics mode;

        static {
            GeneratedMessageLite.registerDefaultInstance(Segment2.class, DEFAULT_INSTANCE);
        }

        // Generated-message operations, selected by ordinal.
        @Override
        protected final Object dynamicMethod(int op, Object arg1) {
            switch (op - 1) {
                case 0:
                    // A constant answer: with no memoized field, every Segment2 reports 1 whatever
                    // its contents.
                    return (byte) 1;
                case 1:
                    // There is nothing to store, so the argument is ignored and null is returned.
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new Segment2();
                case 4:
                    return new SegmentBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser<Segment2> parser = PARSER;
                        // Built once under the class lock and then reused by every caller; the
                        // volatile field makes the published parser visible to other threads.
                        if (parser == null) {
                            synchronized (Segment2.class) {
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

        private Segment2() {
        }

        public static final class SegmentBuilder extends GeneratedMessageLite.Builder<Segment2,
        SegmentBuilder> implements MessageLiteOrBuilder {
            SegmentBuilder() {
                super(Segment2.DEFAULT_INSTANCE);
            }
        }
    }
}
