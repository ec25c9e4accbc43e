/*
 * Message type holding three object references (two Segment2, one Waypoint2) and an int flags
 * field, with one default instance built at class initialisation and a parser created on first
 * request. The index-switched method a is the single entry point for reading or setting the
 * memoized byte, building instances and builders, and fetching the default or the parser. Builder
 * starts from that default instance.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.routing.SegmentProtos.Segment2;
import com.google.android.libraries.navigation.internal.routing.WaypointProtos.Waypoint2;

public final class CrashLoopDetails extends com.google.android.libraries.navigation.internal.agt.ap_2<CrashLoopDetails, CrashLoopDetails.Builder> implements cl_2
{
    public static final CrashLoopDetails defaultInstance;
    public Waypoint2 fallback;
    private byte memoizedIsInitialized;
    public Segment2 primary;
    private static volatile ct_2<CrashLoopDetails> parser;
    public Segment2 secondary;
    public int flags;
    
    static {
        // defaultInstance is assigned inside the argument list, so it is already set when ap_2.a
        // receives the class and the instance.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopDetails.class, defaultInstance = new CrashLoopDetails());
    }
    
    private CrashLoopDetails() {
        super();
        // Starts the byte at 2, a value case 1 never writes, so it stays distinguishable from a
        // stored 0 or 1 until case 1 first runs.
        this.memoizedIsInitialized = 2;
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        // The index is shifted down by one, so method 1 reaches case 0 and method 7 reaches case
        // 6; any value outside 1 to 7 falls to the throw.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(CrashLoopDetails.defaultInstance, "", objects);
            }
            case 3: {
                return new CrashLoopDetails();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return CrashLoopDetails.defaultInstance;
            }
            case 6: {
                // Double-checked lazy creation: the volatile field is read once into a local,
                // rechecked under the class lock and written only after construction, so
                // concurrent first calls share one parser.
                ct_2 localParser = CrashLoopDetails.parser;
                if (localParser == null) {
                    synchronized (CrashLoopDetails.class) {
                        localParser = CrashLoopDetails.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(CrashLoopDetails.defaultInstance);
                            CrashLoopDetails.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<CrashLoopDetails, Builder> implements cl_2
    {
        Builder() {
            super(CrashLoopDetails.defaultInstance);
        }
    }
}
