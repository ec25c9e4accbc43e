/*
 * A message type with two int fields, count and index, and a String label that starts empty rather
 * than null. Its method a answers numbered requests: 1 for the initialization check (case 1
 * records nothing), the field table built from DEFAULT_INSTANCE and a three-entry array, new
 * instances and builders, the default, and a parser created once.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PolylineInfo extends ap_2<PolylineInfo, PolylineInfo.PolylineInfoBuilder> implements cl_2 {
    public int count;
    public int index;
    /**
     * Starting at "" means DEFAULT_INSTANCE and every new instance read as an empty label, not
     * null, until the field is assigned.
     */
    public String label = "";
    private static volatile ct_2<PolylineInfo> PARSER;
    public static final PolylineInfo DEFAULT_INSTANCE;

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new PolylineInfo();
            }
            case 4: {
                return new PolylineInfoBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Reading the volatile PARSER into a local keeps the fast path to one read; the
                // second read inside synchronized stops two threads from each storing a parser.
                ct_2 parser = PolylineInfo.PARSER;
                if (parser == null) {
                    synchronized (PolylineInfo.class) {
                        parser = PolylineInfo.PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PolylineInfo.PARSER = parser;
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
        PolylineInfo polylineInfo;
        DEFAULT_INSTANCE = polylineInfo = new PolylineInfo();
        ap_2.a(PolylineInfo.class, polylineInfo);
    }

    private PolylineInfo() {
    }

    public static final class PolylineInfoBuilder extends ap_2.b_2<PolylineInfo, PolylineInfoBuilder> implements cl_2 {
        PolylineInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
