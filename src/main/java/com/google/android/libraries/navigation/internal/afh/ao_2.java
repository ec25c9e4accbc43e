/*
 * Defines ao_2, which has three int fields, a q_2 field, and a String field. The shared instance a
 * is built and registered when the class loads. The nested a_2 always starts from a, and a(int,
 * Object) dispatches request codes 1 to 7 to the same set of replies as the other classes here.
 * The ct_2 is made once, on demand.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class ao_2
        extends ap_2<ao_2, ao_2.a_2>
        implements cl_2 {
    private static volatile ct_2<ao_2> g;
    public static final ao_2 a;
    public int b;
    public int c;
    public int e;
    /**
     * Starts at q_2.a, so d is not null on a new ao_2.
     */
    public q_2 d = q_2.a;
    /**
     * Starts empty instead of null.
     */
    public String f = "";

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five entries, one for each of the fields b, c, d, e and f.
                Object[] objArr = {"", "", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new ao_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<ao_2> parser = ao_2.g;
                if (parser == null) {
                    synchronized (ao_2.class) {
                        parser = ao_2.g;
                        // Rechecked after taking the lock, because another thread may have stored
                        // a ct_2 between the first read and the lock.
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            ao_2.g = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ao_2() {
    }

    public static final class a_2 extends ap_2.b_2<ao_2, a_2> implements
            cl_2 {
        a_2() {
            super(ao_2.a);
        }
    }

    static {
        ao_2 instance = new ao_2();
        a = instance;
        ap_2.a(ao_2.class, instance);
    }
}
