/*
 * Defines Location2, a lite message with two int fields, an untyped payload, a string label and a
 * nested StepHolder.Step, plus its builder. Both the message and its builder come from
 * dynamicMethod. Its cases return the memoized flag, schema info, new instances, builders, the
 * shared default instance and a lazily made parser. The default instance is registered once, when
 * the class loads.
 */
package com.google.android.libraries.navigation.internal.route6;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class LocationHolder {
    public static final class Location2 extends GeneratedMessageLite<Location2, Location2.LocationBuilder> implements
    MessageLiteOrBuilder {
        private static volatile Parser<Location2> PARSER;

        public static final Location2 DEFAULT_INSTANCE = new Location2();

        public int latE7;

        public int lngE7;

        public Object payload;

        public StepHolder.Step step;

        /**
         * Starts at 2, a value that case 1 of dynamicMethod never stores, since it writes only 0
         * or 1; so 2 marks that no result has been recorded yet.
         */
        private byte memoizedIsInitialized = 2;

        public String label = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Location2.class, DEFAULT_INSTANCE);
        }

        private Location2() {
        }

        // Generated-message operations, selected by ordinal.
        @Override
        protected final Object dynamicMethod(int op, Object arg1) {
            switch (op - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // A null argument records 0 and any other argument records 1, so once set, the
                    // flag cannot return to 2 through this method.
                    memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", "", ""};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new Location2();
                case 4:
                    return new LocationBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // The volatile read lets callers skip the lock once a parser exists; the
                        // re-read under the class lock means that only one parser is ever stored,
                        // even when threads race.
                        Parser<Location2> parser = PARSER;
                        if (parser == null) {
                            synchronized (Location2.class) {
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

        public static final class LocationBuilder extends GeneratedMessageLite.Builder<Location2,
        LocationBuilder> implements MessageLiteOrBuilder {
            LocationBuilder() {
                super(Location2.DEFAULT_INSTANCE);
            }
        }
    }
}
