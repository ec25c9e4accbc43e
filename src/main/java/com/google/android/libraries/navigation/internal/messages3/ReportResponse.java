/*
 * Defines ReportResponse, a message type with no instance fields. It follows the same pattern as
 * ReportAck: an ordinal-keyed a override returns a byte 1, null, an empty field table, new
 * objects, a builder, the shared default or a parser that is made once and then cached.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class ReportResponse extends com.google.android.libraries.navigation.internal.agt.ap_2<ReportResponse, ReportResponse.ReportResponseBuilder>
        implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ReportResponse> PARSER;
    public static final ReportResponse DEFAULT_INSTANCE = new ReportResponse();

    static {
        // Sits after DEFAULT_INSTANCE so that, with static initializers running in textual order,
        // ap_2.a receives the built instance rather than null.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ReportResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting 1 maps ordinals 1 to 7 onto cases 0 to 6; for example, method 6 returns
        // DEFAULT_INSTANCE and method 7 returns the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // No entries, matching a type with no instance fields.
                    Object[] objects = new Object[0];
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new ReportResponse();
            case 4:
                return new ReportResponse.ReportResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                    if (parser == null) {
                        // Re-reads PARSER under the ReportResponse class lock, so concurrent first
                        // callers end up sharing one parser.
                        synchronized (ReportResponse.class) {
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
     * Private, so inside this class new objects come only from DEFAULT_INSTANCE and a's case 3.
     */
    private ReportResponse() {}

    public static final class ReportResponseBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ReportResponse, ReportResponse.ReportResponseBuilder>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        /**
         * Starts from ReportResponse.DEFAULT_INSTANCE; its package-private constructor leaves a's
         * case 4 as the route from other packages.
         */
        ReportResponseBuilder() {
            super(ReportResponse.DEFAULT_INSTANCE);
        }
    }
}
