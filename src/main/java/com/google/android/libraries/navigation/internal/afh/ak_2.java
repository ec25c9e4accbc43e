/*
 * Defines ak_2, which has two int fields, a long field, and a bk_2 list of aj_2 elements. Like its
 * neighbours, it exposes a shared instance, a, that is registered at class load. Its a(int,
 * Object) dispatcher hands out that instance, new ak_2 and a_2 objects, and a lazily made ct_2.
 * The table passed for request code 3 refers to aj_2 by class.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ak_2 extends ap_2<ak_2, ak_2.a_2> implements
        cl_2 {
    private static volatile ct_2<ak_2> f;
    public static final ak_2 a;
    public int b;
    public long c;
    public int e;
    /**
     * Starts as cx_2.a, cast through the raw bk_2 type so that it fits bk_2<aj_2>. Every new ak_2
     * therefore begins pointing at that one shared value, not at a list of its own.
     */
    public bk_2<aj_2> d = (bk_2<aj_2>) (bk_2) cx_2.a;

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // aj_2.class is the only non-string entry here. It sits fourth of five and is
                // passed along with a to ap_2.a.
                Object[] objArr = {"", "", "", aj_2.class, ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new ak_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<ak_2> parser = ak_2.f;
                if (parser == null) {
                    synchronized (ak_2.class) {
                        parser = ak_2.f;
                        // Checked again inside the synchronized block, so two first callers still
                        // end up sharing one ct_2.
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            ak_2.f = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ak_2() {
    }

    public static final class a_2 extends ap_2.b_2<ak_2, a_2> implements
            cl_2 {
        a_2() {
            super(ak_2.a);
        }
    }

    static {
        ak_2 instance = new ak_2();
        a = instance;
        ap_2.a(ak_2.class, instance);
    }
}
