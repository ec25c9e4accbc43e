/*
 * Declares n_2, which holds int and boolean fields, an aej.b_2 field and a private byte n that its
 * dispatch method reads and writes. A static block builds the shared default instance and passes
 * it to ap_2.a. Cases 0 and 1 of a(int, Object) return and set n, rather than returning a
 * constant. The nested a_2 builder adds no methods and only starts from the default instance.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class n_2 extends ap_2<n_2, n_2.a_2> implements cl_2 {
    public static final n_2 a;
    private static volatile ct_2<n_2> m;
    public int b;
    public int c;
    public int d;
    public int e;
    public boolean f;
    public boolean g;
    public int h;
    public int i;
    public int j;
    public int k;
    public com.google.android.libraries.navigation.internal.aej.b_2 l;
    /**
     * Starts at 2 before case 1 has ever run, a value distinct from the 0 and 1 that case 1 can
     * store.
     */
    private byte n = 2;

    static {
        n_2 smsection = new n_2();
        a = smsection;
        ap_2.a(n_2.class, smsection);
    }

    private n_2() {
    }

    @Override
    protected final Object a(int what, Object arg) {
        ct_2 result;
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.n);
            case 1:
                // A null arg stores 0 and any non-null arg stores 1; the next case 0 call returns
                // the stored byte.
                this.n = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new n_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // m is read once without locking; only when it is null is the class lock taken and
                // m read again, so a single ap_2.a_2 ends up stored.
                ct_2 parser2Parser = m;
                if (parser2Parser == null) {
                    Class cls = n_2.class;
                    synchronized (cls) {
                        ct_2 parser2Parser2 = m;
                        if (parser2Parser2 == null) {
                            result = new ap_2.a_2<>(a);
                            m = result;
                        } else {
                            result = parser2Parser2;
                        }
                    }
                } else {
                    result = parser2Parser;
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<n_2, n_2.a_2> implements cl_2 {
        a_2() {
            super(n_2.a);
        }
    }
}
