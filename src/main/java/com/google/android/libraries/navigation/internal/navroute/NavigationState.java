/*
 * Combines an OrbitalElements bounds, a ClockSample origin, two doubles and three ints in public
 * fields, and answers lifecycle requests through the overridden a by operation number. The two
 * nested fields are null in DEFAULT_INSTANCE, which the static initializer builds and passes, with
 * the class, to the static a. Every builder is constructed from DEFAULT_INSTANCE, and the parser
 * is made from it on first request under a class lock.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class NavigationState extends
        ap_2<NavigationState, NavigationState.NavigationStateBuilder> implements
        cl_2 {
    private NavigationState() {
    }

    public OrbitalElements bounds;
    public int height;
    public int kind;
    public ClockSample origin;
    public int width;
    public double x;
    public double y;

    @Override
    protected final Object a(int operation, Object arg) {
        // Subtracting one aligns operation numbers 1 to 7 with cases 0 to 6; for example,
        // operation 6 becomes case 5 and returns the default instance.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new NavigationState();
            }
            case 4: { // new builder
                return new NavigationState.NavigationStateBuilder();
            }
            case 2: { // build message info
                // Seven entries, matching the seven instance fields.
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<NavigationState> parser = PARSER;
                if (parser == null) {
                    // Locks on the class object, the same monitor any static synchronized method
                    // of NavigationState would use.
                    synchronized (NavigationState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<NavigationState>(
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

    public static final NavigationState DEFAULT_INSTANCE;

    static {
        // Runs once at class initialization; later a(6, ...) calls return this same object.
        DEFAULT_INSTANCE = new NavigationState();
        a(NavigationState.class, DEFAULT_INSTANCE);
    }

    public static final class NavigationStateBuilder
            extends
            ap_2.b_2<NavigationState, NavigationState.NavigationStateBuilder>
            implements
            cl_2 {
        NavigationStateBuilder() {
            super(NavigationState.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<NavigationState> PARSER;
}
