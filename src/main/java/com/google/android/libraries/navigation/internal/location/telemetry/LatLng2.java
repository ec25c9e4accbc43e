/*
 * Defines a message with an int kind and two doubles, declared as longitude before latitude, the
 * reverse of Coordinate2's order. The method a hands out, per operation id, field info, fresh
 * instances and Builders, the default instance, and a parser that is made once under a lock.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LatLng2 extends ap_2<LatLng2, LatLng2.Builder> implements cl_2 {
    public int kind;
    public double longitude;
    public double latitude;
    private static volatile ct_2<LatLng2> parser;
    public static final LatLng2 defaultInstance = new LatLng2();
    /**
     * No assignments, so the default instance holds kind 0 and 0.0 for both coordinates.
     */
    private LatLng2() {
        super();
    }
    static {
        ap_2.a(LatLng2.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Ids are 1-based; id 1 yields the byte 1, id 2 yields null, and ids outside 1 to 7 throw.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", ""};
                return ap_2.a(LatLng2.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new LatLng2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return LatLng2.defaultInstance;
            }
            case 6: {
                ct_2<LatLng2> result = LatLng2.parser;
                if(result == null) {
                    // The inner reread under the class lock prevents two threads from each
                    // building a parser.
                    synchronized(LatLng2.class) {
                        result = LatLng2.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(LatLng2.defaultInstance);
                            LatLng2.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<LatLng2, LatLng2.Builder> implements cl_2 {
        Builder() {
            super(LatLng2.defaultInstance);
        }
    }

}
