/*
 * Defines a type at the top of a nesting chain among these types. Its start field holds a
 * TrafficSegmentPair, which holds two TrafficSegment values; each of those holds two TrafficLane
 * values, and each lane holds a TrafficFlag. Its middle and end fields hold TrafficEmptyMessage.
 * Alongside bitField0, it has a builder, a shared default instance set in the static block, and a
 * parser built on demand. a(int, Object) serves seven numbered requests, and the third passes a
 * four-entry array to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficReport extends ap_2<TrafficReport, TrafficReport.TrafficReportBuilder> implements cl_2 {
    public int bitField0;
    public static final TrafficReport DEFAULT_INSTANCE;
    private static volatile ct_2<TrafficReport> PARSER = null;
    /**
     * All three message fields start null in DEFAULT_INSTANCE and in instances from case 3,
     * because the private constructor assigns nothing.
     */
    public TrafficEmptyMessage end;
    public TrafficEmptyMessage middle;
    public TrafficSegmentPair start;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;

    public static final class TrafficReportBuilder extends ap_2.b_2<TrafficReport, TrafficReportBuilder> implements cl_2 {
        TrafficReportBuilder() {
            super(TrafficReport.DEFAULT_INSTANCE);
        }
    }

    static {
        TrafficReport trafficReport = new TrafficReport();
        DEFAULT_INSTANCE = trafficReport;
        ap_2.a(TrafficReport.class, trafficReport);
    }

    private TrafficReport() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // For example, request 2 with a non-null argument stores 1, so a following request
                // 1 returns 1.
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TrafficReport();
            case 4:
                return new TrafficReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The double-checked pattern relies on PARSER being volatile so that a thread
                // outside the lock sees a fully built parser.
                ct_2<TrafficReport> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficReport.class) {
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
