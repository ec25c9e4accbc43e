/*
 * Message class holding an int b, a field c of type afr.az_2 (not this package's az_2) and a byte
 * e; its default instance a is made once at class load and registered through ap_2.a. The base
 * class reaches everything through a(int, Object), which answers by case number: read and write of
 * e, the ap_2.a result for a, new instances and builders, a itself, and one shared ct_2 object
 * made on first use.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class at_2 extends ap_2<at_2, at_2.a_2> implements cl_2 {
    public static final at_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<at_2> d;
    public int b;
    public com.google.android.libraries.navigation.internal.afr.az_2 c;
    /**
     * Starts at 2, a value case 1 of a(int, Object) never stores; after any write it holds 0 for a
     * null argument or 1 otherwise.
     */
    private byte e = 2;

    private at_2() {
    }

    public static final class a_2 extends ap_2.b_2<at_2, a_2> implements cl_2 {
        a_2() {
            super(at_2.a);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(e);
            case 1:
                e = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", ""});
            case 3:
                return new at_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.agt.ct_2<at_2> parser2 = d;
                if (parser2 == null) {
                    synchronized (at_2.class) {
                        parser2 = d;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            d = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        at_2 instance = new at_2();
        a = instance;
        ap_2.a(at_2.class, instance);
    }
}
