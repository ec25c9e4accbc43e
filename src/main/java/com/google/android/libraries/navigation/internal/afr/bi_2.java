/*
 * Holds an int b and an aby.e_2 value c behind a single dispatch method, a(int, Object). That
 * method answers numbered requests: read or set a cached byte, build an Object array for ap_2.a,
 * create a new instance or builder, return the shared default instance a, or return a ct_2 that is
 * created once and cached in d. The static initializer creates a before any request can return it.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bi_2 extends ap_2<bi_2, bi_2.a_2> implements cl_2 {
    public static final bi_2 a;
    public int b;
    public com.google.android.libraries.navigation.internal.aby.e_2 c;
    private static volatile ct_2<bi_2> d;
    private byte e;

    private bi_2() {
        this.e = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Request numbers start at 1, so method 1 lands in case 0 and method 7 in case 6; every
        // other number falls through to the exception below.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.e);
            case 1:
                // A null arg stores 0 and any other arg stores 1. Until this case runs, case 0
                // reports the 2 set by the constructor.
                this.e = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] array = new Object[]{"", ""};
                return ap_2.a(bi_2.a, "", array);
            }
            case 3: {
                return new bi_2();
            }
            case 4: {
                return new bi_2.a_2();
            }
            case 5: {
                return bi_2.a;
            }
            case 6: {
                ct_2 parser = bi_2.d;
                if(parser == null) {
                    synchronized(bi_2.class) {
                        parser = bi_2.d;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bi_2.a);
                            bi_2.d = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        a = new bi_2();
        ap_2.a(bi_2.class, bi_2.a);
    }

    public static final class a_2 extends ap_2.b_2<bi_2, bi_2.a_2> implements cl_2 {
        a_2() {
            super(bi_2.a);
        }
    }

}
