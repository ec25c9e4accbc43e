/*
 * Defines ReportAck, a message type with no instance fields. Its a override hands an empty field
 * table to ap_2.a, and otherwise returns new instances, builders, the shared DEFAULT_INSTANCE or a
 * lazily made parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class ReportAck extends com.google.android.libraries.navigation.internal.agt.ap_2<ReportAck, ReportAck.ReportAckBuilder>
        implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ReportAck> PARSER;
    public static final ReportAck DEFAULT_INSTANCE = new ReportAck();

    static {
        // Runs after DEFAULT_INSTANCE above is assigned, because static initializers run in
        // textual order; placing it first would pass null.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ReportAck.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Ordinal 1 maps to case 0; method 0 or anything above 7 throws
        // UnsupportedOperationException, and arg is never read.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Empty because this type has no instance fields to describe.
                    Object[] objects = new Object[0];
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new ReportAck();
            case 4:
                return new ReportAck.ReportAckBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking on the volatile PARSER: only the first callers take
                    // the ReportAck lock, and the second read inside it keeps two threads from
                    // each storing a parser.
                    com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (ReportAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private, so ReportAck objects come from DEFAULT_INSTANCE or a's case 3.
     */
    private ReportAck() {}

    public static final class ReportAckBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ReportAck, ReportAck.ReportAckBuilder>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        /**
         * Package-private and seeded from ReportAck.DEFAULT_INSTANCE; other packages reach it
         * through a's case 4.
         */
        ReportAckBuilder() {
            super(ReportAck.DEFAULT_INSTANCE);
        }
    }
}
