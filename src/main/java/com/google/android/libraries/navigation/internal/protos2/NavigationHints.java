/*
 * Carries six boolean options, a priority number and an enabled switch as public fields of a
 * message type. Priority2 maps the priority numbers 0 to 2 to constants and supplies
 * PriorityVerifier, which a(int, Object) puts into the array it hands to ap_2.a. As in the other
 * message types here, one DEFAULT_INSTANCE is shared by every Builder and passed to ap_2.a in the
 * static block, and the parser is created lazily on first request.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class NavigationHints extends ap_2<NavigationHints, NavigationHints.Builder> implements cl_2 {
    private static volatile ct_2<NavigationHints> PARSER;
    public static final NavigationHints DEFAULT_INSTANCE = new NavigationHints();
    public int bitField;
    public boolean avoidHighways;
    public boolean avoidFerries;
    public boolean avoidTolls;
    public boolean preferTransit;
    public boolean useTraffic;
    public boolean avoidUnpaved;
    /**
     * Kept as a raw int; Priority2.forNumber turns it into a constant and gives null for any
     * number outside 0 to 2.
     */
    public int priority;
    /**
     * Defaults to true, unlike the other booleans, so DEFAULT_INSTANCE and every new instance
     * start enabled.
     */
    public boolean enabled = true;

    private NavigationHints() {
    }

    public enum Priority2 implements aw_2 {
        UNSPECIFIED(0),
        TIME_CRITICAL(1),
        TIME_DEFERRABLE(2);

        public final int number;

        Priority2(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            // Output looks like the class name, '@', the identity hash in hex, then the number and
            // name; the hash part can change between runs, so the text is not a stable key.
            StringBuilder sb = new StringBuilder();
            sb.append('<');
            sb.append(NavigationHints.Priority2.class.getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" number=");
            sb.append(number);
            sb.append(" name=");
            sb.append(name());
            sb.append('>');
            return sb.toString();
        }

        public static NavigationHints.Priority2 forNumber(int number) {
            // Inverse of a(): 0, 1 and 2 give their constants, and any other value, such as 3 or
            // -1, gives null instead of throwing.
            if (number == 0) {
                return UNSPECIFIED;
            } else if (number == 1) {
                return TIME_CRITICAL;
            } else if (number != 2) {
                return null;
            } else {
                return TIME_DEFERRABLE;
            }
        }

        public static ay_2 internalValueVerifier() {
            // Returns the shared PriorityVerifier, whose only check is whether forNumber finds a
            // constant.
            return PriorityVerifier.INSTANCE;
        }
    }

    public static final class Builder extends ap_2.b_2<NavigationHints, Builder> implements cl_2 {
        Builder() {
            super(NavigationHints.DEFAULT_INSTANCE);
        }
    }

    // Answers the message runtime's requests: initialization state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Same request numbering as Dimensions: method minus one selects cases 0 to 6, and
        // anything else throws UnsupportedOperationException.
        return switch (method - 1) {
            case 0 -> Byte.valueOf((byte) 1);
            case 1 -> null;
            case 2 ->
                    ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", NavigationHints.Priority2.internalValueVerifier()});
            case 3 -> new NavigationHints();
            case 4 -> new Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationHints.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }

    static {
        ap_2.a(NavigationHints.class, DEFAULT_INSTANCE);
    }
}
