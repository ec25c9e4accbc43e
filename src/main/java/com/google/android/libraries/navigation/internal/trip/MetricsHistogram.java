package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum MetricsHistogram
    implements EnumLite {

    /** Unknown histogram */
    UNKNOWN_METRICS_HISTOGRAM(0),
    NAVIGATION_ROUTE_GUIDER_EVENTS(1);

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        return "<" + MetricsHistogram.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                + " number=" + number
                + " name=" + name() + '>';
    }

    public static MetricsHistogram forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_METRICS_HISTOGRAM;
            case 1: return NAVIGATION_ROUTE_GUIDER_EVENTS;
            default: return null;
        }
    }

    public static EnumVerifier getVerifier() {
        return HistogramVerifier.INSTANCE;
    }


    private final int number;

    private MetricsHistogram(int value) {
        this.number = value;
    }
}
