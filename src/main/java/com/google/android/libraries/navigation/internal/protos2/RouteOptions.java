/*
 * Holds flags, a count and a name as public fields of a message type, with RouteMode mapping the
 * numbers 0 and 1 to constants. a(int, Object) answers the same seven request numbers as the other
 * message types here, but through an if chain rather than a switch, and its message info array
 * carries RouteModeVerifier. One DEFAULT_INSTANCE is built at class load, used as the starting
 * point of every Builder and passed to ap_2.a in the static block. The parser is created on first
 * request and then reused.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RouteOptions extends ap_2<RouteOptions, RouteOptions.Builder> implements cl_2 {
    private static volatile ct_2<RouteOptions> PARSER;
    public static final RouteOptions DEFAULT_INSTANCE = new RouteOptions();
    public int bitField;
    public int flags;
    public int count;
    /**
     * Never null on a new instance; starts as an empty string.
     */
    public String name_ = "";

    private RouteOptions() {
    }

    public enum RouteMode implements aw_2 {
        DEFAULT(0),
        GET(1);

        public final int number;

        RouteMode(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            // Returns the declared number: DEFAULT gives 0 and GET gives 1.
            return this.number;
        }

        @Override
        public final String toString() {
            // Includes the identity hash, so two runs can print different text for the same
            // constant.
            StringBuilder sb = new StringBuilder();
            sb.append('<');
            sb.append(RouteMode.class.getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" number=");
            sb.append(this.number);
            sb.append(" name=");
            sb.append(name());
            sb.append('>');
            return sb.toString();
        }

        public static RouteMode forNumber(int number) {
            // Only 0 and 1 map to constants; any other number, for example 2 or -1, returns null.
            if (number == 0) {
                return DEFAULT;
            } else if (number != 1) {
                return null;
            } else {
                return GET;
            }
        }

        public static ay_2 internalValueVerifier() {
            // Returns the shared RouteModeVerifier, which accepts a number only when forNumber
            // finds a constant.
            return RouteModeVerifier.INSTANCE;
        }
    }

    public static final class Builder extends ap_2.b_2<RouteOptions, Builder> implements cl_2 {
        Builder() {
            super(RouteOptions.DEFAULT_INSTANCE);
        }
    }

    // Answers the message runtime's requests: initialization state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Shifts the request number down by one; for example, method 4 becomes 3 and returns a new
        // RouteOptions.
        int methodToInvoke = method - 1;
        if (methodToInvoke == 0) {
            // Always reports 1, since this type keeps no memoized initialization state.
            return (byte) 1;
        }
        if (methodToInvoke == 1) {
            return null;
        }
        if (methodToInvoke == 2) {
            // The RouteMode verifier is the fourth of five entries.
            Object[] objects = {"", "", "", RouteMode.internalValueVerifier(), ""};
            return ap_2.a(DEFAULT_INSTANCE, "", objects);
        } else if (methodToInvoke == 3) {
            return new RouteOptions();
        } else {
            if (methodToInvoke == 4) {
                return new Builder();
            }
            if (methodToInvoke == 5) {
                return DEFAULT_INSTANCE;
            }
            if (methodToInvoke == 6) {
                ct_2 parser = PARSER;
                if (parser == null) {
                    // Rechecks PARSER under the class lock so that concurrent first calls create
                    // only one parser.
                    synchronized (RouteOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Reached for any request number outside 1 to 7.
            throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(RouteOptions.class, DEFAULT_INSTANCE);
    }
}
