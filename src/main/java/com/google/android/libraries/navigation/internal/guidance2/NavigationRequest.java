/*
 * Describes a navigation request as a message type on ap_2: origin, mode, destination, a list of
 * Waypoint2 entries, a label, flags, options, a settings Label and a count. Waypoint2 is a nested
 * message with no fields of its own. It follows the same default instance, builder and dispatch
 * pattern as the outer type. Each class creates and registers its own default in a static
 * initializer, and all further creation, field-table and parser requests go through its numbered
 * dispatch method a.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.messages4.Label;
import com.google.android.libraries.navigation.internal.messages4.ParkingDifficulty;

public final class NavigationRequest extends ap_2<NavigationRequest, NavigationRequest.NavigationRequestBuilder>
        implements cl_2 {
    public PlaceQuery origin;
    public LabeledStrings mode;
    public Waypoint2 destination;
    /**
     * The double cast goes through the raw bk_2 type so the shared cx_2.a value can be held as a
     * list of Waypoint2 without a compile error; the cast is unchecked.
     */
    public bk_2<Waypoint2> waypoints = (bk_2<Waypoint2>) (bk_2) cx_2.a;
    /**
     * Starts non-null, so readers of a fresh request never get null for label.
     */
    public String label = "";
    public int flags;
    public NoOpRequest options;
    public boolean autoReroute;
    public Label settings;
    public int count;

    private static volatile ct_2<NavigationRequest> parser;
    public static final NavigationRequest DEFAULT_INSTANCE;

    public static final class Waypoint2 extends ap_2<Waypoint2, Waypoint2.WaypointBuilder>
            implements cl_2 {
        private static volatile ct_2<Waypoint2> parser;
        public static final Waypoint2 DEFAULT_INSTANCE;

        public static final class WaypointBuilder extends ap_2.b_2<Waypoint2, WaypointBuilder>
                implements cl_2 {
            WaypointBuilder() {
                super(Waypoint2.DEFAULT_INSTANCE);
            }
        }

        static {
            // Waypoint2 registers its own default separately from the outer class, and its builder
            // and case 5 rely on this field being set first.
            Waypoint2 defaultInstance = new Waypoint2();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(Waypoint2.class, defaultInstance);
        }

        private Waypoint2() {
        }

        // Runtime dispatch, keyed by operation number.
        @Override
        protected final Object a(int methodToInvoke, Object arg) {
            // Same numbering as the outer class: subtract one, so operation 3 reads a field table
            // built from an empty array, because Waypoint2 declares no fields.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] fieldInfo = new Object[0];
                    return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
                case 3:
                    return new Waypoint2();
                case 4:
                    return new WaypointBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazy parser creation with double-checked locking on Waypoint2.class, kept
                    // separate from the outer parser and lock.
                    ct_2<Waypoint2> p = parser;
                    if (p == null) {
                        synchronized (Waypoint2.class) {
                            p = parser;
                            if (p == null) {
                                ct_2<Waypoint2> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                p = p4;
                                parser = p4;
                            }
                        }
                    }
                    return p;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class NavigationRequestBuilder extends ap_2.b_2<NavigationRequest, NavigationRequestBuilder>
            implements cl_2 {
        NavigationRequestBuilder() {
            super(NavigationRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        // The default is assigned before registration so NavigationRequestBuilder and case 5 find
        // it set.
        NavigationRequest defaultInstance = new NavigationRequest();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(NavigationRequest.class, defaultInstance);
    }

    private NavigationRequest() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Operation 1 always returns 1 and operation 2 does nothing here; operation 3 builds the
        // field table, 4 and 5 create an instance and a builder, 6 returns the default and 7 the
        // parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Twelve entries in order: the ParkingDifficulty value verifier is sixth and
                // Waypoint2.class is last, so inserting or moving an entry shifts every later
                // position that ap_2.a receives.
                Object[] fieldInfo = {
                        "", "", "", "", "",
                        ParkingDifficulty.getValueVerifier(),
                        "", "", "", "", "", Waypoint2.class
                };
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new NavigationRequest();
            case 4:
                return new NavigationRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked without the lock first, then again inside it, so at most one parser is
                // ever stored even when several threads arrive together.
                ct_2<NavigationRequest> p = parser;
                if (p == null) {
                    synchronized (NavigationRequest.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<NavigationRequest> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            p = p4;
                            parser = p4;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
