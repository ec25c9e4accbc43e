/*
 * Defines a route request message type, its nested message types (waypoints, constraints,
 * departure, preferences, fixes, segments, bounds, results) and the integer-numbered enums that
 * some of their fields refer to. Each message class builds one default instance when the class
 * loads and hands it to ap_2.a in a static block. Each answers an integer-coded dispatch method
 * a(int, Object) that returns one of several things: a fixed byte, that default instance, a fresh
 * instance, a builder, a parser built lazily and then shared, or a table built from the default
 * instance and an object array. List fields start out pointing at the shared cx_2.a object. The
 * ensure...Mutable methods swap that object out just before RouteRequestBuilder adds elements.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;

/**
 * Top-level request message. It carries nested lists, single nested messages, many int and boolean
 * fields and four string fields, and RouteRequestBuilder edits it.
 */
public final class RouteRequest
        extends ap_2<RouteRequest, RouteRequest.RouteRequestBuilder>
        implements cl_2 {
    /**
     * Created during static initialization, before the static block below runs, so the block and
     * every dispatch case that returns it see a non-null object.
     */
    public static final RouteRequest defaultInstance = new RouteRequest();
    /**
     * Starts null and is filled at most once by case 6 of the dispatch. It is volatile so that a
     * thread reading it outside the lock sees a fully assigned reference.
     */
    private static volatile ct_2<RouteRequest> parser;
    /**
     * Like the other list fields, it starts as the static cx_2.a shared by every instance,
     * including defaultInstance. Writes must go through ensureResultsMutable first.
     */
    public bk_2<RouteResult> results;
    public bk_2<Bounds> bounds;
    public bk_2<Segment2> segments;
    /**
     * The single nested-message fields (departure, timeWindow, the Coordinates fields,
     * preferences, routingOptions) are not set by the constructor, so they stay null until
     * assigned.
     */
    public Departure departure;
    public RecoveryEmptyRequest timeWindow;
    public Coordinates startPoint;
    public Coordinates endPoint;
    public Coordinates origin;
    public Coordinates destination;
    public bk_2<Waypoint2> waypoints;
    public bk_2<Fix> fixes;
    public Coordinates intermediate;
    public Preferences preferences;
    public Coordinates via;
    /**
     * Initialized to cx_2.a like the other lists. No ensure method or builder method for it
     * appears in this class.
     */
    public bk_2<Constraint> constraints;
    public ActionOptions routingOptions;
    /**
     * Int fields are not set by the constructor and so start at 0. Boolean fields start at false.
     */
    public int version;
    public int timeType;
    public int rank;
    public int deviceType;
    public int roundingMode;
    public int sortOrder;
    public int mapZoom;
    public int limit;
    public int stepSize;
    public int countryCode;
    public int requestFlags;
    public int maxTime;
    public int minTime;
    public int maxDistance;
    public int minDistance;
    public int maxSpeed;
    public int minSpeed;
    public int pageSize;
    public int resolution;
    public int altitudeMode;
    public int timeoutMs;
    public int bufferMeters;
    public int vehicleType;
    public int sampleRate;
    public int requestType;
    public int priority;
    public int maxResults;
    public int offset;
    public int searchRadius;
    public int retryCount;
    public boolean isPartial;
    public int travelMode;
    public boolean avoidFerries;
    public boolean avoidTolls;
    public boolean isRealtime;
    public int speedLimit;
    public boolean hasDeparture;
    public int unitSystem;
    public int tilt;
    public int accuracy;
    public int heading;
    public int bearing;
    /**
     * These four strings are set to an empty string in the constructor, so a fresh instance holds
     * non-null values here.
     */
    public String requestId;
    public String clientName;
    public String languageTag;
    public String sessionToken;

    static {
        // Runs after the defaultInstance initializer above, because static initializers run in
        // textual order. It passes this class together with its already-built default instance.
        ap_2.a(RouteRequest.class, defaultInstance);
    }

    /**
     * Private, so instances come only from the defaultInstance initializer and case 3 of the
     * dispatch below.
     */
    private RouteRequest() {
        // Every list field gets the same static cx_2.a reference. Two fresh requests therefore
        // share list objects until an ensure method replaces one.
        this.results = cx_2.a;
        this.bounds = cx_2.a;
        this.segments = cx_2.a;
        this.requestId = "";
        this.clientName = "";
        this.languageTag = "";
        this.fixes = cx_2.a;
        this.sessionToken = "";
        this.constraints = cx_2.a;
        this.waypoints = cx_2.a;
    }

    /**
     * Dispatch keyed by an integer code. The args parameter is not read by any case.
     */
    @Override
    protected final Object a(int method, Object args) {
        // Codes are shifted down by one, so method values 1 through 7 select cases 0 through 6.
        // For example, method 4 reaches case 3 and returns a new RouteRequest, and method 0 or 8
        // falls to default and throws.
        switch (method - 1) {
            case 0:
                // Returns the boxed byte 1 whatever the state of this instance.
                return (byte) 1;
            case 1:
                return null;
            // Builds a table from the default instance and an object array. The array includes the
            // value maps or verifiers for TravelMode2, LocationProvider, NavMode,
            // NavigationAudioMode and CompassMode, and the classes of the nested Bounds,
            // RouteResult, Segment2, Constraint, Fix and Waypoint2 messages.
            case 2:
                return ap_2.a(defaultInstance,
                        "", new Object[]{"", "", "", "", TravelMode2.getVerifier(),
                                "", "", "", "", "", "", "", "", "",
                                RouteRequest.Bounds.class, "", "", LocationProvider.internalGetValueMap(),
                                "", "", "", "", "", "", "", "",
                                RouteResult.class, "", "", "", "", "",
                                "", "", "", "", "", "",
                                "", NavMode.internalGetValueMap(), "", "", "",
                                NavigationAudioMode.getVerifier(), "", "", RouteRequest.Segment2.class, "", "",
                                "", "", "", "", "", RouteRequest.Constraint.class,
                                "", RouteRequest.Fix.class, "", "", "", "", "", "",
                                "", "", "", "", "", "", "", RouteRequest.Waypoint2.class,
                                "", CompassMode.getVerifier()
                        });
            case 3:
                // Returns a new, separate instance with the constructor's defaults, not the shared
                // default instance.
                return new RouteRequest();
            case 4:
                return new RouteRequestBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock, and
                // only on null does the thread lock the class and read again. Two threads racing
                // on first use end up with the same parser.
                ct_2<RouteRequest> parser = RouteRequest.parser;
                if (parser == null) {
                    synchronized (RouteRequest.class) {
                        parser = RouteRequest.parser;
                        // A second thread that waited on the lock finds the field already set here
                        // and skips building another parser.
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            // The volatile write comes after construction, so other threads see
                            // either null or the finished object.
                            RouteRequest.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached for any code outside 1 through 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * When c() on the current list returns false, the field is replaced with what ap_2.a returns
     * for that list. addSegments calls it immediately before add, so the add goes to the
     * replacement rather than the shared initial object.
     */
    final void ensureSegmentsMutable() {
        bk_2<Segment2> protoList = this.segments;
        if (!protoList.c()) {
            this.segments = ap_2.a(protoList);
        }
    }

    final void ensureResultsMutable() {
        bk_2<RouteResult> protoList = this.results;
        // Same check as for segments. Called from addResults after the null check on the new
        // result, so a null result leaves this field untouched.
        if (!protoList.c()) {
            this.results = ap_2.a(protoList);
        }
    }

    /**
     * Called from addAllFixes before the fixes list is handed on, so the list passed along is the
     * one stored back here.
     */
    final void ensureFixesMutable() {
        bk_2<Fix> protoList = this.fixes;
        if (!protoList.c()) {
            this.fixes = ap_2.a(protoList);
        }
    }

    /**
     * Used by addBounds after its null check on the argument.
     */
    final void ensureBoundsMutable() {
        bk_2<Bounds> protoList = this.bounds;
        if (!protoList.c()) {
            this.bounds = ap_2.a(protoList);
        }
    }

    /**
     * Used by addAllWaypoints. Like the others, it writes back to the field only when c() returns
     * false, so repeated calls do not keep replacing the list.
     */
    final void ensureWaypointsMutable() {
        bk_2<Waypoint2> protoList = this.waypoints;
        if (!protoList.c()) {
            this.waypoints = ap_2.a(protoList);
        }
    }

    /**
     * Nested message with three int fields. It follows the same default-instance, dispatch and
     * parser pattern as the enclosing class.
     */
    public static final class Waypoint2 extends
            ap_2<RouteRequest.Waypoint2, RouteRequest.Waypoint2.WaypointBuilder>
            implements cl_2 {
        public static final RouteRequest.Waypoint2 defaultInstance = new RouteRequest.Waypoint2();
        private static volatile ct_2<RouteRequest.Waypoint2> parser;
        public int latitudeE7;
        public int longitudeE7;
        public int altitude;

        static {
            // The defaultInstance field is declared above this block, so a non-null instance is
            // passed.
            ap_2.a(Waypoint2.class, defaultInstance);
        }

        private Waypoint2() {
        }

        @Override
        protected final Object a(int method, Object args) {
            // Same code mapping as the outer dispatch: method values 1 through 7 map to cases 0
            // through 6, and anything else throws.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The table for this type is built from its own default instance and an array
                    // with three entries.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{"", "", "",
                            });
                case 3:
                    return new RouteRequest.Waypoint2();
                case 4:
                    return new RouteRequest.Waypoint2.WaypointBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Lazily creates and caches this class's parser under the Waypoint2 class
                    // lock. The parser is separate from the outer class's parser.
                    ct_2<RouteRequest.Waypoint2> parser = RouteRequest.Waypoint2.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.Waypoint2.class) {
                            parser = RouteRequest.Waypoint2.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Waypoint2.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Package-private, so outside code gets one through case 4 of Waypoint2's dispatch. It is
         * constructed with Waypoint2's default instance.
         */
        public static final class WaypointBuilder
                extends
                ap_2.b_2<RouteRequest.Waypoint2, RouteRequest.Waypoint2.WaypointBuilder>
                implements cl_2 {
            WaypointBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nested message that declares no fields of its own.
     */
    public static final class Constraint extends
            ap_2<RouteRequest.Constraint, RouteRequest.Constraint.ConstraintBuilder>
            implements cl_2 {
        public static final RouteRequest.Constraint defaultInstance = new RouteRequest.Constraint();
        private static volatile ct_2<RouteRequest.Constraint> parser;

        static {
            ap_2.a(RouteRequest.Constraint.class, defaultInstance);
        }

        private Constraint() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The array is empty, matching a type with no declared fields.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{
                            });
                case 3:
                    return new RouteRequest.Constraint();
                case 4:
                    return new RouteRequest.Constraint.ConstraintBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.Constraint> parser = RouteRequest.Constraint.parser;
                    if (parser == null) {
                        // Locks on Constraint's own class, so first-time parser creation here does
                        // not contend with other message types.
                        synchronized (RouteRequest.Constraint.class) {
                            parser = RouteRequest.Constraint.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Constraint.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ConstraintBuilder
                extends
                ap_2.b_2<RouteRequest.Constraint, RouteRequest.Constraint.ConstraintBuilder>
                implements cl_2 {
            ConstraintBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nested message holding an int time value and a boolean flag. RouteRequest refers to it
     * through its departure field.
     */
    public static final class Departure extends
            ap_2<RouteRequest.Departure, RouteRequest.Departure.DepartureBuilder>
            implements cl_2 {
        public static final RouteRequest.Departure defaultInstance = new RouteRequest.Departure();
        private static volatile ct_2<RouteRequest.Departure> parser;
        /**
         * Starts at 0, and isArrival starts at false, because the private constructor sets
         * nothing.
         */
        public int departureTime;
        public boolean isArrival;

        static {
            ap_2.a(RouteRequest.Departure.class, defaultInstance);
        }

        private Departure() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Builds the type's table from its default instance and a two-entry array.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{"", "",
                            });
                case 3:
                    return new RouteRequest.Departure();
                case 4:
                    return new RouteRequest.Departure.DepartureBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.Departure> parser = RouteRequest.Departure.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.Departure.class) {
                            parser = RouteRequest.Departure.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Departure.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class DepartureBuilder
                extends
                ap_2.b_2<RouteRequest.Departure, RouteRequest.Departure.DepartureBuilder>
                implements cl_2 {
            DepartureBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nested message with a mode int and three avoidance flags. RouteRequest refers to it through
     * its preferences field.
     */
    public static final class Preferences extends
            ap_2<RouteRequest.Preferences, RouteRequest.Preferences.PreferencesBuilder>
            implements cl_2 {
        public static final RouteRequest.Preferences defaultInstance =
                new RouteRequest.Preferences();
        private static volatile ct_2<RouteRequest.Preferences> parser;
        public int mode;
        public boolean avoidTolls;
        public boolean avoidHighways;
        public boolean avoidFerries;

        static {
            ap_2.a(RouteRequest.Preferences.class, defaultInstance);
        }

        private Preferences() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Four array entries are passed alongside the default instance.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{
                                    "", "", "", "",
                            });
                case 3:
                    return new RouteRequest.Preferences();
                case 4:
                    return new RouteRequest.Preferences.PreferencesBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.Preferences> parser = RouteRequest.Preferences.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.Preferences.class) {
                            parser = RouteRequest.Preferences.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Preferences.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class PreferencesBuilder extends
                ap_2.b_2<RouteRequest.Preferences,
                        RouteRequest.Preferences.PreferencesBuilder>
                implements cl_2 {
            /**
             * Created only through case 4 of Preferences' dispatch, with Preferences' default
             * instance passed to the superclass.
             */
            PreferencesBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nested message pairing coordinates with a snapped flag and a source type stored as a plain
     * int.
     */
    public static final class Fix
            extends ap_2<Fix, Fix.FixBuilder>
            implements cl_2 {
        public static final Fix defaultInstance = new Fix();
        private static volatile ct_2<Fix> parser;

        static {
            // Although the instance fields are declared below this block, they do not affect
            // static order. The defaultInstance initializer above still runs first.
            ap_2.a(Fix.class, defaultInstance);
        }

        /**
         * Holds a raw number rather than a SourceType, so values outside the enum can be stored.
         * Use SourceType.forNumber to read it, which returns null for unknown numbers.
         */
        public int sourceType;
        public int latitudeE7;
        public boolean snapped;
        public int longitudeE7;

        private Fix() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // This table includes SourceType's value map, linking the enum below to this
                    // message.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{"", "", SourceType.internalGetValueMap(), "",
                                    "",
                            });
                case 3:
                    return new RouteRequest.Fix();
                case 4:
                    return new RouteRequest.Fix.FixBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.Fix> parser = RouteRequest.Fix.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.Fix.class) {
                            parser = RouteRequest.Fix.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Fix.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class FixBuilder
                extends ap_2.b_2<RouteRequest.Fix, RouteRequest.Fix.FixBuilder>
                implements cl_2 {
            FixBuilder() {
                super(defaultInstance);
            }
        }

        /**
         * Numbered source kinds for Fix. Each constant's number is fixed in its declaration.
         */
        public enum SourceType implements aw_2 {
            UNKNOWN_SYNTHESIS_TYPE(0), LOCAL(1), NETWORK(2);
            public final int number;

            private SourceType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            /**
             * Maps 0, 1 and 2 to their constants and returns null for any other value. For
             * example, forNumber(3) or forNumber(-1) gives null, so callers must handle null.
             */
            public static RouteRequest.Fix.SourceType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_SYNTHESIS_TYPE;
                }
                if (i == 1) {
                    return LOCAL;
                }
                if (i != 2) {
                    return null;
                }
                return NETWORK;
            }

            public static ay_2 internalGetValueMap() {
                // Returns the single shared INSTANCE of ChoiceVerifierJ, which is the object the
                // Fix table receives.
                return ChoiceVerifierJ.INSTANCE;
            }

            @Override
            public final String toString() {
                // Builds text from the enum's class name, this constant's identity hash code in
                // hex, its number and its name. The hash part is stable for one constant within a
                // run.
                return "" + SourceType.class.getName() + "" + Integer.toHexString(
                        System.identityHashCode(SourceType.this)) + " number=" + this.number + " name=" + name() + "";
            }
        }
    }

    /**
     * Nested message with indexes, length, duration, speed, status, type, a timestamp and three
     * Coordinates fields, which start out null.
     */
    public static final class Segment2 extends
            ap_2<RouteRequest.Segment2, RouteRequest.Segment2.SegmentBuilder>
            implements cl_2 {
        public static final RouteRequest.Segment2 defaultInstance = new RouteRequest.Segment2();
        private static volatile ct_2<RouteRequest.Segment2> parser;
        public int bitField0;
        public long timestampMs;
        public int startIndex;
        public int endIndex;
        public int lengthMeters;
        public Coordinates startPoint;
        public Coordinates endPoint;
        public int durationSeconds;
        public int speed;
        public Coordinates location;
        public int status;
        public int type;

        static {
            ap_2.a(RouteRequest.Segment2.class, defaultInstance);
        }

        private Segment2() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The array has twelve entries, one more than the declared fields after
                    // bitField0.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "",
                            });
                case 3:
                    return new RouteRequest.Segment2();
                case 4:
                    return new RouteRequest.Segment2.SegmentBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.Segment2> parser = RouteRequest.Segment2.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.Segment2.class) {
                            parser = RouteRequest.Segment2.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Segment2.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for Segment2. RouteRequestBuilder.addSegments takes a finished Segment2, not
         * this builder.
         */
        public static final class SegmentBuilder
                extends ap_2.b_2<RouteRequest.Segment2, RouteRequest.Segment2.SegmentBuilder>
                implements cl_2 {
            SegmentBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nested message with int bounds and padding. RouteRequestBuilder.addBounds adds instances of
     * it to the request's bounds list.
     */
    public static final class Bounds extends
            ap_2<RouteRequest.Bounds, RouteRequest.Bounds.BoundsBuilder>
            implements cl_2 {
        public static final RouteRequest.Bounds defaultInstance = new RouteRequest.Bounds();
        private static volatile ct_2<RouteRequest.Bounds> parser;
        public int minLatE6;
        public int maxLatE6;
        public int minLngE6;
        public int maxLngE6;
        public int padding;

        static {
            ap_2.a(RouteRequest.Bounds.class, defaultInstance);
        }

        private Bounds() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Five entries are passed with the default instance to build the table.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{"", "", "", "", "",
                            });
                case 3:
                    return new RouteRequest.Bounds();
                case 4:
                    return new RouteRequest.Bounds.BoundsBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.Bounds> parser = RouteRequest.Bounds.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.Bounds.class) {
                            parser = RouteRequest.Bounds.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.Bounds.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class BoundsBuilder
                extends ap_2.b_2<RouteRequest.Bounds, RouteRequest.Bounds.BoundsBuilder>
                implements cl_2 {
            BoundsBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nested message with a status and a duration. It is added to the request through
     * RouteRequestBuilder.addResults, which takes its builder.
     */
    public static final class RouteResult extends
            ap_2<RouteRequest.RouteResult, RouteRequest.RouteResult.ResultBuilder>
            implements cl_2 {
        public static final RouteRequest.RouteResult defaultInstance =
                new RouteRequest.RouteResult();
        private static volatile ct_2<RouteRequest.RouteResult> parser;
        /**
         * Stored as a raw int, so reading it as Status2 goes through forNumber, which returns null
         * for numbers other than 0, 1 and 2.
         */
        public int status;
        public int durationSeconds;

        static {
            ap_2.a(RouteRequest.RouteResult.class, defaultInstance);
        }

        private RouteResult() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // This table includes Status2's value map, tying that enum to this message.
                    return ap_2.a(defaultInstance,
                            "", new Object[]{
                            "", "", Status2.internalGetValueMap(),
                            });
                case 3:
                    return new RouteRequest.RouteResult();
                case 4:
                    return new RouteRequest.RouteResult.ResultBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<RouteRequest.RouteResult> parser = RouteRequest.RouteResult.parser;
                    if (parser == null) {
                        synchronized (RouteRequest.RouteResult.class) {
                            parser = RouteRequest.RouteResult.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                RouteRequest.RouteResult.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Package-private constructor. Callers outside the package get one through case 4 of
         * RouteResult's dispatch and pass it to addResults.
         */
        public static final class ResultBuilder extends
                ap_2.b_2<RouteRequest.RouteResult, RouteRequest.RouteResult.ResultBuilder>
                implements cl_2 {
            ResultBuilder() {
                super(defaultInstance);
            }
        }

        /**
         * Numbered result outcomes, with OKAY as 0.
         */
        public enum Status2 implements aw_2 {
            OKAY(0), NO_ENDPOINTS_FOUND(1), NO_PATH_FOUND(2);
            public final int number;

            private Status2(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            /**
             * Returns null for any number other than 0, 1 or 2. For example, forNumber(5) gives
             * null rather than throwing.
             */
            public static RouteRequest.RouteResult.Status2 forNumber(int i) {
                if (i == 0) {
                    return OKAY;
                }
                if (i == 1) {
                    return NO_ENDPOINTS_FOUND;
                }
                if (i != 2) {
                    return null;
                }
                return NO_PATH_FOUND;
            }

            public static ay_2 internalGetValueMap() {
                // Returns ChoiceVerifierH's shared INSTANCE, which is the object RouteResult's
                // table receives.
                return ChoiceVerifierH.INSTANCE;
            }

            @Override
            public final String toString() {
                return "" + RouteRequest.RouteResult.Status2.class.getName() + "" + Integer.toHexString(
                        System.identityHashCode(RouteRequest.RouteResult.Status2.this)) + " number=" + this.number + " name=" + name() + "";
            }
        }
    }

    /**
     * Numbered navigation modes. Its value map appears in RouteRequest's table.
     */
    public enum NavMode implements aw_2 {
        GUIDED_NAV(0), FREE_NAV(1), LITE_NAV(2);
        public final int number;

        private NavMode(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * For example, forNumber(1) returns FREE_NAV, and forNumber(7) returns null.
         */
        public static NavMode forNumber(int i) {
            if (i == 0) {
                return GUIDED_NAV;
            }
            if (i == 1) {
                return FREE_NAV;
            }
            if (i != 2) {
                return null;
            }
            return LITE_NAV;
        }

        public static ay_2 internalGetValueMap() {
            // Returns ChoiceVerifierG's shared INSTANCE.
            return ChoiceVerifierG.INSTANCE;
        }

        @Override
        public final String toString() {
            return "" + NavMode.class.getName() + "" + Integer.toHexString(System.identityHashCode(
                    NavMode.this)) + " number=" + this.number + " name=" + name() + "";
        }
    }

    /**
     * Numbered location providers. Its NETWORK is 1, while Fix.SourceType's NETWORK is 2, so the
     * two enums' numbers are not interchangeable.
     */
    public enum LocationProvider implements aw_2 {
        GPS(0), NETWORK(1), FUSED(2);
        public final int number;

        private LocationProvider(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * 0, 1 and 2 map to GPS, NETWORK and FUSED, and any other number gives null.
         */
        public static LocationProvider forNumber(int i) {
            if (i == 0) {
                return GPS;
            }
            if (i == 1) {
                return NETWORK;
            }
            if (i != 2) {
                return null;
            }
            return FUSED;
        }

        public static ay_2 internalGetValueMap() {
            // Returns ChoiceVerifierE's shared INSTANCE, which is the object passed into
            // RouteRequest's table.
            return ChoiceVerifierE.INSTANCE;
        }

        @Override
        public final String toString() {
            return "" + LocationProvider.class.getName() + "" + Integer.toHexString(
                    System.identityHashCode(LocationProvider.this)) + " number=" + this.number + " name=" + name() + "";
        }
    }

    /**
     * Builder for RouteRequest. Each add method first runs the y()/o() step, then casts b to
     * RouteRequest, swaps the target list out of its shared initial object and finally adds to it.
     * Each returns this so calls can be chained.
     */
    public static final class RouteRequestBuilder extends
            ap_2.b_2<RouteRequest, RouteRequestBuilder>
            implements cl_2 {
        RouteRequestBuilder() {
            // Passes the outer class's default instance to the superclass constructor.
            super(RouteRequest.defaultInstance);
        }

        /**
         * Adds every waypoint from the iterable by passing it, with the request's waypoint list,
         * to the agt package's a_2.a.
         */
        public final RouteRequestBuilder addAllWaypoints(
                Iterable<? extends Waypoint2> iterable) {
            // o() is called only when y() on b returns false. This step runs before b is read, so
            // the cast below sees b as it stands after o().
            if (!this.b.y()) {
                o();
            }
            // The cast works because the superclass was built with RouteRequest's default
            // instance.
            RouteRequest routeRequest = (RouteRequest) this.b;
            // Must come before the list is read on the next line. Otherwise the shared initial
            // list object would be passed on.
            routeRequest.ensureWaypointsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, routeRequest.waypoints);
            return this;
        }

        /**
         * Same sequence as addAllWaypoints, applied to the fixes list.
         */
        public final RouteRequestBuilder addAllFixes(Iterable<? extends Fix> iterable) {
            if (!this.b.y()) {
                o();
            }
            RouteRequest routeRequest = (RouteRequest) this.b;
            routeRequest.ensureFixesMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, routeRequest.fixes);
            return this;
        }

        /**
         * Appends one finished segment to the request's segments list.
         */
        public final RouteRequestBuilder addSegments(Segment2 segment) {
            if (!this.b.y()) {
                o();
            }
            RouteRequest routeRequest = (RouteRequest) this.b;
            // Calling getClass on a null segment throws NullPointerException before the list is
            // replaced or changed.
            segment.getClass();
            routeRequest.ensureSegmentsMutable();
            routeRequest.segments.add(segment);
            return this;
        }

        /**
         * Takes a RouteResult builder rather than a message. It calls m() on the builder and casts
         * the result to RouteResult before adding it.
         */
        public final RouteRequestBuilder addResults(RouteResult.ResultBuilder builder) {
            if (!this.b.y()) {
                o();
            }
            RouteRequest routeRequest = (RouteRequest) this.b;
            // Goes through ap_2 first, so a value of another ap_2 subtype fails on the second cast
            // with ClassCastException.
            RouteResult routeResult = (RouteResult) ((ap_2<?, ?>) builder.m());
            // Throws NullPointerException on a null result before the results list is touched.
            routeResult.getClass();
            routeRequest.ensureResultsMutable();
            routeRequest.results.add(routeResult);
            return this;
        }

        /**
         * Appends one Bounds to the request's bounds list.
         */
        public final RouteRequestBuilder addBounds(Bounds bounds) {
            if (!this.b.y()) {
                o();
            }
            RouteRequest routeRequest = (RouteRequest) this.b;
            // Fails fast on null, so the bounds list is neither replaced nor given a null element.
            bounds.getClass();
            routeRequest.ensureBoundsMutable();
            routeRequest.bounds.add(bounds);
            return this;
        }
    }
}
