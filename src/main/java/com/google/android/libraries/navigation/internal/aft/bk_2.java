/*
 * Message class holding an int b, two Strings c and d, an n_2 field e and a byte g. a(int, Object)
 * dispatches the base class's requests by case number, and the default instance a is built and
 * registered through ap_2.a at load.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class bk_2 extends ap_2<bk_2, bk_2.a_2> implements cl_2 {
    public static final bk_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<bk_2> f;
    public int b;
    public String d;
    public String c;
    public n_2 e;
    private byte g = 2;

    /**
     * Both Strings start empty rather than null, so the default instance a also holds empty
     * strings.
     */
    private bk_2() {
        this.c = "";
        this.d = "";
    }

    public static final class a_2 extends ap_2.b_2<bk_2, a_2> implements cl_2 {
        a_2() {
            super(bk_2.a);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(g);
            case 1:
                // Any non-null argument stores 1 and null stores 0; case 0 then returns that
                // stored byte, or 2 before any store.
                g = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new bk_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.agt.ct_2<bk_2> parser2 = f;
                if (parser2 == null) {
                    synchronized (bk_2.class) {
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
        // The one default instance, shared by every builder and returned by case 5.
        bk_2 instance = new bk_2();
        a = instance;
        ap_2.a(bk_2.class, instance);
    }
}
