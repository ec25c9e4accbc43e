/*
 * Holds six double coefficients and an int index in public fields, and answers lifecycle requests
 * keyed by operation number in the overridden a. AlmanacRecord and EphemerisRecord each carry one
 * of these in their orbit field. A single DEFAULT_INSTANCE, created at class load and handed with
 * the class to the static a, seeds every builder and the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class OrbitParameters extends
        ap_2<OrbitParameters, OrbitParameters.OrbitParametersBuilder> implements
        cl_2 {
    private OrbitParameters() {
    }

    public double coefficientA;
    public double coefficientB;
    public double coefficientC;
    public double coefficientD;
    public double coefficientE;
    public double coefficientF;
    public int index;

    @Override
    protected final Object a(int operation, Object arg) {
        // Example: a(1, null) becomes case 0 and returns the byte 1, while a(2, null) becomes case
        // 1 and returns null.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new OrbitParameters();
            }
            case 4: { // new builder
                return new OrbitParameters.OrbitParametersBuilder();
            }
            case 2: { // build message info
                // Seven entries, the same count as the fields.
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<OrbitParameters> parser = PARSER;
                if (parser == null) {
                    synchronized (OrbitParameters.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Built from DEFAULT_INSTANCE, so the static initializer must have run
                            // first.
                            parser = new ap_2.a_2<OrbitParameters>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized is-initialized
                return (byte) 1;
            }
            case 1: { // set memoized is-initialized
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final OrbitParameters DEFAULT_INSTANCE;

    static {
        // Java defaults apply: every coefficient is 0.0 and index is 0.
        DEFAULT_INSTANCE = new OrbitParameters();
        a(OrbitParameters.class, DEFAULT_INSTANCE);
    }

    public static final class OrbitParametersBuilder
            extends
            ap_2.b_2<OrbitParameters, OrbitParameters.OrbitParametersBuilder>
            implements
            cl_2 {
        OrbitParametersBuilder() {
            super(OrbitParameters.DEFAULT_INSTANCE);
        }

    }

    /**
     * Stays null until case 6 first runs.
     */
    private static volatile ct_2<OrbitParameters> PARSER;
}
