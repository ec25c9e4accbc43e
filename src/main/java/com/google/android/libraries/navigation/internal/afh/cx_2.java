/*
 * Defines a message type holding an int, a d_2 message and a cq_2 reference. Its builder derives
 * from ap_2.d_2 as ct_2's does, and all generic operations go through one switch on
 * methodToInvoke. The static block makes the shared instance that the builder starts from and that
 * case 5 returns.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;

public final class cx_2 extends ap_2.c_2<cx_2, cx_2.a_2> {
    public int b;
    public com.google.android.libraries.navigation.internal.afh.d_2 c;
    public cq_2 d;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<cx_2> e;
    private byte f;
    public static final cx_2 a;

    public static final class a_2 extends ap_2.d_2<cx_2, cx_2.a_2> {
        a_2() {
            super(cx_2.a);
        }
    }

    static {
        final cx_2 instance = new cx_2();
        a = instance;
        ap_2.a(cx_2.class, instance);
    }

    private cx_2() {
        // 2 marks the state before case 1 stores 0 or 1; case 0 returns whichever value is
        // current.
        f = (byte) 2;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0:
                int initialized = this.f;
                return (byte) initialized;
            case 1:
                this.f = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                // Three entries, the same count as the data fields b, c and d.
                Object[] objArr = {"", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new cx_2();
            case 4:
                return new cx_2.a_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<cx_2> parser = cx_2.e;
                // The volatile read outside the lock is the fast path once a parser exists; the
                // read inside it stops a second parser from being stored.
                if (parser == null) {
                    synchronized (cx_2.class) {
                        parser = cx_2.e;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            cx_2.e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
