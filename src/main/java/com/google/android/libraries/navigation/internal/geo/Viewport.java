/*
 * Stores four double bounds, named as minimum and maximum latitude and longitude, all zero in the
 * default instance. It uses the same structure as the point type: a static default registered at
 * class load, a dispatch method that returns fresh objects, builders, the default or a lazily
 * built parser, and a builder that starts from the default.
 */
package com.google.android.libraries.navigation.internal.geo;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Viewport extends ap_2<Viewport, Viewport.Builder> implements cl_2 {
    public static final Viewport DEFAULT_INSTANCE;
    private static volatile ct_2<Viewport> PARSER;

    public double minLatitude;
    public double maxLatitude;
    public double minLongitude;
    public double maxLongitude;

    static {
        Viewport instance = new Viewport();
        DEFAULT_INSTANCE = instance;
        // Registration runs only after DEFAULT_INSTANCE is assigned, so ap_2.a is never handed a
        // null default.
        ap_2.a(Viewport.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated message operations by index.
    @Override
    protected final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] info = new Object[] {
                    "",
                    "",
                    "",
                    ""
                };
                // The info array has four entries, equal in number to the four bound fields, and
                // is passed together with the shared default instance.
                return ap_2.a(DEFAULT_INSTANCE, "", info);
            case 3:
                return new Viewport();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<Viewport> p = PARSER;
                if (p == null) {
                    // The second read of PARSER under the class lock stops two racing first
                    // callers from each storing a different parser.
                    synchronized (Viewport.class) {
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

    private Viewport() {}

    public static final class Builder extends ap_2.b_2<Viewport, Builder> implements cl_2 {
        Builder() {
            super(Viewport.DEFAULT_INSTANCE);
        }
    }
}
