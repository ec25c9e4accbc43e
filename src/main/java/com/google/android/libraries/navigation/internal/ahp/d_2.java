/*
 * Holds a default instance `a`, registered with ap_2 at class load, and turns integer codes in
 * a(int, Object) into that instance, a new instance, a new builder, a lazily built parser or the
 * flag byte e. Its object field c is an e_2, so this type nests e_2 values.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class d_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<d_2, d_2.a_2> implements cl_2 {
    public static final d_2 a = new d_2();
    private static volatile ct_2<d_2> d;
    public int b;
    public com.google.android.libraries.navigation.internal.ahp.e_2 c;
    private byte e;

    private d_2() {
        super();
        // 2 is outside the 0 or 1 that code 2 writes, so it means the flag has not been set.
        this.e = 2;
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // Example: code 2 with a non-null argument becomes case 1 and sets e to 1; code 9 becomes
        // case 8, has no match and throws.
        switch (method - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return d_2.a;
            }
            case 4: {
                return new d_2.a_2();
            }
            case 3: {
                return new d_2();
            }
            case 2: {
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(d_2.a, "", new Object[] { "", "" });
            }
            case 0: {
                return this.e;
            }
            case 1: {
                this.e = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 6: {
                // Lazily creates the shared parser under the class lock.
                ct_2 parser;
                if ((parser = d_2.d) == null) {
                    synchronized (d_2.class) {
                        // Only the thread that still finds d null while holding the lock creates
                        // the parser; the others reuse it.
                        if ((parser = d_2.d) == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(d_2.a);
                            d_2.d = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(d_2.class, a);
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<d_2, d_2.a_2> implements cl_2
    {
        a_2() {
            super(d_2.a);
        }
    }
}
