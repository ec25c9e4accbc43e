/*
 * Defines a record whose only data is a list of ExportResult values, with a builder created from
 * the shared default. Its numbered dispatch method reports and stores the memoized flag, supplies
 * descriptor arguments with ExportResult.class, creates instances and builders, and returns the
 * default. It also creates its parser once under the class lock. Unlike the other list-holding
 * records here, it defines no ensure method or adder for its list.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ExportResultList extends ap_2<ExportResultList, ExportResultList.Builder> implements cl_2 {
    private static volatile ct_2<ExportResultList> parser;
    public static final ExportResultList DEFAULT_INSTANCE = new ExportResultList();
    private byte memoizedIsInitialized = 2;
    /**
     * Starts on the static cx_2.a value that every instance shares.
     */
    public bk_2<ExportResult> results = (bk_2<ExportResult>) (bk_2) cx_2.a;

    private ExportResultList() {
    }

    static {
        ap_2.a(ExportResultList.class, DEFAULT_INSTANCE);
    }

    // Runs the message runtime's generic operations, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
        // Method 2 with a null arg0 stores 0 and with any other arg0 stores 1. Method 1 reads that
        // byte back, or 2 if it was never set.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ExportResult.class});
            case 3:
                return new ExportResultList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExportResultList.class) {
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

    public static final class Builder extends ap_2.b_2<ExportResultList, Builder> implements cl_2 {
        Builder() {
            super(ExportResultList.DEFAULT_INSTANCE);
        }
    }
}
