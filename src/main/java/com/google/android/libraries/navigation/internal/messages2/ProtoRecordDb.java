/*
 * Defines a record with an int status_ and a ParkingSessionDetails payload_, plus one shared
 * default instance made at class load. The numbered method a reads or sets an initialization flag,
 * makes empty records and builders, and returns that default instance or a parser that is built
 * from it on first request.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class ProtoRecordDb extends ap_2<ProtoRecordDb, ProtoRecordDb.Builder> implements cl_2 {
    public static final ProtoRecordDb defaultInstance;
    /**
     * Null until operation 7 first runs; volatile so a thread that sees it non-null also sees the
     * finished parser.
     */
    private static volatile ct_2<ProtoRecordDb> parser;
    public int status_;
    public ParkingSessionDetails payload_;
    /**
     * Holds 2 until operation 2 stores 0 for a null arg or 1 otherwise; operation 1 returns
     * whatever it holds.
     */
    private byte memoizedIsInitialized = 2;

    private ProtoRecordDb() {
    }

    // Generated-message dispatch: initialization flag, message info, instances, builder and parser.
    @Override
    protected final Object a(int i, Object arg) {
        int i2 = 1;
        // Codes start at 1: i=1 hits case 0, i=7 hits case 6, and i=0 or i=8 fall to the default
        // and throw.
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
                return new ProtoRecordDb();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                ct_2<ProtoRecordDb> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoRecordDb.class) {
                        parser2 = parser;
                        // Rechecked under the lock so a thread that waited here keeps the parser
                        // another thread already stored.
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
        ProtoRecordDb protoRecordDb = new ProtoRecordDb();
        defaultInstance = protoRecordDb;
        ap_2.a(ProtoRecordDb.class, protoRecordDb);
    }

    public static final class Builder extends ap_2.b_2<ProtoRecordDb, Builder> implements cl_2 {
        Builder() {
            super(ProtoRecordDb.defaultInstance);
        }
    }
}
