/*
 * Defines a record with an int status_ and a ParkingSessionDetails payload_, built on ap_2.c_2
 * with an ap_2.d_2 builder, plus one shared default instance made at class load. The numbered
 * method a reads or sets an initialization flag, makes empty records and builders, and returns
 * that default instance or a parser built from it on first request.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class ProtoRecordD extends ap_2.c_2<ProtoRecordD, ProtoRecordD.Builder> {
    public static final ProtoRecordD defaultInstance;
    /**
     * Null until operation 7 first runs; volatile so a thread seeing it non-null also sees the
     * finished parser.
     */
    private static volatile ct_2<ProtoRecordD> parser;
    public int status_;
    public ParkingSessionDetails payload_;
    /**
     * Holds 2 until operation 2 stores 0 for a null arg or 1 otherwise; operation 1 returns it.
     */
    private byte memoizedIsInitialized = 2;

    private ProtoRecordD() {
    }

    // Generated-message dispatch: initialization flag, message info, instances, builder and parser.
    @Override
    protected final Object a(int i, Object arg) {
        int i2 = 1;
        // Codes start at 1: i=1 hits case 0, i=7 hits case 6, and i=0 or i=8 throw.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                if (arg == null) {
                    i2 = 0;
                }
                this.memoizedIsInitialized = (byte) i2;
                return null;
            case 2:
                return ap_2.a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new ProtoRecordD();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                ct_2<ProtoRecordD> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoRecordD.class) {
                        parser2 = parser;
                        // Rechecked under the lock so a thread that waited keeps the parser
                        // another thread stored.
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ProtoRecordD protoRecordD = new ProtoRecordD();
        defaultInstance = protoRecordD;
        ap_2.a(ProtoRecordD.class, protoRecordD);
    }

    public static final class Builder extends ap_2.d_2<ProtoRecordD, Builder> {
        Builder() {
            super(ProtoRecordD.defaultInstance);
        }
    }
}
