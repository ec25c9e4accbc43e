/*
 * Exposes a default instance `a`, registered with ap_2 at class load, and a dispatcher a(int,
 * Object) that turns integer codes into that instance, a new instance, a new builder or a lazily
 * built parser. It has no flag field: code 1 returns a fixed 1 and code 2 does nothing. Its object
 * fields are a bl_2 and an et_2.f.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.guidance2.bl_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;

public final class e_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<e_2, e_2.a_2> implements cl_2 {
    public static final e_2 a = new e_2();
    private static volatile ct_2<e_2> e;
    public int b;
    public bl_2 c;
    public et_2.f d;

    private e_2() {
        super();
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // Codes shift down by one, so codes 1 and 2 reach the fixed flag cases, and any code
        // outside 1 to 7 throws.
        switch (method - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return e_2.a;
            }
            case 4: {
                return new e_2.a_2();
            }
            case 3: {
                return new e_2();
            }
            case 2: {
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(e_2.a, "", new Object[] { "", "", "" });
            }
            case 0: {
                // There is no stored flag, so every call reports 1 whatever the argument.
                return (byte)1;
            }
            case 1: {
                // The argument is ignored, and nothing is stored.
                return null;
            }
            case 6: {
                // Lazily creates the shared parser under the class lock.
                ct_2 parser;
                if ((parser = e_2.e) == null) {
                    synchronized (e_2.class) {
                        // Rechecked inside the lock so that racing first callers end up sharing
                        // one parser.
                        if ((parser = e_2.e) == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(e_2.a);
                            e_2.e = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(e_2.class, a);
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<e_2, e_2.a_2> implements cl_2
    {
        a_2() {
            super(e_2.a);
        }
    }
}
