/*
 * Holds two int values, width_ and height_, in a type whose behaviour runs through one dispatch
 * method keyed by an integer code. The static initializer creates the single DEFAULT_INSTANCE and
 * passes it, with the class, to ap_2.a. The builder and the lazily made parser are both built from
 * that instance, so it is in place before either can be requested.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Dimensions2 extends ap_2<Dimensions2, Dimensions2.DimensionsBuilder> implements cl_2 {
    public static final Dimensions2 DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked lock in case 6 gives other threads the parser reference only
     * after it has been fully constructed.
     */
    private static volatile ct_2<Dimensions2> PARSER;
    public int width_;
    public int height_;

    static {
        ap_2.a(Dimensions2.class, DEFAULT_INSTANCE = new Dimensions2());
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        // Subtracting one maps code 1 to case 0 and code 7 to case 6; any other code, such as 0 or
        // 8, matches no case and reaches the throw below.
        switch (methodToInvoke - 1) {
            case 0: // memoized initialization state
                // This type keeps no per-instance flag, so it always reports 1, and case 1 ignores
                // its argument.
                return (byte) 1;
            case 1:
                return null;
            case 2: { // message info
                Object[] objects = new Object[]{"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new Dimensions2();
            case 4: // new builder
                return new Dimensions2.DimensionsBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (Dimensions2.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }

    private Dimensions2() {
    }

    public static final class DimensionsBuilder extends ap_2.b_2<Dimensions2, Dimensions2.DimensionsBuilder> implements cl_2 {
        DimensionsBuilder() {
            super(Dimensions2.DEFAULT_INSTANCE);
        }
    }
}
