/*
 * Defines a record that holds five ExportRequest references and a list of ExportJob items, with a
 * builder that starts from a shared default instance. The numbered dispatch method a serves the
 * message runtime. It reports or stores the memoized flag, supplies descriptor arguments that
 * include ExportJob.class, creates new instances and builders, returns the default, and lazily
 * creates one parser that all callers share. Static initialization passes the default instance to
 * ap_2.a once.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ExportBatch extends ap_2<ExportBatch, ExportBatch.Builder> implements cl_2 {
    /**
     * Volatile so that a parser published under the class lock in case 6 is seen fully by threads
     * that read this field without locking.
     */
    private static volatile ct_2<ExportBatch> parser;
    public ExportRequest waypoint;
    public ExportRequest destination;
    public ExportRequest start;
    public ExportRequest end;
    public ExportRequest origin;
    public static final ExportBatch DEFAULT_INSTANCE = new ExportBatch();
    /**
     * Starts at 2, a value that case 1 never writes, since case 1 stores only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every new instance starts with this same static cx_2.a reference, so it is shared across
     * instances, DEFAULT_INSTANCE included.
     */
    public bk_2<ExportJob> items = (bk_2<ExportJob>) (bk_2) cx_2.a;
    public int bitField0 = 0;

    private ExportBatch() {
    }

    static {
        ap_2.a(ExportBatch.class, DEFAULT_INSTANCE);
    }

    // Runs the message runtime's generic operations, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
        // Operations are numbered from 1, so method 1 lands in case 0 and method 7 in case 6. Any
        // other number, 0 or 8 for example, throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", ExportJob.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExportBatch();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the second read inside the lock stops two racing threads
                // from each installing a parser, so only the first one created is stored and
                // returned.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExportBatch.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<ExportBatch, Builder> implements cl_2 {
        Builder() {
            super(ExportBatch.DEFAULT_INSTANCE);
        }
    }
}
