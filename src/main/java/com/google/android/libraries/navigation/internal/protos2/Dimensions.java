/*
 * Holds a width and a height as public int fields of a message type built on ap_2. One
 * DEFAULT_INSTANCE is created when the class loads and is shared: every Builder starts from it,
 * and the static block passes it to ap_2.a. Callers reach the class through a(int, Object), which
 * returns by request number a fixed initialization byte, message info, a fresh instance, a
 * builder, the default instance or the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Dimensions extends ap_2<Dimensions, Dimensions.Builder> implements cl_2 {
    /**
     * Set only by the case 6 branch of a; volatile so that a parser published by one thread is
     * seen fully built by other threads.
     */
    private static volatile ct_2<Dimensions> PARSER;
    public static final Dimensions DEFAULT_INSTANCE = new Dimensions();
    public int width;
    public int height;

    public static final class Builder extends ap_2.b_2<Dimensions, Builder> implements cl_2 {
        Builder() {
            super(Dimensions.DEFAULT_INSTANCE);
        }
    }

    // Answers the message runtime's requests: initialization state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Request numbers 1 to 7 map to cases 0 to 6; for example, method 7 reaches case 6 and
        // returns the parser, while 0 or 8 throws.
        switch (method - 1) {
            case 0:
                // Always returns 1 whatever arg holds, because this type keeps no memoized state,
                // unlike RouteEntry.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Dimensions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2 parser = PARSER;
                if (parser == null) {
                    // Rechecks under the class lock so that two racing threads create only one
                    // parser.
                    synchronized (Dimensions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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

    private Dimensions() {
    }

    static {
        ap_2.a(Dimensions.class, DEFAULT_INSTANCE);
    }
}
