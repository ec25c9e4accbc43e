/*
 * Defines a message made of an int kind and two doubles, latitude then longitude. Its dispatch
 * method a returns, per operation id, a field-info array, a new instance or Builder, the shared
 * default instance, or a parser that is built on first use and reused afterwards. The static block
 * registers the default instance with ap_2.a after the field holding it is assigned.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Coordinate2 extends ap_2<Coordinate2, Coordinate2.Builder> implements cl_2 {
    public int kind;
    public double latitude;
    public double longitude;
    private static volatile ct_2<Coordinate2> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.Coordinate2 defaultInstance = new Coordinate2();
    /**
     * Nothing is assigned, so the default instance has kind 0 and both coordinates at 0.0.
     */
    private Coordinate2() {
        super();
    }
    static {
        ap_2.a(Coordinate2.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting 1 turns id 1 into case 0; id 7 reaches the parser case, and 0 or 8 throws.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", ""};
                return ap_2.a(Coordinate2.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.Coordinate2();
            }
            case 4: {
                return new Coordinate2.Builder();
            }
            case 5: {
                return Coordinate2.defaultInstance;
            }
            case 6: {
                ct_2<Coordinate2> result = Coordinate2.parser;
                if(result == null) {
                    // The check is repeated under the lock because another thread may have
                    // installed a parser between the first read and acquiring the lock.
                    synchronized(Coordinate2.class) {
                        result = Coordinate2.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Coordinate2.defaultInstance);
                            Coordinate2.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Coordinate2, Coordinate2.Builder> implements cl_2 {
        Builder() {
            super(Coordinate2.defaultInstance);
        }
    }

}
