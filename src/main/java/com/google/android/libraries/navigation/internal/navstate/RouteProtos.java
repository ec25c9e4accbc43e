/*
 * Groups four message types that nest into a route. RouteResponse holds strings, ints, a
 * Geo.Point2 and one WaypointList. WaypointList holds a list of Step values, plus a single Step
 * and an Object payload. Each Step holds strings and a list of Step.Entry values. Every type uses
 * the same scheme of shared default instance, builder and dispatch method a. Only WaypointList and
 * Step have list-growing code: their builders take a nested builder, call m() on it, and append
 * the result after the owner's ensure method may have swapped the list for what ap_2.a returns.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * Holds no fields or methods of its own; it only encloses the message classes.
 */
public final class RouteProtos {
    public static final class WaypointList extends ap_2<RouteProtos.WaypointList, RouteProtos.WaypointList.WaypointListBuilder> implements cl_2 {
        private static volatile ct_2<RouteProtos.WaypointList> PARSER;
        public static final RouteProtos.WaypointList DEFAULT_INSTANCE = new RouteProtos.WaypointList();
        public int id_;
        public int type_;
        public Object payload_;
        public RouteProtos.Step metadata_;
        private byte memoizedIsInitialized = 2;
        /**
         * Each new WaypointList starts out referring to the object held in cx_2.a, and shares it
         * with other instances until ensureWaypointsIsMutable replaces it.
         */
        public bk_2<RouteProtos.Step> waypoints_ = (bk_2<RouteProtos.Step>) (bk_2) cx_2.a;

        static {
            ap_2.a(RouteProtos.WaypointList.class, DEFAULT_INSTANCE);
        }

