/*
 * Defines ar_2, which has no instance fields. A shared instance, a, is created and handed to
 * ap_2.a during class initialization. The a(int, Object) method maps request codes to that
 * instance, to new ar_2 or a_2 objects, to constant replies, or to a ct_2 built the first time
 * code 7 arrives.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ar_2 extends ap_2<ar_2, ar_2.a_2> implements cl_2 {
    private static volatile ct_2<ar_2> b;
    public static final ar_2 a;

    @Override
    protected final Object a(int i, Object obj) {
        // Codes 1 through 7 land on cases 0 through 6. Code 9, for example, becomes 8 and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Empty because ar_2 declares no fields.
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                return new ar_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<ar_2> parser = ar_2.b;
                if (parser == null) {
                    synchronized (ar_2.class) {
                        parser = ar_2.b;
                        if (parser == null) {
                            // The ct_2 is built from a. Later requests return this same object.
                            parser = new ap_2.a_2<>(a);
                            ar_2.b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ar_2 instance = new ar_2();
        a = instance;
        ap_2.a(ar_2.class, instance);
    }

    private ar_2() {
    }

    public static final class a_2 extends ap_2.b_2<ar_2, a_2> implements cl_2 {
        a_2() {
            super(ar_2.a);
        }
    }
}
