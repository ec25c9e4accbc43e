/*
 * Defines a message with an int count, an int id and a String label. Method a dispatches shifted
 * operation codes to a new instance, a builder, DEFAULT_INSTANCE or a parser built once under the
 * class lock. It answers constant 1 for operation 1 and null for operation 2, and throws for
 * anything else. MarkerList keeps these in its list.
 */
package com.google.android.libraries.navigation.internal.markers2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Marker extends ap_2<Marker, Marker.Builder> implements cl_2 {
    private static volatile ct_2<Marker> parser;
    public static final Marker DEFAULT_INSTANCE = new Marker();
    public int count_;
    public String label_;
    public int id_;

    private Marker() {
        // Only label_ needs an explicit start value; count_ and id_ default to 0.
        this.label_ = "";
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new Marker();
            }
            case 4: {
                return new Marker.Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                // Three elements, the same count as the instance fields.
                return ap_2.a(Marker.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 5: {
                return Marker.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // Double-checked creation: the volatile read avoids locking once the parser
                // exists.
                ct_2<Marker> parser = Marker.parser;
                if (parser == null) {
                    synchronized (Marker.class) {
                        parser = Marker.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(Marker.DEFAULT_INSTANCE);
                            Marker.parser = parser;
                        }
                    }
                }
                return parser;
            }

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        ap_2.a(Marker.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<Marker, Marker.Builder> implements cl_2
    {
        Builder() {
            super(Marker.DEFAULT_INSTANCE);
        }
    }
}
