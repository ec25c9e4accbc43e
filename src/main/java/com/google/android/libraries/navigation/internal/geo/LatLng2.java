/*
 * Stores a latitude and longitude as two public doubles inside a message type. The static block
 * builds one default instance and registers it. The dispatch method then hands out new objects,
 * builders seeded from that default, the default itself, or a parser created on first request.
 */
package com.google.android.libraries.navigation.internal.geo;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LatLng2 extends ap_2<LatLng2, LatLng2.Builder> implements cl_2 {
    public static final LatLng2 DEFAULT_INSTANCE;
    private static volatile ct_2<LatLng2> PARSER;

    public double latitude;
    public double longitude;

    static {
        LatLng2 instance = new LatLng2();
        DEFAULT_INSTANCE = instance;
        ap_2.a(LatLng2.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated message operations by index.
    @Override
    protected final Object a(int i, Object o) {
        // Subtracting one means index 1 selects case 0. So a(7, x) returns the parser, while a(0,
        // x) or a(8, x) falls to the default branch and throws.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] info = new Object[] {
                    "",
                    ""
                };
                return ap_2.a(DEFAULT_INSTANCE, "", info);
            case 3:
                return new LatLng2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<LatLng2> p = PARSER;
                if (p == null) {
                    // Reading the volatile field again under the class lock makes concurrent first
                    // calls agree on a single parser object.
                    synchronized (LatLng2.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private LatLng2() {}

    public static final class Builder extends ap_2.b_2<LatLng2, Builder> implements cl_2 {
        Builder() {
            super(LatLng2.DEFAULT_INSTANCE);
        }
    }
}
