// Stand-in for the navigation SDK's metric names (metrics.v_2, not published): the metrics that
// the bundled sources that are built record.
package com.google.android.libraries.navigation.internal.metrics;

public final class v_2 {
    /** Time from the start of a web image load to its bitmap, in milliseconds. */
    public static final v_2 x = new v_2("WebImageLoadTime");

    private final String name;

    private v_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
