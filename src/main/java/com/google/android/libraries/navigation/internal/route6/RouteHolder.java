/*
 * Defines Route, an extendable lite message with an id and a repeated list of RouteLeg, and
 * RouteLeg, which holds a duration, a step count and an untyped payload. Legs are appended only
 * through RouteBuilder.addLegs. That method first makes the builder's instance writable, then
 * calls ensureLegsIsMutable so the shared empty list is swapped for a private copy before the add.
 * Each message's dynamicMethod supplies the memoized flag, schema info, new instances, builders,
 * the default instance and a lazily created parser. Each default instance is registered when its
 * class loads.
 */
package com.google.android.libraries.navigation.internal.route6;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class RouteHolder {
    public static final class Route extends GeneratedMessageLite.ExtendableMessage<Route, Route.RouteBuilder> {
        private static volatile Parser<Route> PARSER;

        public static final Route DEFAULT_INSTANCE = new Route();

        public int routeId;

        private byte memoizedIsInitialized = 2;

        /**
         * Every new Route shares the single EMPTY_LIST. The double cast through the raw type lets
         * that one list stand for any element type, and it is replaced before the first write.
         */
        public ProtobufList<RouteLeg> legs = (ProtobufList<RouteLeg>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

        static {
            GeneratedMessageLite.registerDefaultInstance(Route.class, DEFAULT_INSTANCE);
        }

        private Route() {
        }

        // Generated-message operations, selected by ordinal.
        @Override
        protected final Object dynamicMethod(int op, Object arg1) {
            switch (op - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // RouteLeg.class is passed among the entries so the runtime can resolve
                        // the message type held by the legs list.
                        Object[] objects = {"", "", RouteLeg.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new Route();
                case 4:
                    return new RouteBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Double-checked creation: the volatile read skips the lock once a parser
                        // exists, and the second read under the class lock means only one parser
                        // is ever stored, even if threads race.
                        Parser<Route> parser = PARSER;
                        if (parser == null) {
                            synchronized (Route.class) {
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

        final void ensureLegsIsMutable() {
            ProtobufList<RouteLeg> field = this.legs;
            // Example: a fresh Route still holds EMPTY_LIST, which is not modifiable, so the first
            // call replaces it with a mutable copy. A second call finds that copy modifiable and
            // keeps it, so earlier adds are not lost.
            if (!field.isModifiable()) {
                this.legs = GeneratedMessageLite.mutableCopy(field);
            }
        }

        public static final class RouteLeg extends GeneratedMessageLite<RouteLeg, RouteLeg.RouteLegBuilder> implements
        MessageLiteOrBuilder {
            private static volatile Parser<RouteLeg> PARSER;

            public static final RouteLeg DEFAULT_INSTANCE = new RouteLeg();

            public int durationS;

            public int stepCount;

            public Object payload;

            private byte memoizedIsInitialized = 2;

            static {
                GeneratedMessageLite.registerDefaultInstance(RouteLeg.class, DEFAULT_INSTANCE);
            }

            private RouteLeg() {
            }

            // Generated-message operations, selected by ordinal.
            @Override
            protected final Object dynamicMethod(int op, Object arg1) {
                switch (op - 1) {
                    case 0:
                        return memoizedIsInitialized;
                    case 1:
                        // Same rule as in Route: null stores 0 and anything else stores 1, so the
                        // initial 2 means nothing has been recorded yet.
                        memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                        return null;
                    case 2:
                        {
                            Object[] objects = {"", "", "", RouteListHolder.RouteList.class};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                        }
                    case 3:
                        return new RouteLeg();
                    case 4:
                        return new RouteLegBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        {
                            Parser<RouteLeg> parser = PARSER;
                            if (parser == null) {
                                synchronized (RouteLeg.class) {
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

            public static final class RouteLegBuilder extends GeneratedMessageLite.Builder<RouteLeg,
            RouteLegBuilder> implements MessageLiteOrBuilder {
                RouteLegBuilder() {
                    super(RouteLeg.DEFAULT_INSTANCE);
                }
            }
        }

        public static final class RouteBuilder extends GeneratedMessageLite.ExtendableBuilder<Route,
        RouteBuilder> {
            RouteBuilder() {
                // Starts from the shared default Route; writes in addLegs go through the copy step
                // below and never into the default itself.
                super(Route.DEFAULT_INSTANCE);
            }

            public final RouteBuilder addLegs(RouteLeg value) {
                // The copy is taken before the null check, so a null value still triggers the copy
                // and then throws. The held message is never written while it is not mutable.
                if (!instance.isMutable()) {
                    copyOnWriteInternal();
                }
                Route route = instance;
                if (value == null) {
                    throw new NullPointerException();
                }
                // Must follow the copy step above, because it acts on whichever instance the
                // builder holds now.
                route.ensureLegsIsMutable();
                route.legs.add(value);
                // Returns the builder itself so calls can be chained: addLegs(a).addLegs(b)
                // appends two legs, a then b.
                return this;
            }
        }
    }
}
