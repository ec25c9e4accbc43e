/*
 * Defines the message classes for route requests, route results and trip plans. Each is a nested
 * final class with one shared DEFAULT_INSTANCE, a builder started from that instance, and a
 * dispatcher a(int, Object) that answers numbered operations. The messages nest: Directions holds
 * a RouteSummary and a RouteResponse, and RouteResponse holds a Route. Route holds PathSegments, a
 * TripRequest and PatternValue map values; NavigationPlan holds TripInfo and StepDetails; TripInfo
 * holds a TripRequest and TripSettings; TripRequest holds TripFlags. Every builder edit runs o()
 * when b.y() is false, casts b, calls that list's guard method, then changes the list.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import java.util.Iterator;

/**
 * Holds no state of its own and only groups the message classes, enums and builders. Every nested
 * class is static, so code outside reaches them as RoutingProtos.Name without an outer instance.
 */
public final class RoutingProtos {

    /**
     * Declares no fields. It is the value type of Route.patternValues, and its DEFAULT_INSTANCE is
     * the default value in RouteDefaults.DEFAULT_ENTRY, so other classes in this file still depend
     * on it although it is marked deprecated.
     */
    @Deprecated
    public final static class PatternValue extends ap_2<PatternValue, PatternValue.PatternValueBuilder> implements
            cl_2 {
        /**
         * Built once in the static block below. The builder constructor and RouteDefaults both
         * read it, and Java runs the static block before either can touch the class, so neither
         * can see it as null.
         */
        public final static PatternValue DEFAULT_INSTANCE;
        /**
         * Stays null until the first GET_PARSER request. It is volatile, so a thread that reads a
         * non-null value here also sees the parser fully built, even when another thread wrote it
         * under the lock.
         */
        private static volatile ct_2<PatternValue> PARSER;

        static {
            // The instance is assigned before ap_2.a is called, so the registration receives the
            // finished object rather than null.
            DEFAULT_INSTANCE = new PatternValue();
            ap_2.a(PatternValue.class, PatternValue.DEFAULT_INSTANCE);
        }

        /**
         * Maps the operation number i to case i - 1, so valid values of i run from 1 to 7. For
         * example, i = 4 lands on case 3 and returns a fresh PatternValue, while i = 0 or i = 8
         * reaches the default and throws UnsupportedOperationException. No case reads obj, so its
         * value does not matter here.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    // PatternValue keeps no memoized byte, so this case returns 1 on every call
                    // and the set case below has nothing to store.
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Empty because PatternValue declares no fields. A new array is built on every
                    // BUILD_MESSAGE_INFO call and handed to ap_2.a with DEFAULT_INSTANCE, and
                    // nothing here caches the result.
                    Object[] objArr = new Object[0];
                    newMessageInfo = ap_2.a(PatternValue.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new PatternValue();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new PatternValueBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = PatternValue.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    // Double-checked locking. The unsynchronized read serves every call after the
                    // first. The second read inside the lock stops two threads that both saw null
                    // from each creating and storing their own parser.
                    ct_2<PatternValue> parser = PatternValue.PARSER;
                    if (parser == null) {
                        synchronized (PatternValue.class) {
                            parser = PatternValue.PARSER;
                            if (parser == null) {
                                // The parser is built from DEFAULT_INSTANCE, which the static
                                // block has assigned before any instance method of this class can
                                // run.
                                parser = new ap_2.a_2<>(PatternValue.DEFAULT_INSTANCE);
                                PatternValue.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Private, so in the shown code new instances come only from the static block and the
         * NEW_MUTABLE_INSTANCE case.
         */
        private PatternValue() {
        }

        /**
         * Adds no setters of its own; all of its behaviour comes from ap_2.b_2, whose constructor
         * receives PatternValue.DEFAULT_INSTANCE as the starting message.
         */
        public final static class PatternValueBuilder extends ap_2.b_2<PatternValue, PatternValueBuilder> implements
                cl_2 {
            PatternValueBuilder() {
                super(PatternValue.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds two int indices, a long timestamp in milliseconds and a label. The label starts
     * non-null and the numeric fields start at Java's zero defaults. Directions.summary is typed
     * as this class.
     */
    public final static class RouteSummary extends ap_2<RouteSummary, RouteSummary.RouteSummaryBuilder> implements
            cl_2 {
        public final static RouteSummary DEFAULT_INSTANCE;
        private static volatile ct_2<RouteSummary> PARSER;
        public int startIndex;
        public int endIndex;
        public long timestampMillis;
        public String label = "";

        static {
            // DEFAULT_INSTANCE is assigned before registration, as in every class here. The
            // builder constructor reads it, so it must exist before any RouteSummaryBuilder is
            // made.
            DEFAULT_INSTANCE = new RouteSummary();
            ap_2.a(RouteSummary.class, RouteSummary.DEFAULT_INSTANCE);
        }

        private RouteSummary() {
        }

        /**
         * Same numbering as PatternValue.a: i - 1 picks the case, and any i outside 1 to 7 throws.
         * RouteSummary has no memoized byte, so the get case returns 1 and the set case ignores
         * obj.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Four entries against the four declared fields. A new array is built on every
                    // BUILD_MESSAGE_INFO call.
                    Object[] objArr = {"", "", "", ""};
                    newMessageInfo = ap_2.a(RouteSummary.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new RouteSummary();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new RouteSummaryBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = RouteSummary.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    // The volatile field is copied into a local once, so the fast path performs a
                    // single volatile read and returns exactly the object it tested.
                    ct_2<RouteSummary> parser = RouteSummary.PARSER;
                    if (parser == null) {
                        synchronized (RouteSummary.class) {
                            parser = RouteSummary.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(RouteSummary.DEFAULT_INSTANCE);
                                RouteSummary.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Adds no setters; it starts from RouteSummary.DEFAULT_INSTANCE and relies on ap_2.b_2 for
         * the rest.
         */
        public final static class RouteSummaryBuilder extends ap_2.b_2<RouteSummary, RouteSummaryBuilder> implements
                cl_2 {
            RouteSummaryBuilder() {
                super(RouteSummary.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds eight fields: an int flags, a location message, start and end times as longs, a
     * duration, a distance, a step count and a name that starts non-null.
     * NavigationPlan.stepDetails is typed as this class.
     */
    public final static class StepDetails extends ap_2<StepDetails, StepDetails.StepDetailsBuilder> implements
            cl_2 {
        public final static StepDetails DEFAULT_INSTANCE;
        public int flags;
        public com.google.android.libraries.navigation.internal.adz.ey_2 location;
        public long startTime;
        public long endTime;
        public int durationSeconds;
        public int distanceMeters;
        public int stepCount;
        public String name = "";
        /**
         * Declared after the instance fields, but it has no initializer, so its position does not
         * matter: it stays null until the first GET_PARSER call.
         */
        private static volatile ct_2<StepDetails> PARSER;

        static {
            DEFAULT_INSTANCE = new StepDetails();
            ap_2.a(StepDetails.class, StepDetails.DEFAULT_INSTANCE);
        }

        private StepDetails() {
        }

        /**
         * Same dispatcher shape as RouteSummary.a, with no memoized byte. The only difference is
         * the eight-entry array in BUILD_MESSAGE_INFO, which matches the eight declared fields.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    Object[] objArr = {"", "", "", "", "", "", "", ""};
                    newMessageInfo = ap_2.a(StepDetails.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new StepDetails();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new StepDetailsBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = StepDetails.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    // Same lazy creation as the other classes: a read without the lock, then a
                    // second read under the StepDetails class lock before the parser is created
                    // and stored.
                    ct_2<StepDetails> parser = StepDetails.PARSER;
                    if (parser == null) {
                        synchronized (StepDetails.class) {
                            parser = StepDetails.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(StepDetails.DEFAULT_INSTANCE);
                                StepDetails.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final static class StepDetailsBuilder extends ap_2.b_2<StepDetails, StepDetailsBuilder> implements
                cl_2 {
            StepDetailsBuilder() {
                super(StepDetails.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Wraps one Route together with a status code, origin, destination, summary, extras, a
     * repeated points list and a title. Unlike the classes above, it keeps a memoized byte, so its
     * GET and SET cases read and write real state. Its builder offers addAllPoints for bulk
     * appends.
     */
    public final static class RouteResponse extends ap_2<RouteResponse, RouteResponse.RouteResponseBuilder> implements
            cl_2 {
        public final static RouteResponse DEFAULT_INSTANCE;
        private static volatile ct_2<RouteResponse> PARSER;
        /**
         * Private and written only in this class. The constructor sets it to 2, and the SET case
         * writes 0 or 1, so a value of 2 means the SET case has never run on this instance.
         */
        private byte memoizedIsInitialized;
        public int status;
        public Route route;
        public com.google.android.libraries.navigation.internal.afr.au_2 origin;
        public com.google.android.libraries.navigation.internal.ady.a_2 destination;
        public com.google.android.libraries.navigation.internal.afr.p_2 summary;
        public com.google.android.libraries.navigation.internal.adz.fs_2 extras;
        public bk_2<com.google.android.libraries.navigation.internal.agc.g_2> points;
        public String title;

        static {
            DEFAULT_INSTANCE = new RouteResponse();
            ap_2.a(RouteResponse.class, RouteResponse.DEFAULT_INSTANCE);
        }

        private RouteResponse() {
            // Gives title a non-null start and points at the static cx_2.a object. The cast
            // through raw bk_2 only silences the generic type mismatch; at run time it checks just
            // that the object is a bk_2.
            this.memoizedIsInitialized = (byte) 2;
            this.title = "";
            this.points = (bk_2<com.google.android.libraries.navigation.internal.agc.g_2>) (bk_2) cx_2.a;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            int i2 = 1;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return memoizedIsInitialized;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    // Only nullness is tested: null stores 0 and any other object stores 1. For
                    // example, passing Boolean.FALSE still stores 1.
                    if (obj == null) {
                        i2 = 0;
                    }
                    memoizedIsInitialized = (byte) i2;
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Nine entries: eight string entries followed by the class literal of agc.g_2,
                    // which is the element type of the points list.
                    Object[] objArr = {"", "", "", "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.agc.g_2.class};
                    return ap_2.a(RouteResponse.DEFAULT_INSTANCE, "", objArr);
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    return new RouteResponse();
                case 4 /* NEW_BUILDER */:
                    return new RouteResponseBuilder();
                case 5 /* GET_DEFAULT_INSTANCE */:
                    return RouteResponse.DEFAULT_INSTANCE;
                case 6 /* GET_PARSER */:
                    ct_2<RouteResponse> parser = RouteResponse.PARSER;
                    if (parser == null) {
                        synchronized (RouteResponse.class) {
                            parser = RouteResponse.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(RouteResponse.DEFAULT_INSTANCE);
                                RouteResponse.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Guard for points. When points.c() is false, the field is replaced by ap_2.a(points);
         * otherwise it is left alone. A new RouteResponse starts with points set to the same
         * static cx_2.a object as every other new instance, so addAllPoints calls this guard
         * before appending.
         */
        final void a() {
            bk_2<com.google.android.libraries.navigation.internal.agc.g_2> messageList = this.points;
            if (!messageList.c()) {
                points = ap_2.a(messageList);
            }
        }

        public final static class RouteResponseBuilder extends ap_2.b_2<RouteResponse, RouteResponseBuilder> implements
                cl_2 {
            RouteResponseBuilder() {
                super(RouteResponse.DEFAULT_INSTANCE);
            }

            /**
             * Runs o() when b.y() is false, and reads b only after that, so the cast sees the
             * message b holds once that step is done. It then calls the points guard, passes the
             * iterable and the points list to agt.a_2.a, and returns this for chaining.
             */
            public final RouteResponseBuilder addAllPoints(
                    Iterable<? extends com.google.android.libraries.navigation.internal.agc.g_2> iterable) {
                if (!b.y()) {
                    o();
                }
                RouteResponse routeResponse = (RouteResponse) b;
                routeResponse.a();
                com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, routeResponse.points);
                return this;
            }
        }
    }

    /**
     * The largest message. It has int ids, ranks and modes; single nested messages such as
     * options, transitInfo and tripDetails; repeated lists for stops, legs, segments, path
     * segments, warnings, notes, details, features and waypoints; an Integer-to-PatternValue map;
     * a TripRequest; and an unknownFields holder. Its builder reads and edits stops, path
     * segments, segments, legs and features, each through the guard method for that list.
     */
    public final static class Route extends ap_2<Route, Route.RouteBuilder> implements cl_2 {
        public final static Route DEFAULT_INSTANCE;
        private static volatile ct_2<Route> PARSER;
        /**
         * Follows the same 2, 0, 1 scheme as RouteResponse.memoizedIsInitialized: 2 from the
         * constructor, then 0 or 1 from the SET case.
         */
        private byte memoizedIsInitialized;
        public int id;
        public Route.RouteOptions options;
        public int priority;
        public com.google.android.libraries.navigation.internal.aft.cx_2 transitInfo;
        public int rank;
        public bk_2<com.google.android.libraries.navigation.internal.aft.u_2.h> features;
        public com.google.android.libraries.navigation.internal.aft.ck_2 tripDetails;
        public bk_2<com.google.android.libraries.navigation.internal.aft.ct_2> stops;
        public bk_2<com.google.android.libraries.navigation.internal.aft.db_2> warnings;
        public int sourceType;
        public int mode;
        public bk_2<com.google.android.libraries.navigation.internal.aft.ax_2> details;
        public bk_2<PathSegments> pathSegments;
        public bk_2<com.google.android.libraries.navigation.internal.aft.u_2.i_2> notes;
        public q_2 unknownFields;
        public TripRequest tripRequest;
        /**
         * Keys are Integer and values are PatternValue. The field starts as the static ce_2.a, and
         * RouteDefaults.DEFAULT_ENTRY, the last entry of the BUILD_MESSAGE_INFO array, is built
         * with matching key and value types.
         */
        public ce_2<Integer, PatternValue> patternValues;
        public bk_2<Route.RouteWaypoint> waypoints;
        public bk_2<com.google.android.libraries.navigation.internal.aft.df_2> segments;
        public bk_2<com.google.android.libraries.navigation.internal.aft.dk_2> legs;

        static {
            DEFAULT_INSTANCE = new Route();
            ap_2.a(Route.class, Route.DEFAULT_INSTANCE);
        }

        /**
         * Points all nine list fields at one static cx_2.a object, so a fresh Route shares that
         * object across its own fields and with every other fresh Route until a field is
         * reassigned. sourceType starts at 6 rather than 0, and DEFAULT_INSTANCE carries that
         * value too because it is built by this constructor.
         */
        private Route() {
            cx_2 emptyList = cx_2.a;
            this.pathSegments = emptyList;
            this.segments = emptyList;
            this.legs = emptyList;
            this.stops = emptyList;
            this.notes = emptyList;
            this.warnings = emptyList;
            this.details = emptyList;
            this.features = emptyList;
            this.patternValues = (ce_2<Integer, PatternValue>) ce_2.a;
            this.unknownFields = q_2.a;
            this.waypoints = emptyList;
            this.memoizedIsInitialized = (byte) 2;
            this.sourceType = 6;
        }

        /**
         * Same operation numbering as the other classes. The get case boxes the memoized byte
         * explicitly with Byte.valueOf, which yields an equal Byte to the automatic boxing used in
         * RouteResponse.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            int i2;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return Byte.valueOf(memoizedIsInitialized);
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    byte b;
                    // As in RouteResponse, only nullness decides: null stores 0 and anything else
                    // stores 1, whatever the object's value.
                    if (obj == null) {
                        i2 = 0;
                    } else {
                        i2 = 1;
                    }
                    b = (byte) i2;
                    memoizedIsInitialized = b;
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // The array mixes string entries, class literals that match the element types
                    // of the repeated fields (legs, stops, path segments, notes, features,
                    // details, segments, warnings and waypoints), several b() results, and finally
                    // RouteDefaults.DEFAULT_ENTRY for the map. Reading DEFAULT_ENTRY here is what
                    // first initializes RouteDefaults.
                    Object[] objArr = {"", "", com.google.android.libraries.navigation.internal.aft.dk_2.class, "",
                            com.google.android.libraries.navigation.internal.aft.ct_2.class, "", "",
                            ((com.google.android.libraries.navigation.internal.aft.u_2.f) null).b(), "", "",
                            PathSegments.class, "", "",
                            com.google.android.libraries.navigation.internal.aft.u_2.i_2.class, "",
                            com.google.android.libraries.navigation.internal.aft.u_2.h.class, "", "", "", "",
                            com.google.android.libraries.navigation.internal.aft.ax_2.class, "",
                            com.google.android.libraries.navigation.internal.aft.df_2.class, "",
                            com.google.android.libraries.navigation.internal.agc.w_2.b(), "", "",
                            com.google.android.libraries.navigation.internal.aft.db_2.class, "",
                            RouteWaypoint.class, "", RouteDefaults.DEFAULT_ENTRY};
                    return ap_2.a(Route.DEFAULT_INSTANCE, "", objArr);
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    return new Route();
                case 4 /* NEW_BUILDER */:
                    return new RouteBuilder();
                case 5 /* GET_DEFAULT_INSTANCE */:
                    return Route.DEFAULT_INSTANCE;
                case 6 /* GET_PARSER */:
                    ct_2<Route> parser = Route.PARSER;
                    if (parser == null) {
                        synchronized (Route.class) {
                            parser = Route.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(Route.DEFAULT_INSTANCE);
                                Route.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Guard for segments, used by removeFirstSegment. It replaces the field with
         * ap_2.a(segments) when segments.c() is false.
         */
        final void b() {
            bk_2<com.google.android.libraries.navigation.internal.aft.df_2> messageList = this.segments;
            if (!messageList.c()) {
                segments = ap_2.a(messageList);
            }
        }

        /**
         * Guard for features, used by addFeatureBuilder before the new element is appended.
         */
        final void e() {
            bk_2<com.google.android.libraries.navigation.internal.aft.u_2.h> messageList = this.features;
            if (!messageList.c()) {
                features = ap_2.a(messageList);
            }
        }

        /**
         * Guard for stops, shared by both addStop overloads and by setStop, so each path that
         * writes stops runs it first.
         */
        final void f() {
            bk_2<com.google.android.libraries.navigation.internal.aft.ct_2> messageList = this.stops;
            if (!messageList.c()) {
                stops = ap_2.a(messageList);
            }
        }

        /**
         * Guard for legs, used by removeFirstLeg.
         */
        final void g() {
            bk_2<com.google.android.libraries.navigation.internal.aft.dk_2> messageList = this.legs;
            if (!messageList.c()) {
                legs = ap_2.a(messageList);
            }
        }

        /**
         * Guard for pathSegments, used by addPathSegment. Guard letters do not follow field names
         * across classes: a() guards pathSegments here, points in RouteResponse, items in
         * Directions, levels in NavigationPlan and events in TripInfo.
         */
        final void a() {
            bk_2<PathSegments> messageList = this.pathSegments;
            if (!messageList.c()) {
                pathSegments = ap_2.a(messageList);
            }
        }

        /**
         * Declares no fields of its own and extends ap_2.c_2 rather than ap_2, with a builder from
         * ap_2.d_2. Directions, NavigationPlan and TripInfo use the same pair. Its memoized byte
         * follows the 2, 0, 1 scheme.
         */
        public final static class RouteOptions extends ap_2.c_2<RouteOptions, RouteOptions.RouteOptionsBuilder> {
            public static final RouteOptions DEFAULT_INSTANCE;
            private static volatile ct_2<RouteOptions> PARSER;
            private byte memoizedIsInitialized;

            public final static class RouteOptionsBuilder extends ap_2.d_2<RouteOptions, RouteOptionsBuilder> {
                RouteOptionsBuilder() {
                    super(RouteOptions.DEFAULT_INSTANCE);
                }
            }

            static {
                DEFAULT_INSTANCE = new RouteOptions();
                ap_2.a(RouteOptions.class, RouteOptions.DEFAULT_INSTANCE);
            }

            private RouteOptions() {
                // Starts the memoized byte at 2, the value meaning the SET case has not yet run on
                // this instance.
                this.memoizedIsInitialized = (byte) 2;
            }

            /**
             * Uses DEFAULT_INSTANCE and PARSER without qualification. Inside this nested class
             * they resolve to RouteOptions' own statics, because its declarations shadow the same
             * names in Route; code moved out of this class would bind differently.
             */
            @Override // com.google.android.libraries.navigation.internal.agt.ap_2
            protected final Object a(int i, Object obj) {
                int i2 = 1;
                switch (i - 1) {
                    case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                        return Byte.valueOf(memoizedIsInitialized);
                    case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                        if (obj == null) {
                            i2 = 0;
                        }
                        memoizedIsInitialized = (byte) i2;
                        return null;
                    case 2 /* BUILD_MESSAGE_INFO */:
                        // Empty because RouteOptions declares no fields of its own.
                        Object[] objArr = new Object[0];
                        return ap_2.a(DEFAULT_INSTANCE, "", objArr);
                    case 3 /* NEW_MUTABLE_INSTANCE */:
                        return new RouteOptions();
                    case 4 /* NEW_BUILDER */:
                        return new RouteOptionsBuilder();
                    case 5 /* GET_DEFAULT_INSTANCE */:
                        return DEFAULT_INSTANCE;
                    case 6 /* GET_PARSER */:
                        ct_2<RouteOptions> parser = PARSER;
                        if (parser == null) {
                            synchronized (RouteOptions.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * A private holder whose only member is DEFAULT_ENTRY. Java initializes the class when
         * that field is first read, which in the shown code happens only in Route's
         * BUILD_MESSAGE_INFO case.
         */
        private final static class RouteDefaults {
            public static final cc_2<Integer, PatternValue> DEFAULT_ENTRY;

            static {
                en_2 fieldType = en_2.INT32;
                // Passes INT32 with key 0 and MESSAGE with PatternValue.DEFAULT_INSTANCE to
                // cc_2.a, matching the Integer keys and PatternValue values of
                // Route.patternValues. Reading PatternValue.DEFAULT_INSTANCE here runs
                // PatternValue's static block first if it has not run yet.
                DEFAULT_ENTRY = cc_2.a(
                        fieldType,
                        Integer.valueOf(0),
                        en_2.MESSAGE,
                        PatternValue.DEFAULT_INSTANCE
                );
            }
        }

        /**
         * Pairs an int index with a location message and is the element type of Route.waypoints.
         * It keeps no memoized byte, and its info array has two entries for its two fields.
         */
        public final static class RouteWaypoint extends ap_2<RouteWaypoint, RouteWaypoint.RouteWaypointBuilder>
                implements cl_2 {
            public final static RouteWaypoint DEFAULT_INSTANCE;
            private static volatile ct_2<RouteWaypoint> PARSER;
            public int index;
            public com.google.android.libraries.navigation.internal.afx.f location;

            public final static class RouteWaypointBuilder extends ap_2.b_2<RouteWaypoint, RouteWaypointBuilder> implements
                    cl_2 {
                RouteWaypointBuilder() {
                    super(RouteWaypoint.DEFAULT_INSTANCE);
                }
            }

            static {
                DEFAULT_INSTANCE = new RouteWaypoint();
                ap_2.a(RouteWaypoint.class, RouteWaypoint.DEFAULT_INSTANCE);
            }

            private RouteWaypoint() {
            }

            /**
             * Same dispatcher as the other classes without a memoized byte: i - 1 picks the case,
             * the get case returns 1, and i outside 1 to 7 throws.
             */
            @Override // com.google.android.libraries.navigation.internal.agt.ap_2
            protected final Object a(int i, Object obj) {
                Object newMessageInfo;
                switch (i - 1) {
                    case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                        return (byte) 1;
                    case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                        return null;
                    case 2 /* BUILD_MESSAGE_INFO */:
                        Object[] objArr = {"", ""};
                        newMessageInfo = ap_2.a(RouteWaypoint.DEFAULT_INSTANCE, "", objArr);
                        return newMessageInfo;
                    case 3 /* NEW_MUTABLE_INSTANCE */:
                        newMessageInfo = new RouteWaypoint();
                        return newMessageInfo;
                    case 4 /* NEW_BUILDER */:
                        newMessageInfo = new RouteWaypointBuilder();
                        return newMessageInfo;
                    case 5 /* GET_DEFAULT_INSTANCE */:
                        newMessageInfo = RouteWaypoint.DEFAULT_INSTANCE;
                        return newMessageInfo;
                    case 6 /* GET_PARSER */:
                        ct_2<RouteWaypoint> parser = RouteWaypoint.PARSER;
                        if (parser == null) {
                            synchronized (RouteWaypoint.class) {
                                parser = RouteWaypoint.PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(RouteWaypoint.DEFAULT_INSTANCE);
                                    RouteWaypoint.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Every edit method here follows one prologue: o() when b.y() is false, then a cast of b
         * to Route, then the guard for the list being changed. The two getters skip the prologue
         * and read straight from b.
         */
        public final static class RouteBuilder extends ap_2.b_2<Route, RouteBuilder> implements cl_2 {
            RouteBuilder() {
                super(Route.DEFAULT_INSTANCE);
            }

            /**
             * Reads from b without the y() and o() step, so it sees whatever stops list b holds at
             * that moment. The index goes straight to stops.get with no range check here.
             */
            public final com.google.android.libraries.navigation.internal.aft.ct_2 getStopAt(int i) {
                return ((Route) b).stops.get(i);
            }

            /**
             * Like getStopAt, a plain read from b's pathSegments list with no prologue and no
             * index check.
             */
            public final PathSegments getPathSegmentAt(int i) {
                return ((Route) b).pathSegments.get(i);
            }

            // Always removes the first segment; the index argument is not used.
            public final RouteBuilder removeFirstSegment(int i) {
                // o() runs only when b.y() is false, and b is cast only after that, so the removal
                // works on the message b holds once that step is done.
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                // The segments guard b() runs before remove(0), so the removal acts on the list
                // the guard leaves in the field, not on a list object that other instances may
                // share.
                messageLiteBuilder.b();
                messageLiteBuilder.segments.remove(0);
                return this;
            }

            // Always removes the first leg; the index argument is not used.
            public final RouteBuilder removeFirstLeg(int i) {
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                // Uses the legs guard g(). Pairing this edit with another list's guard would leave
                // legs unguarded when remove(0) runs.
                messageLiteBuilder.g();
                messageLiteBuilder.legs.remove(0);
                return this;
            }

            /**
             * Appends one PathSegments to pathSegments. A null argument throws
             * NullPointerException from getClass() after the y() and o() step but before the guard
             * or the add, so pathSegments keeps its previous contents.
             */
            public final RouteBuilder addPathSegment(PathSegments pathSegments) {
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                pathSegments.getClass();
                messageLiteBuilder.a();
                messageLiteBuilder.pathSegments.add(pathSegments);
                return this;
            }

            /**
             * Takes a builder rather than a message: the appended value is the result of
             * builder.m(), cast through ap_2 to u_2.h. The null check with getClass() applies to
             * that result, and the features guard e() runs only after it passes.
             */
            public final RouteBuilder addFeatureBuilder(
                    com.google.android.libraries.navigation.internal.aft.u_2.h.b_2 builder) {
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                com.google.android.libraries.navigation.internal.aft.u_2.h m =
                        (com.google.android.libraries.navigation.internal.aft.u_2.h) (ap_2) builder.m();
                m.getClass();
                messageLiteBuilder.e();
                messageLiteBuilder.features.add(m);
                return this;
            }

            /**
             * Builder overload of addStop. It appends stopBuilder.m(), cast to aft.ct_2, after a
             * null check and the stops guard f().
             */
            public final RouteBuilder addStop(
                    com.google.android.libraries.navigation.internal.aft.ct_2.a_2 stopBuilder) {
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                com.google.android.libraries.navigation.internal.aft.ct_2 m =
                        (com.google.android.libraries.navigation.internal.aft.ct_2) (ap_2) stopBuilder.m();
                m.getClass();
                messageLiteBuilder.f();
                messageLiteBuilder.stops.add(m);
                return this;
            }

            /**
             * Message overload. Apart from skipping m(), it follows the same steps as the builder
             * overload, including the stops guard f().
             */
            public final RouteBuilder addStop(com.google.android.libraries.navigation.internal.aft.ct_2 stop) {
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                stop.getClass();
                messageLiteBuilder.f();
                messageLiteBuilder.stops.add(stop);
                return this;
            }

            /**
             * Replaces the stop at index i. Like the adds, it null-checks the argument and runs
             * f() before stops.set, and it passes i through without any range check of its own.
             */
            public final RouteBuilder setStop(int i, com.google.android.libraries.navigation.internal.aft.ct_2 stop) {
                if (!b.y()) {
                    o();
                }
                Route messageLiteBuilder = (Route) b;
                stop.getClass();
                messageLiteBuilder.f();
                messageLiteBuilder.stops.set(i, stop);
                return this;
            }
        }
    }

    /**
     * Holds an id, a priority and two ba_2 lists, indices and distances, that take ints through
     * d(int). Both lists start as the static as_2.a object. PathSegmentsBuilder appends to either
     * list one int at a time, each list through its own guard.
     */
    public final static class PathSegments extends ap_2<PathSegments, PathSegments.PathSegmentsBuilder> implements
            cl_2 {
        public final static PathSegments DEFAULT_INSTANCE;
        private static volatile ct_2<PathSegments> PARSER;
        public int id;
        public ba_2 indices;
        public ba_2 distances;
        public int priority;

        static {
            DEFAULT_INSTANCE = new PathSegments();
            ap_2.a(PathSegments.class, PathSegments.DEFAULT_INSTANCE);
        }

        private PathSegments() {
            // Both lists start as the same static as_2.a object, which is why each builder append
            // runs the guard for its list first.
            this.indices = as_2.a;
            this.distances = as_2.a;
        }

        /**
         * Same dispatcher shape as RouteSummary.a: no memoized byte, and a four-entry info array
         * for the four declared fields.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    Object[] objArr = {"", "", "", ""};
                    newMessageInfo = ap_2.a(PathSegments.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new PathSegments();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new PathSegmentsBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = PathSegments.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    ct_2<PathSegments> parser = PathSegments.PARSER;
                    if (parser == null) {
                        synchronized (PathSegments.class) {
                            parser = PathSegments.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(PathSegments.DEFAULT_INSTANCE);
                                PathSegments.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Guard for distances, used by addDistance. Here b() guards distances and a() guards
         * indices; swapping them would leave the list being appended to unguarded.
         */
        final void b() {
            ba_2 protoList = this.distances;
            if (!protoList.c()) {
                distances = ap_2.a(protoList);
            }
        }

        /**
         * Guard for indices, used by addIndex. When indices.c() is false, the field is replaced by
         * ap_2.a(indices).
         */
        final void a() {
            ba_2 protoList = this.indices;
            if (!protoList.c()) {
                indices = ap_2.a(protoList);
            }
        }

        public final static class PathSegmentsBuilder extends ap_2.b_2<PathSegments, PathSegmentsBuilder> implements
                cl_2 {
            PathSegmentsBuilder() {
                super(PathSegments.DEFAULT_INSTANCE);
            }

            /**
             * Appends i to indices after the indices guard. For example, addIndex(3) then
             * addIndex(7) adds 3 and then 7 in call order and leaves distances untouched.
             */
            public final PathSegmentsBuilder addIndex(int i) {
                if (!b.y()) {
                    o();
                }
                PathSegments messageLiteBuilder = (PathSegments) b;
                messageLiteBuilder.a();
                messageLiteBuilder.indices.d(i);
                return this;
            }

            /**
             * Appends i to distances after the distances guard b(). It is independent of addIndex,
             * so the two lists can grow to different lengths.
             */
            public final PathSegmentsBuilder addDistance(int i) {
                if (!b.y()) {
                    o();
                }
                PathSegments messageLiteBuilder = (PathSegments) b;
                messageLiteBuilder.b();
                messageLiteBuilder.distances.d(i);
                return this;
            }
        }
    }

    /**
     * Holds request parameters: booleans for traffic, steps, alternatives, tolls, highways,
     * ferries and optimization; int counts, ids and ordering values; many nested messages; an
     * Object payload; and a TripFlags. Its only enum, TripOrder, provides the b() value placed in
     * the info array.
     */
    public final static class TripRequest extends ap_2<TripRequest, TripRequest.TripRequestBuilder> implements
            cl_2 {
        public final static TripRequest DEFAULT_INSTANCE;
        private static volatile ct_2<TripRequest> PARSER;
        public boolean includeTraffic;
        public com.google.android.libraries.navigation.internal.afz.a_2 preferences;
        public int sourceIndex;
        public com.google.android.libraries.navigation.internal.agc.h trafficModel;
        public com.google.android.libraries.navigation.internal.aft.b_2 guidance;
        public com.google.android.libraries.navigation.internal.agc.a_2 vehicle;
        public boolean includeSteps;
        public int maxResults;
        public com.google.android.libraries.navigation.internal.aft.bl_2.f transitOptions;
        public com.google.android.libraries.navigation.internal.aft.bl_2.d_2 timeRange;
        public boolean alternatives;
        public int requestId;
        public boolean avoidTolls;
        public int sortOrder;
        public int limit;
        public com.google.android.libraries.navigation.internal.aft.da_2 constraints;
        public com.google.android.libraries.navigation.internal.aft.ae destination;
        public Object payload;
        public TripFlags flags;
        public com.google.android.libraries.navigation.internal.aft.cr_2 origin;
        public int tripType;
        public boolean avoidHighways;
        public boolean avoidFerries;
        public com.google.android.libraries.navigation.internal.agc.e_2 costModel;
        public com.google.android.libraries.navigation.internal.aft.dd_2 waypoint;
        public boolean optimized;

        /**
         * Numbers 0 to 3, each stored in number and returned by a(); forNumber maps those numbers
         * back to constants.
         */
        public enum TripOrder implements aw_2 {
            UNKNOWN_TRIP_ORDER(0),
            DEFAULT_TRIP_ORDER(1),
            DISTANCE_TRIP_ORDER(2),
            DELTA_TO_TARGET_DISTANCE_ORDER(3);

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                // Joins the class name and the identity hash with no separator between them, then
                // appends number and name. For DISTANCE_TRIP_ORDER the text ends with " number=2
                // name=DISTANCE_TRIP_ORDER". The hash part can differ between runs, so string
                // comparisons should not depend on it.
                return "" + TripOrder.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + number + " name=" + name() + "";
            }

            /**
             * Returns null for any number outside 0 to 3, including negatives. For example,
             * forNumber(3) gives DELTA_TO_TARGET_DISTANCE_ORDER and forNumber(4) gives null, so
             * callers must handle null.
             */
            public static TripOrder forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_TRIP_ORDER;
                }
                if (i == 1) {
                    return DEFAULT_TRIP_ORDER;
                }
                if (i == 2) {
                    return DISTANCE_TRIP_ORDER;
                }
                if (i != 3) {
                    return null;
                }
                return DELTA_TO_TARGET_DISTANCE_ORDER;
            }

            /**
             * Returns ev_2.a. In this file it is called only from TripRequest's BUILD_MESSAGE_INFO
             * case.
             */
            public static ay_2 b() {
                return ev_2.a;
            }

            /**
             * Final and assigned once in the constructor, so a() and forNumber stay consistent
             * with each other.
             */
            public final int number;

            TripOrder(int i) {
                this.number = i;
            }
        }

        public final static class TripRequestBuilder extends ap_2.b_2<TripRequest, TripRequestBuilder> implements
                cl_2 {
            TripRequestBuilder() {
                super(TripRequest.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new TripRequest();
            ap_2.a(TripRequest.class, TripRequest.DEFAULT_INSTANCE);
        }

        /**
         * Three fields start non-zero: tripType is 3, maxResults is 1 and includeTraffic is true.
         * DEFAULT_INSTANCE is built by this constructor and carries the same values. Every other
         * field starts at 0, false or null.
         */
        private TripRequest() {
            this.tripType = 3;
            this.maxResults = 1;
            this.includeTraffic = true;
        }

        /**
         * Same dispatcher shape as the other classes without a memoized byte; only the
         * BUILD_MESSAGE_INFO array differs.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Twenty-eight entries: string entries, plus TripOrder.b() and the class
                    // literal of aft.bl_2.c_2 at fixed positions.
                    Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", TripOrder.b(), "", "", "", "",
                            com.google.android.libraries.navigation.internal.aft.bl_2.c_2.class, "", "", ""};
                    newMessageInfo = ap_2.a(TripRequest.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new TripRequest();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new TripRequestBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = TripRequest.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    ct_2<TripRequest> parser = TripRequest.PARSER;
                    if (parser == null) {
                        synchronized (TripRequest.class) {
                            parser = TripRequest.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(TripRequest.DEFAULT_INSTANCE);
                                TripRequest.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Holds an int id and a boolean enabled. TripRequest.flags is typed as this class.
     */
    public final static class TripFlags extends ap_2<TripFlags, TripFlags.TripFlagsBuilder> implements cl_2 {
        public static final TripFlags DEFAULT_INSTANCE;
        private static volatile ct_2<TripFlags> PARSER;
        public int id;
        public boolean enabled;

        static {
            DEFAULT_INSTANCE = new TripFlags();
            ap_2.a(TripFlags.class, TripFlags.DEFAULT_INSTANCE);
        }

        /**
         * Same shape as RouteWaypoint.a: no memoized byte and a two-entry info array for the two
         * fields.
         */
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    Object[] objArr = {"", ""};
                    newMessageInfo = ap_2.a(TripFlags.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new TripFlags();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new TripFlagsBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = TripFlags.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    ct_2<TripFlags> parser = TripFlags.PARSER;
                    if (parser == null) {
                        synchronized (TripFlags.class) {
                            parser = TripFlags.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(TripFlags.DEFAULT_INSTANCE);
                                TripFlags.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private TripFlags() {
        }

        public final static class TripFlagsBuilder extends ap_2.b_2<TripFlags, TripFlagsBuilder> implements cl_2 {
            TripFlagsBuilder() {
                super(TripFlags.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Top-level result holding a version, a status, a RouteSummary, a DirectionsLabels, a
     * RouteResponse and a repeated items list of eq_2.e_2, plus a memoized byte. Its
     * DirectionsSource enum supplies a b() value for the info array, and addAllItems is the one
     * edit its builder offers.
     */
    public final static class Directions extends ap_2.c_2<Directions, Directions.DirectionsBuilder> {
        public final static Directions DEFAULT_INSTANCE;
        private static volatile ct_2<Directions> PARSER;
        private byte memoizedIsInitialized;
        public int version;
        public RouteSummary summary;
        public DirectionsLabels labels;
        public RouteResponse route;
        public int status;
        public bk_2<eq_2.e_2> items;

        static {
            DEFAULT_INSTANCE = new Directions();
            ap_2.a(Directions.class, Directions.DEFAULT_INSTANCE);
        }

        private Directions() {
            // Starts the memoized byte at 2 and items at the static cx_2.a object, cast through
            // raw bk_2 as in RouteResponse.
            this.memoizedIsInitialized = (byte) 2;
            this.items = (bk_2<eq_2.e_2>) (bk_2) cx_2.a;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            int i2 = 1;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return Byte.valueOf(memoizedIsInitialized);
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    // Null stores 0 and any other obj stores 1, the same rule the other memoized
                    // classes use.
                    if (obj == null) {
                        i2 = 0;
                    }
                    memoizedIsInitialized = (byte) i2;
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Eight entries, including the class literal of eq_2.e_2 (the items element
                    // type) and DirectionsSource.b().
                    Object[] objArr = {"", "", "", eq_2.e_2.class, "", DirectionsSource.b(), "", ""};
                    return ap_2.a(Directions.DEFAULT_INSTANCE, "", objArr);
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    return new Directions();
                case 4 /* NEW_BUILDER */:
                    return new DirectionsBuilder();
                case 5 /* GET_DEFAULT_INSTANCE */:
                    return Directions.DEFAULT_INSTANCE;
                case 6 /* GET_PARSER */:
                    ct_2<Directions> parser = Directions.PARSER;
                    if (parser == null) {
                        synchronized (Directions.class) {
                            parser = Directions.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(Directions.DEFAULT_INSTANCE);
                                Directions.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Guard for items, used by addAllItems. When items.c() is false, the field is replaced by
         * ap_2.a(items).
         */
        final void a() {
            bk_2<eq_2.e_2> messageList = this.items;
            if (!messageList.c()) {
                items = ap_2.a(messageList);
            }
        }

        /**
         * Holds an int kind and two strings, text and alias, both starting non-null.
         * Directions.labels is typed as this class.
         */
        public final static class DirectionsLabels extends ap_2<DirectionsLabels, DirectionsLabels.DirectionsLabelsBuilder>
                implements cl_2 {
            public final static DirectionsLabels DEFAULT_INSTANCE;
            public int kind;
            public String text = "";
            public String alias = "";
            private static volatile ct_2<DirectionsLabels> PARSER;

            public final static class DirectionsLabelsBuilder
                    extends ap_2.b_2<DirectionsLabels, DirectionsLabelsBuilder> implements cl_2 {
                DirectionsLabelsBuilder() {
                    super(DirectionsLabels.DEFAULT_INSTANCE);
                }
            }

            static {
                DEFAULT_INSTANCE = new DirectionsLabels();
                ap_2.a(DirectionsLabels.class, DirectionsLabels.DEFAULT_INSTANCE);
            }

            private DirectionsLabels() {
            }

            /**
             * Same shape as RouteSummary.a, with a three-entry info array for the three fields.
             */
            @Override // com.google.android.libraries.navigation.internal.agt.ap_2
            protected final Object a(int i, Object obj) {
                Object newMessageInfo;
                switch (i - 1) {
                    case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                        return (byte) 1;
                    case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                        return null;
                    case 2 /* BUILD_MESSAGE_INFO */:
                        Object[] objArr = {"", "", ""};
                        newMessageInfo = ap_2.a(DirectionsLabels.DEFAULT_INSTANCE, "", objArr);
                        return newMessageInfo;
                    case 3 /* NEW_MUTABLE_INSTANCE */:
                        newMessageInfo = new DirectionsLabels();
                        return newMessageInfo;
                    case 4 /* NEW_BUILDER */:
                        newMessageInfo = new DirectionsLabelsBuilder();
                        return newMessageInfo;
                    case 5 /* GET_DEFAULT_INSTANCE */:
                        newMessageInfo = DirectionsLabels.DEFAULT_INSTANCE;
                        return newMessageInfo;
                    case 6 /* GET_PARSER */:
                        ct_2<DirectionsLabels> parser = DirectionsLabels.PARSER;
                        if (parser == null) {
                            synchronized (DirectionsLabels.class) {
                                parser = DirectionsLabels.PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DirectionsLabels.DEFAULT_INSTANCE);
                                    DirectionsLabels.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Numbers 0 to 2. For example, forNumber(2) returns OFFLINE and forNumber(-1) returns
         * null.
         */
        public enum DirectionsSource implements aw_2 {
            UNKNOWN_DIRECTIONS_SOURCE_ENUM(0),
            ONLINE(1),
            OFFLINE(2);

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                // Same layout as TripOrder.toString: class name and identity hash with no
                // separator, then number and name.
                return "" + DirectionsSource.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + number + " name=" + name() + "";
            }

            public static DirectionsSource forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_DIRECTIONS_SOURCE_ENUM;
                }
                if (i == 1) {
                    return ONLINE;
                }
                if (i != 2) {
                    return null;
                }
                return OFFLINE;
            }

            /**
             * Returns ex_2.a. In this file it is used only in Directions' BUILD_MESSAGE_INFO
             * array.
             */
            public static ay_2 b() {
                return ex_2.a;
            }

            public final int number;

            DirectionsSource(int i) {
                this.number = i;
            }
        }

        public final static class DirectionsBuilder extends ap_2.d_2<Directions, DirectionsBuilder> {
            DirectionsBuilder() {
                super(Directions.DEFAULT_INSTANCE);
            }

            /**
             * Follows the builder prologue, guards items with a(), then passes the iterable and
             * the items list to agt.a_2.a, returning this for chaining.
             */
            public final DirectionsBuilder addAllItems(Iterable<? extends eq_2.e_2> iterable) {
                if (!b.y()) {
                    o();
                }
                Directions messageLiteOrBuilder = (Directions) b;
                messageLiteOrBuilder.a();
                com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, messageLiteOrBuilder.items);
                return this;
            }
        }
    }

    /**
     * Holds a plan id, a TripInfo, a StepDetails, a context message, four booleans, and two ba_2
     * int lists, levels and checkpoints, both starting as the static as_2.a. Its builder fills
     * levels from the e field of er_2 values and checkpoints from NavigationLevel numbers.
     */
    public final static class NavigationPlan extends ap_2.c_2<NavigationPlan, NavigationPlan.NavigationPlanBuilder> {
        public final static NavigationPlan DEFAULT_INSTANCE;
        private static volatile ct_2<NavigationPlan> PARSER;
        private byte memoizedIsInitialized;
        public int planId;
        public TripInfo trip;
        public ba_2 levels;
        public ba_2 checkpoints;
        public com.google.android.libraries.navigation.internal.ahc.b_2.d_2 context;
        public boolean isLive;
        public boolean isCached;
        public StepDetails stepDetails;
        public boolean isComplete;

        static {
            DEFAULT_INSTANCE = new NavigationPlan();
            ap_2.a(NavigationPlan.class, NavigationPlan.DEFAULT_INSTANCE);
        }

        private NavigationPlan() {
            this.memoizedIsInitialized = (byte) 2;
            this.levels = as_2.a;
            this.checkpoints = as_2.a;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            int i2 = 1;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return Byte.valueOf(memoizedIsInitialized);
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    if (obj == null) {
                        i2 = 0;
                    }
                    memoizedIsInitialized = (byte) i2;
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Eleven entries, including er_2.b() and NavigationLevel.b().
                    Object[] objArr = {"", "", "", er_2.b(), "", NavigationLevel.b(), "", "", "", "", ""};
                    return ap_2.a(NavigationPlan.DEFAULT_INSTANCE, "", objArr);
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    return new NavigationPlan();
                case 4 /* NEW_BUILDER */:
                    return new NavigationPlanBuilder();
                case 5 /* GET_DEFAULT_INSTANCE */:
                    return NavigationPlan.DEFAULT_INSTANCE;
                case 6 /* GET_PARSER */:
                    ct_2<NavigationPlan> parser = NavigationPlan.PARSER;
                    if (parser == null) {
                        synchronized (NavigationPlan.class) {
                            parser = NavigationPlan.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(NavigationPlan.DEFAULT_INSTANCE);
                                NavigationPlan.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Guard for checkpoints, used by addLevel before each append.
         */
        final void b() {
            ba_2 protoList = this.checkpoints;
            if (!protoList.c()) {
                checkpoints = ap_2.a(protoList);
            }
        }

        /**
         * Guard for levels, used by addAllEntries once before its loop.
         */
        final void a() {
            ba_2 protoList = this.levels;
            if (!protoList.c()) {
                levels = ap_2.a(protoList);
            }
        }

        /**
         * Numbering starts at 1, not 0. forNumber(0) returns null, forNumber(1) returns TRIP and
         * forNumber(4) returns STEP. Because addLevel stores number, checkpoints only receives
         * values from 1 to 4 through it.
         */
        public enum NavigationLevel implements aw_2 {
            TRIP(1),
            PATH(2),
            STEP_GROUP(3),
            STEP(4);

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                return "" + NavigationLevel.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + number + " name=" + name() + "";
            }

            public static NavigationLevel forNumber(int i) {
                if (i == 1) {
                    return TRIP;
                }
                if (i == 2) {
                    return PATH;
                }
                if (i == 3) {
                    return STEP_GROUP;
                }
                if (i != 4) {
                    return null;
                }
                return STEP;
            }

            /**
             * Returns ew_2.a. In this file it is used only in NavigationPlan's BUILD_MESSAGE_INFO
             * array.
             */
            public static ay_2 b() {
                return ew_2.a;
            }

            public final int number;

            NavigationLevel(int i) {
                this.number = i;
            }
        }

        public final static class NavigationPlanBuilder extends ap_2.d_2<NavigationPlan, NavigationPlanBuilder> {
            NavigationPlanBuilder() {
                super(NavigationPlan.DEFAULT_INSTANCE);
            }

            /**
             * Guards levels once, then walks the iterable and appends each element's e field with
             * levels.d, so values land in iteration order. An empty iterable appends nothing. A
             * null element throws NullPointerException when e is read, and any values appended
             * before it stay in levels.
             */
            public final NavigationPlanBuilder addAllEntries(Iterable<? extends er_2> iterable) {
                if (!b.y()) {
                    o();
                }
                NavigationPlan messageLiteOrBuilder = (NavigationPlan) b;
                messageLiteOrBuilder.a();
                Iterator<? extends er_2> it = iterable.iterator();
                while (it.hasNext()) {
                    messageLiteOrBuilder.levels.d(it.next().e);
                }
                return this;
            }

            /**
             * Writes to checkpoints, not levels: it runs the checkpoints guard b() and appends
             * navigationLevel.number, so addLevel(STEP_GROUP) appends 3. A null argument throws
             * from getClass() before the guard runs.
             */
            public final NavigationPlanBuilder addLevel(NavigationLevel navigationLevel) {
                if (!b.y()) {
                    o();
                }
                NavigationPlan messageLiteOrBuilder = (NavigationPlan) b;
                navigationLevel.getClass();
                messageLiteOrBuilder.b();
                messageLiteOrBuilder.checkpoints.d(navigationLevel.number);
                return this;
            }
        }
    }

    /**
     * Holds an int mode and an int strategy. strategy starts at 1 in the constructor and mode at
     * 0. TripInfo.traveller is typed as this class.
     */
    public final static class TripSettings extends ap_2<TripSettings, TripSettings.TripSettingsBuilder> implements
            cl_2 {
        public static final TripSettings DEFAULT_INSTANCE;
        public int mode;
        public int strategy;
        private static volatile ct_2<TripSettings> PARSER;

        static {
            DEFAULT_INSTANCE = new TripSettings();
            ap_2.a(TripSettings.class, TripSettings.DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    return (byte) 1;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Three entries, the last being cg_2.b_2.b().
                    Object[] objArr = {"", "", com.google.android.libraries.navigation.internal.afr.cg_2.b_2.b()};
                    return ap_2.a(TripSettings.DEFAULT_INSTANCE, "", objArr);
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    return new TripSettings();
                case 4 /* NEW_BUILDER */:
                    return new TripSettingsBuilder();
                case 5 /* GET_DEFAULT_INSTANCE */:
                    return TripSettings.DEFAULT_INSTANCE;
                case 6 /* GET_PARSER */:
                    ct_2<TripSettings> parser = TripSettings.PARSER;
                    if (parser == null) {
                        synchronized (TripSettings.class) {
                            parser = TripSettings.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(TripSettings.DEFAULT_INSTANCE);
                                TripSettings.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private TripSettings() {
            // strategy starts at 1, so DEFAULT_INSTANCE and every new TripSettings report 1 until
            // it is changed.
            this.strategy = 1;
        }

        public final static class TripSettingsBuilder extends ap_2.b_2<TripSettings, TripSettingsBuilder> implements
                cl_2 {
            TripSettingsBuilder() {
                super(TripSettings.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds three repeated lists (events, itinerary and stepList), a TripRequest, a TripSettings,
     * an Object payload with an int payloadCase, several boolean has-flags, two strings and
     * further nested messages, plus a memoized byte. Its builder appends one element at a time to
     * each list through that list's guard.
     */
    public final static class TripInfo extends ap_2.c_2<TripInfo, TripInfo.TripInfoBuilder> {
        public final static TripInfo DEFAULT_INSTANCE;
        private static volatile ct_2<TripInfo> PARSER;
        public com.google.android.libraries.navigation.internal.ady.a_2 originInfo;
        public int mode;
        public bk_2<com.google.android.libraries.navigation.internal.aft.bl_2.e_2> events;
        public TripRequest request;
        public int count;
        public int payloadCase;
        public Object payload;
        public int tripType;
        public bk_2<com.google.android.libraries.navigation.internal.aft.dc_2> itinerary;
        public String tripName;
        public q_2 unknownFields;
        private byte memoizedIsInitialized;
        public bk_2<com.google.android.libraries.navigation.internal.aft.dg_2> stepList;
        public boolean hasTransit;
        public boolean hasOrigin;
        public com.google.android.libraries.navigation.internal.afr.ar_2 metadata;
        public boolean hasDestination;
        public TripSettings traveller;
        public String tag;
        public boolean hasTimes;
        public com.google.android.libraries.navigation.internal.agc.c_2 location;
        public com.google.android.libraries.navigation.internal.afx.p_2 details;
        public int tripId;

        static {
            DEFAULT_INSTANCE = new TripInfo();
            ap_2.a(TripInfo.class, TripInfo.DEFAULT_INSTANCE);
        }

        /**
         * The three list fields share the static cx_2.a object, and tripName and tag start
         * non-null. mode and tripType both start at 2, and the memoized byte starts at 2 as in the
         * other memoized classes.
         */
        private TripInfo() {
            this.memoizedIsInitialized = (byte) 2;
            cx_2 emptyList = cx_2.a;
            this.stepList = emptyList;
            this.events = emptyList;
            this.itinerary = emptyList;
            this.tripName = "";
            this.unknownFields = q_2.a;
            this.tag = "";
            this.mode = 2;
            this.tripType = 2;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int i, Object obj) {
            Object newMessageInfo;
            Object obj2;
            switch (i - 1) {
                case 0 /* GET_MEMOIZED_IS_INITIALIZED */:
                    obj2 = memoizedIsInitialized;
                    return obj2;
                case 1 /* SET_MEMOIZED_IS_INITIALIZED */:
                    // The same null test written through a boolean: obj != null stores 1 and null
                    // stores 0.
                    boolean z = obj != null;
                    memoizedIsInitialized = (byte) (z == true ? 1 : 0);
                    return null;
                case 2 /* BUILD_MESSAGE_INFO */:
                    // Twenty-nine entries, mixing string entries with class literals for the
                    // stepList, itinerary and events element types and several b() results,
                    // including TripTransitPattern.b().
                    Object[] objArr = {"", "", "", "",
                            com.google.android.libraries.navigation.internal.aft.dg_2.class, "", "",
                            com.google.android.libraries.navigation.internal.aft.bl_2.b_2.b(), "", "",
                            com.google.android.libraries.navigation.internal.aft.ab_2.a_2.b(), "",
                            com.google.android.libraries.navigation.internal.aft.dc_2.class, "", "", "", "",
                            "", "", com.google.android.libraries.navigation.internal.agc.v_2.b(), "",
                            TripTransitPattern.b(), "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.aft.bl_2.e_2.class, ""};
                    newMessageInfo = ap_2.a(TripInfo.DEFAULT_INSTANCE, "", objArr);
                    return newMessageInfo;
                case 3 /* NEW_MUTABLE_INSTANCE */:
                    newMessageInfo = new TripInfo();
                    return newMessageInfo;
                case 4 /* NEW_BUILDER */:
                    newMessageInfo = new TripInfoBuilder();
                    return newMessageInfo;
                case 5 /* GET_DEFAULT_INSTANCE */:
                    newMessageInfo = TripInfo.DEFAULT_INSTANCE;
                    return newMessageInfo;
                case 6 /* GET_PARSER */:
                    ct_2<TripInfo> parser = TripInfo.PARSER;
                    if (parser == null) {
                        synchronized (TripInfo.class) {
                            parser = TripInfo.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(TripInfo.DEFAULT_INSTANCE);
                                TripInfo.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Guard for itinerary, used by addItineraryItem.
         */
        final void b() {
            bk_2<com.google.android.libraries.navigation.internal.aft.dc_2> messageList = this.itinerary;
            if (!messageList.c()) {
                itinerary = ap_2.a(messageList);
            }
        }

        /**
         * Guard for stepList, used by addStepItem.
         */
        final void e() {
            bk_2<com.google.android.libraries.navigation.internal.aft.dg_2> messageList = this.stepList;
            if (!messageList.c()) {
                stepList = ap_2.a(messageList);
            }
        }

        /**
         * Guard for events, used by addEventBuilder.
         */
        final void a() {
            bk_2<com.google.android.libraries.navigation.internal.aft.bl_2.e_2> messageList = this.events;
            if (!messageList.c()) {
                events = ap_2.a(messageList);
            }
        }

        /**
         * Numbers 0 and 1. forNumber returns null for anything else, for example forNumber(2).
         */
        public enum TripTransitPattern implements aw_2 {
            UNKNOWN_TRANSIT_PATTERN(0),
            BEST_TRANSIT_PATTERN(1);

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                return "" + TripTransitPattern.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + number + " name=" + name() + "";
            }

            public static TripTransitPattern forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_TRANSIT_PATTERN;
                }
                if (i != 1) {
                    return null;
                }
                return BEST_TRANSIT_PATTERN;
            }

            /**
             * Returns eu_2.a. In this file it is used only in TripInfo's BUILD_MESSAGE_INFO array.
             */
            public static ay_2 b() {
                return eu_2.a;
            }

            public final int number;

            TripTransitPattern(int i) {
                this.number = i;
            }
        }

        public final static class TripInfoBuilder extends ap_2.d_2<TripInfo, TripInfoBuilder> {
            TripInfoBuilder() {
                super(TripInfo.DEFAULT_INSTANCE);
            }

            /**
             * Appends stepBuilder.m(), cast through ap_2 to bl_2.e_2, to events after the events
             * guard a(). Despite the parameter name, it fills events, not stepList.
             */
            public final TripInfoBuilder addEventBuilder(
                    com.google.android.libraries.navigation.internal.aft.bl_2.e_2.a_2 stepBuilder) {
                if (!b.y()) {
                    o();
                }
                TripInfo messageLiteOrBuilder = (TripInfo) b;
                com.google.android.libraries.navigation.internal.aft.bl_2.e_2 m =
                        (com.google.android.libraries.navigation.internal.aft.bl_2.e_2) (ap_2) stepBuilder.m();
                m.getClass();
                messageLiteOrBuilder.a();
                messageLiteOrBuilder.events.add(m);
                return this;
            }

            /**
             * Appends one itinerary item after a null check with getClass() and the itinerary
             * guard b(). A null argument leaves itinerary unchanged.
             */
            public final TripInfoBuilder addItineraryItem(
                    com.google.android.libraries.navigation.internal.aft.dc_2 intervalHint) {
                if (!b.y()) {
                    o();
                }
                TripInfo messageLiteOrBuilder = (TripInfo) b;
                intervalHint.getClass();
                messageLiteOrBuilder.b();
                messageLiteOrBuilder.itinerary.add(intervalHint);
                return this;
            }

            /**
             * Appends one step to stepList after a null check and the stepList guard e(). The
             * other TripInfo lists are not touched.
             */
            public final TripInfoBuilder addStepItem(com.google.android.libraries.navigation.internal.aft.dg_2 step) {
                if (!b.y()) {
                    o();
                }
                TripInfo messageLiteOrBuilder = (TripInfo) b;
                step.getClass();
                messageLiteOrBuilder.e();
                messageLiteOrBuilder.stepList.add(step);
                return this;
            }
        }
    }
}
