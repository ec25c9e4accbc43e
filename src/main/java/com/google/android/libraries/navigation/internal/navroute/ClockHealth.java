/*
 * Keeps health data as four int fields and one double, and routes lifecycle requests by operation
 * number through the overridden a. The builder passes DEFAULT_INSTANCE to its superclass, and the
 * parser is created from the same instance. For that reason the static initializer, which builds
 * it and passes it with the class to the static a, must run before either.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClockHealth extends
        ap_2<ClockHealth, ClockHealth.ClockHealthBuilder> implements
        cl_2 {
    /**
     * Private, leaving case 3 of a and the static initializer as the only places that call it.
     */
    private ClockHealth() {
    }

    public int healthCode;
    public int satId;
    public double toc;
    public int ura;
    public int week;

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new ClockHealth();
            }
            case 4: { // new builder
                return new ClockHealth.ClockHealthBuilder();
            }
            case 2: { // build message info
                // Five entries, the same count as the instance fields.
                Object[] objects = new Object[]{"", "", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<ClockHealth> parser = PARSER;
                if (parser == null) {
                    synchronized (ClockHealth.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<ClockHealth>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized is-initialized
                // Fixed answer of 1; no field is inspected, so every instance reports the same.
                return (byte) 1;
            }
            case 1: { // set memoized is-initialized
                // Ignores arg and stores nothing, which fits case 0 returning a constant.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final ClockHealth DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClockHealth();
        a(ClockHealth.class, DEFAULT_INSTANCE);
    }

    public static final class ClockHealthBuilder
            extends
            ap_2.b_2<ClockHealth, ClockHealth.ClockHealthBuilder>
            implements
            cl_2 {
        ClockHealthBuilder() {
            super(ClockHealth.DEFAULT_INSTANCE);
        }

    }

    private static volatile ct_2<ClockHealth> PARSER;
}
