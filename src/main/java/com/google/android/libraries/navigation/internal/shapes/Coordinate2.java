/*
 * Holds lat, lng and alt as doubles plus an int flags field, and Shape.coordinate refers to this
 * type. Its a(int, Object) dispatch returns a constant flag of 1, fresh instances and builders,
 * the default instance, or a parser built once. Unknown request numbers throw.
 */
package com.google.android.libraries.navigation.internal.shapes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Coordinate2 extends ap_2<Coordinate2, Coordinate2.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Coordinate2, Builder> implements cl_2 {
        Builder() {
            super(Coordinate2.DEFAULT_INSTANCE);
        }
    }

    public static final Coordinate2 DEFAULT_INSTANCE;
    private static volatile ct_2<Coordinate2> parser;
    /**
     * All four fields stay 0 or 0.0 in the default instance, because the constructor assigns
     * nothing.
     */
    public double alt;
    public int flags;
    public double lat;
    public double lng;

    static {
        DEFAULT_INSTANCE = new Coordinate2();
        ap_2.a(Coordinate2.class, Coordinate2.DEFAULT_INSTANCE);
    }

    private Coordinate2() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                // This is a constant 1. Case 1 stores nothing, so calling it never changes this
                // answer.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array has four entries, the same count as the public instance fields alt,
                // flags, lat and lng.
                Object[] objects = new Object[]{"", "", "", ""};
                return ap_2.a(Coordinate2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Coordinate2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Coordinate2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Coordinate2.parser;
                if(result == null) {
                    Class lock = Coordinate2.class;
                    synchronized(lock) {
                        // The read under the class lock keeps a second thread from replacing a
                        // parser that another thread has just stored.
                        result = Coordinate2.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Coordinate2.DEFAULT_INSTANCE);
                            Coordinate2.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
