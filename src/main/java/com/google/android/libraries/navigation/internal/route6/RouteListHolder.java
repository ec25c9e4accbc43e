/*
 * Defines RouteList, an extendable lite message holding a count, a completion flag and a repeated
 * list of LocationHolder.Location2. Locations are added only through
 * RouteListBuilder.addLocations. That method makes the builder's instance writable and rejects
 * null, then has ensureLocationsIsMutable swap the shared empty list for a private copy before
 * appending. dynamicMethod provides the memoized flag, schema info, instances, builders, the
 * registered default instance and a lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.route6;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class RouteListHolder {
    public static final class RouteList extends GeneratedMessageLite.ExtendableMessage<RouteList, RouteList.RouteListBuilder> {
        private static volatile Parser<RouteList> PARSER;

        public static final RouteList DEFAULT_INSTANCE = new RouteList();

        public int count;

        public boolean complete;

        private byte memoizedIsInitialized = 2;

        /**
         * Starts as the shared EMPTY_LIST for every instance, DEFAULT_INSTANCE included, and is
         * written only after ensureLocationsIsMutable replaces it.
         */
        public ProtobufList<LocationHolder.Location2> locations = (ProtobufList<LocationHolder.Location2>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

        static {
            GeneratedMessageLite.registerDefaultInstance(RouteList.class, DEFAULT_INSTANCE);
        }

        private RouteList() {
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
                        // Location2.class is passed so the runtime knows the message type held by
                        // the locations list.
                        Object[] objects = {"", "", LocationHolder.Location2.class, ""};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new RouteList();
                case 4:
                    return new RouteListBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        Parser<RouteList> parser = PARSER;
                        // The lock is taken only while no parser exists; the re-read inside it
                        // keeps two racing threads from storing different parsers.
                        if (parser == null) {
                            synchronized (RouteList.class) {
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

        final void ensureLocationsIsMutable() {
            ProtobufList<LocationHolder.Location2> field = this.locations;
            // After the first copy, the list reports itself modifiable, so later calls keep it
            // instead of copying again.
            if (!field.isModifiable()) {
                this.locations = GeneratedMessageLite.mutableCopy(field);
            }
        }

        public static final class RouteListBuilder extends GeneratedMessageLite.ExtendableBuilder<RouteList,
        RouteListBuilder> {
            RouteListBuilder() {
                super(RouteList.DEFAULT_INSTANCE);
            }

            public final RouteListBuilder addLocations(LocationHolder.Location2 value) {
                if (!this.instance.isMutable()) {
                    copyOnWriteInternal();
                }
                RouteList routeList = this.instance;
                // A null location throws NullPointerException before the list is touched, so no
                // null is appended through this builder.
                if (value == null) {
                    throw new NullPointerException();
                }
                routeList.ensureLocationsIsMutable();
                routeList.locations.add(value);
                return this;
            }
        }
    }
}