        private WaypointList() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Six entries go to ap_2.a; the one Class entry, Step.class, matches the
                        // element type of waypoints_.
                        Object[] objects = {"", "", "", "", "", RouteProtos.Step.class};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new RouteProtos.WaypointList();
                case 4:
                    return new RouteProtos.WaypointList.WaypointListBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Each nested type keeps its own PARSER and locks on its own class, so
                        // building one type's parser never waits on another type's lock.
                        ct_2 parser = RouteProtos.WaypointList.PARSER;
                        if (parser == null) {
                            synchronized (RouteProtos.WaypointList.class) {
                                parser = RouteProtos.WaypointList.PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    RouteProtos.WaypointList.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Leaves the list alone when c() returns true. Otherwise it replaces the field with
         * ap_2.a's result for the current list, so a caller must read waypoints_ again after this
         * call rather than keep a reference taken before it.
         */
        final void ensureWaypointsIsMutable() {
            bk_2<RouteProtos.Step> waypoints = this.waypoints_;
            if (!waypoints.c()) {
                this.waypoints_ = ap_2.a(waypoints);
            }
        }

        public static final class WaypointListBuilder extends ap_2.b_2<RouteProtos.WaypointList, RouteProtos.WaypointList.WaypointListBuilder> implements cl_2 {
            WaypointListBuilder() {
                super(RouteProtos.WaypointList.DEFAULT_INSTANCE);
            }

            /**
             * Appends one Step, produced from the given StepBuilder, to the WaypointList held in
             * b, and returns this builder so calls can be chained.
             */
            public final RouteProtos.WaypointList.WaypointListBuilder addWaypoint(RouteProtos.Step.StepBuilder stepBuilder) {
                // When b.y() returns false, o() runs before b is read below, so the cast works on
                // whatever b holds after that call.
                if (!b.y()) {
                    o();
                }
                RouteProtos.WaypointList waypointList = (RouteProtos.WaypointList) b;
                // The cast through raw ap_2 turns m()'s result into a Step; a builder whose m()
                // returns any other message type fails here with ClassCastException.
                RouteProtos.Step step = (RouteProtos.Step) (ap_2) stepBuilder.m();
                // getClass() on a null Step throws NullPointerException, so a null result from m()
                // stops the call before the list is touched.
                step.getClass();
                // Must come before the add: it may replace waypoints_, and only a read of the
                // field made after it reaches the list the field now holds.
                waypointList.ensureWaypointsIsMutable();
                waypointList.waypoints_.add(step);
                return this;
            }
        }
    }

    /**
     * Top-level route result with a status, flags, an origin point, a WaypointList and two
     * strings; it has no list field, so it has no ensure method or add helper.
     */
    public static final class RouteResponse extends ap_2<RouteProtos.RouteResponse, RouteProtos.RouteResponse.RouteResponseBuilder> implements cl_2 {
        private static volatile ct_2<RouteProtos.RouteResponse> PARSER;
        public static final RouteProtos.RouteResponse DEFAULT_INSTANCE = new RouteProtos.RouteResponse();
        public int status_;
        public Geo.Point2 origin_;
        public int flags_;
        public RouteProtos.WaypointList waypointList_;
        private byte memoizedIsInitialized = 2;
        public String title_ = "";
        public String subtitle_ = "";

        static {
            ap_2.a(RouteProtos.RouteResponse.class, DEFAULT_INSTANCE);
        }

        private RouteResponse() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new RouteProtos.RouteResponse();
                case 4:
                    return new RouteResponseBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = RouteProtos.RouteResponse.PARSER;
                        if (parser == null) {
                            synchronized (RouteProtos.RouteResponse.class) {
                                parser = RouteProtos.RouteResponse.PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    RouteProtos.RouteResponse.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class RouteResponseBuilder extends ap_2.b_2<RouteProtos.RouteResponse, RouteResponseBuilder> implements cl_2 {
            RouteResponseBuilder() {
                super(RouteProtos.RouteResponse.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds an int type, name and description strings and a list of Entry values;
     * StepBuilder.addEntry follows the same steps as addWaypoint, one level down.
     */
    public static final class Step extends ap_2<RouteProtos.Step, RouteProtos.Step.StepBuilder> implements cl_2 {
        private static volatile ct_2<RouteProtos.Step> PARSER;
        public static final RouteProtos.Step DEFAULT_INSTANCE = new RouteProtos.Step();
        public int type_;
        private byte memoizedIsInitialized = 2;
        public String name_ = "";
        public String description_ = "";
        /**
         * Like waypoints_, starts as the object in cx_2.a and may be swapped by
         * ensureEntriesIsMutable before an append reaches it.
         */
        public bk_2<RouteProtos.Step.Entry> entries_ = (bk_2<RouteProtos.Step.Entry>) (bk_2) cx_2.a;

        static {
            ap_2.a(RouteProtos.Step.class, DEFAULT_INSTANCE);
        }

        private Step() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Five entries, with Step.Entry.class as the only Class, matching the
                        // element type of entries_.
                        Object[] objects = {"", "", "", "", RouteProtos.Step.Entry.class};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new RouteProtos.Step();
                case 4:
                    return new StepBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = RouteProtos.Step.PARSER;
                        if (parser == null) {
                            synchronized (RouteProtos.Step.class) {
                                parser = RouteProtos.Step.PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    RouteProtos.Step.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Same rule as ensureWaypointsIsMutable: when c() is false, the field is replaced by
         * ap_2.a's result, so a reference to entries_ taken before this call may no longer be the
         * field's list.
         */
        final void ensureEntriesIsMutable() {
            bk_2<RouteProtos.Step.Entry> entries = this.entries_;
            if (!entries.c()) {
                this.entries_ = ap_2.a(entries);
            }
        }

        /**
         * Leaf type with two ints and three strings and no list, so it has no ensure method;
         * EntryBuilder adds nothing beyond its constructor.
         */
        public static final class Entry extends ap_2<RouteProtos.Step.Entry, RouteProtos.Step.Entry.EntryBuilder> implements cl_2 {
            private static volatile ct_2<RouteProtos.Step.Entry> PARSER;
            public static final RouteProtos.Step.Entry DEFAULT_INSTANCE = new RouteProtos.Step.Entry();
            public int flags_;
            public int number_;
            private byte memoizedIsInitialized = 2;
            public String name_ = "";
            public String value_ = "";
            public String label_ = "";

            static {
                ap_2.a(RouteProtos.Step.Entry.class, DEFAULT_INSTANCE);
            }

            private Entry() {}

            // Generated-message operations, selected by index.
            @Override
            protected final Object a(int method, Object arg) {
                int initialized = 1;
                // Method n reaches case n - 1, as in the other types, and 0 or values above 7
                // throw UnsupportedOperationException.
                switch (method - 1) {
                    case 0:
                        return memoizedIsInitialized;
                    case 1:
                        memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                        return null;
                    case 2:
                        {
                            // Five entries for the five fields, none of them a Class object.
                            Object[] objects = {"", "", "", "", ""};
                            return ap_2.a(DEFAULT_INSTANCE,
                                    "",
                                    objects);
                        }
                    case 3:
                        return new RouteProtos.Step.Entry();
                    case 4:
                        return new EntryBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        {
                            ct_2 parser = RouteProtos.Step.Entry.PARSER;
                            if (parser == null) {
                                synchronized (RouteProtos.Step.Entry.class) {
                                    parser = RouteProtos.Step.Entry.PARSER;
                                    if (parser == null) {
                                        parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                        RouteProtos.Step.Entry.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class EntryBuilder extends ap_2.b_2<RouteProtos.Step.Entry, EntryBuilder> implements cl_2 {
                EntryBuilder() {
                    super(RouteProtos.Step.Entry.DEFAULT_INSTANCE);
                }
            }
        }

        public static final class StepBuilder extends ap_2.b_2<RouteProtos.Step, StepBuilder> implements cl_2 {
            StepBuilder() {
                super(RouteProtos.Step.DEFAULT_INSTANCE);
            }

            /**
             * Runs o() when b.y() is false, casts b to Step, and takes m() from the given
             * EntryBuilder. It then null-checks the result through getClass(), lets
             * ensureEntriesIsMutable swap the list when c() is false, appends, and returns this
             * for chaining.
             */
            public final StepBuilder addEntry(RouteProtos.Step.Entry.EntryBuilder entryBuilder) {
                if (!b.y()) {
                    o();
                }
                RouteProtos.Step step = (RouteProtos.Step) b;
                RouteProtos.Step.Entry entry = (RouteProtos.Step.Entry) (ap_2) entryBuilder.m();
                entry.getClass();
                step.ensureEntriesIsMutable();
                // Reads entries_ after ensureEntriesIsMutable, so the add lands in the list the
                // field holds now; a reference fetched earlier could still be the object shared
                // from cx_2.a.
                step.entries_.add(entry);
                return this;
            }
        }
    }
}
