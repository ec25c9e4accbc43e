/*
 * Holds a default instance `a`, which the static block registers with ap_2 after the field
 * initializer has built it. a(int, Object) turns an integer code into that instance, a new
 * instance, a new a_2 builder, a parser that is created once or the flag byte f. Unlike the cl_2
 * types here, this class extends ap_2.c_2 and its builder extends ap_2.d_2.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ba_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.c_2<ba_2, ba_2.a_2> {
    public static final ba_2 a = new ba_2();
    private static volatile ct_2<ba_2> e;
    public int b;
    public com.google.android.libraries.navigation.internal.ahp.a_2 c;
    public com.google.android.libraries.navigation.internal.abb.f.a_2 d;
    private byte f;

    private ba_2() {
        // 2 is never written by code 2, which stores only 0 or 1, so 2 means the flag has not been
        // set yet.
        this.f = 2;
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // Shifted by one: for example, code 2 reaches case 1 and, with a null argument, sets f to
        // 0; code 8 reaches the default and throws UnsupportedOperationException.
        switch (method - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return ba_2.a;
            }
            case 4: {
                return new ba_2.a_2();
            }
            case 3: {
                return new ba_2();
            }
            case 2: {
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(ba_2.a, "", new Object[] { "", "", "" });
            }
            case 0: {
                return this.f;
            }
            case 1: {
                this.f = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 6: {
                // Lazily creates the shared parser under the class lock.
                ct_2 parser;
                if ((parser = ba_2.e) == null) {
                    synchronized (ba_2.class) {
                        // Rechecking inside the lock means only the first thread to get here
                        // builds the parser; volatile on e lets later readers see it without
                        // locking.
                        if ((parser = ba_2.e) == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(ba_2.a);
                            ba_2.e = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ba_2.class, a);
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.d_2<ba_2, ba_2.a_2> {
        a_2() {
            super(ba_2.a);
        }
    }
}
