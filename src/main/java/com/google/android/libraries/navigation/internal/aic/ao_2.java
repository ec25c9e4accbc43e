/*
 * Message type with no fields and a builder a_2, whose dispatch serves init state, instances, the
 * default instance and a parser. The init state is not stored, so every case 0 request answers 1,
 * and the parser is created on first request and reused afterwards.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ao_2 extends ap_2<ao_2, ao_2.a_2> implements cl_2 {
    private static volatile ct_2<ao_2> b;
    public static final ao_2 a = new ao_2();

    static {
        // Runs after a is assigned, so the value passed here is the finished default instance.
        ap_2.a(ao_2.class, a);
    }

    // Generated dispatch: init state, message info, new instances, default instance and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new ao_2();
            case 4:
                return new ao_2.a_2();
            case 5:
                return a;
            case 6: {
                // Checks b without locking first, then again under the class lock, so a parser is
                // built at most once even under concurrent first calls.
                ct_2 parser = ao_2.b;
                if (parser == null) {
                    synchronized (ao_2.class) {
                        parser = ao_2.b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            ao_2.b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ao_2() {
    }

    /**
     * Package-private constructor: outside this package a builder comes only from dispatch case 4.
     */
    public static final class a_2 extends ap_2.b_2<ao_2, ao_2.a_2> implements cl_2 {
        a_2() {
            super(ao_2.a);
        }
    }
}
