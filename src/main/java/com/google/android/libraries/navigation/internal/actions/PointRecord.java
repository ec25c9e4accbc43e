/*
 * Message type with three float fields and two int fields, whose class and single default instance
 * go to ap_2.a at class initialisation. Its case 2 entries are five strings with no verifier
 * object. The other cases give a constant 1, a no-op, new instances or builders, the default, and
 * a single lazily built parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PointRecord extends com.google.android.libraries.navigation.internal.agt.ap_2<PointRecord, PointRecord.Builder> implements cl_2
{
    public static final PointRecord defaultInstance;
    public float accuracy;
    public int kind;
    public float latitude;
    public float longitude;
    private static volatile ct_2<PointRecord> parser;
    public int type;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(PointRecord.class, defaultInstance = new PointRecord());
    }
    
    private PointRecord() {
        super();
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        // The method number minus one picks the case, so method 3 gives the case 2 entries and
        // method 4 a new PointRecord.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Five entries accompany the default instance; none is a verifier object, unlike
                // DisplayInfo or CrashLoopRecord.
                final Object[] objects = { "", "", "", "", "" };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(PointRecord.defaultInstance, "", objects);
            }
            case 3: {
                return new PointRecord();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return PointRecord.defaultInstance;
            }
            case 6: {
                // After the first creation the volatile field is non-null, and callers return it
                // without taking the class lock.
                ct_2 localParser = PointRecord.parser;
                if (localParser == null) {
                    synchronized (PointRecord.class) {
                        localParser = PointRecord.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(PointRecord.defaultInstance);
                            PointRecord.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<PointRecord, Builder> implements cl_2
    {
        Builder() {
            // Builders start from the default instance, whose float and int fields are all zero.
            super(PointRecord.defaultInstance);
        }
    }
}
