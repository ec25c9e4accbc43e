/*
 * Message class holding an int b, fields c, d and e of this package's de_2, ct_2 and m_2 types,
 * and a byte g. a(int, Object) serves the base class by case number, and the default instance a is
 * registered through ap_2.a at load.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class bj_2 extends ap_2<bj_2, bj_2.a_2> implements cl_2 {
    public static final bj_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<bj_2> f;
    public int b;
    public de_2 c;
    /**
     * This ct_2 is the aft.ct_2 type of this package; the static f uses agt.ct_2, which is why
     * that one is fully qualified.
     */
    public ct_2 d;
    public m_2 e;
    /**
     * 2 means nothing has been stored yet; case 1 of a(int, Object) later sets 0 for a null
     * argument and 1 otherwise.
     */
    private byte g = 2;

    private bj_2() {
    }

    public static final class a_2 extends ap_2.b_2<bj_2, a_2> implements cl_2 {
        a_2() {
            super(bj_2.a);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(g);
            case 1:
                g = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new bj_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.agt.ct_2<bj_2> parser2 = f;
                if (parser2 == null) {
                    synchronized (bj_2.class) {
                        parser2 = f;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        bj_2 instance = new bj_2();
        a = instance;
        ap_2.a(bj_2.class, instance);
    }
}
