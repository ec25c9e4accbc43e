/*
 * Defines an export result record: a status number, a count, two payload values, name and message
 * strings and a LatLng2 style. Status2 maps the status numbers 0 to 7 to constants.
 * StatusVerifier, passed in the descriptor arguments, accepts only those numbers. The numbered
 * dispatch method and the lazily created parser follow the same pattern as the other records here.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.LatLng2;

public final class ExportResult extends ap_2.c_2<ExportResult, ExportResult.Builder> {
    private static volatile ct_2<ExportResult> parser;
    public LatLng2 style;
    public static final ExportResult DEFAULT_INSTANCE = new ExportResult();
    private byte memoizedIsInitialized = 2;
    /**
     * Raw status number, 0 by default, which forNumber maps to STATUS_OK, so an untouched result
     * reads as OK.
     */
    public int statusValue = 0;
    public int count = 0;
    public com.google.android.libraries.navigation.internal.agt.q_2 payload;
    /**
     * The chained assignment also sets payload, so both fields start on the same static q_2.a
     * value. payload's own declaration has no initializer and relies on this line.
     */
    public com.google.android.libraries.navigation.internal.agt.q_2 secondaryPayload = payload = com.google.android.libraries.navigation.internal.agt.q_2.a;
    public String name = "";
    public String message = "";
    public int bitField0 = 0;

    public enum Status2 implements aw_2 {
        STATUS_OK(0),
        STATUS_NOT_FOUND(1),
        STATUS_BAD_REQUEST(2),
        STATUS_SERVER_ERROR(3),
        STATUS_IVSERVER_AMBIGUOUS_RESPONSE(4),
        STATUS_OK_EMPTY(5),
        STATUS_OK_DATA_UNCHANGED(6),
        STATUS_SERVICE_UNAVAILABLE(7);
        
        /**
         * Private here, unlike OutputFormat's public value, so it is read through a().
         */
        private final int value;

        Status2(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            // For example, STATUS_OK_EMPTY gives a string ending in "number=5
            // name=STATUS_OK_EMPTY>", with the identity hash varying per object.
            return "<" + ExportResult.Status2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }

        /**
         * The numbers 0 to 7 are contiguous, so any input outside that range, such as 8 or -1,
         * returns null.
         */
        public static ExportResult.Status2 forNumber(int value) {
            if (value == 0) {
                return STATUS_OK;
            }
            if (value == 1) {
                return STATUS_NOT_FOUND;
            }
            if (value == 2) {
                return STATUS_BAD_REQUEST;
            }
            if (value == 3) {
                return STATUS_SERVER_ERROR;
            }
            if (value == 4) {
                return STATUS_IVSERVER_AMBIGUOUS_RESPONSE;
            }
            if (value == 5) {
                return STATUS_OK_EMPTY;
            }
            if (value == 6) {
                return STATUS_OK_DATA_UNCHANGED;
            }
            if (value == 7) {
                return STATUS_SERVICE_UNAVAILABLE;
            }
            return null;
        }

        public static ay_2 getVerifier() {
            return StatusVerifier.INSTANCE;
        }
    }

    private ExportResult() {
    }

    static {
        ap_2.a(ExportResult.class, DEFAULT_INSTANCE);
    }

    // Runs the message runtime's generic operations, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Status2.getVerifier() supplies StatusVerifier, which ties the status number to
                // the range that forNumber accepts.
                Object[] objArr = {"", "", Status2.getVerifier(), "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExportResult();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExportResult.class) {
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

    public static final class Builder extends ap_2.d_2<ExportResult, Builder> {
        Builder() {
            super(ExportResult.DEFAULT_INSTANCE);
        }
    }
}
