/*
 * Holds b, an agt.bk_2 parameterized by this package's bk_2, so one bl_2 refers to bk_2 values
 * that each carry their own cd_2 data. Its dispatch method a(int, Object) follows the same
 * numbered cases as its siblings. Case 2 passes bk_2.class, the type argument of b, after a single
 * string.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class bl_2 extends ap_2<bl_2, bl_2.a_2> implements cl_2 {
    public static final bl_2 a;
    public com.google.android.libraries.navigation.internal.agt.bk_2<bk_2> b;
    private static volatile ct_2<bl_2> c;
    private byte d;

    private bl_2() {
        // Without this assignment b would be null. Instead it begins as cx_2.a, cast through the
        // raw type to fit the bk_2 type argument.
        this.b = (com.google.android.libraries.navigation.internal.agt.bk_2<bk_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
        this.d = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
                this.d = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] array = new Object[]{"", bk_2.class};
                return ap_2.a(bl_2.a, "", array);
            }
            case 3: {
                return new bl_2();
            }
            case 4: {
                return new bl_2.a_2();
            }
            case 5: {
                return bl_2.a;
            }
            case 6: {
                ct_2 parser = bl_2.c;
                if(parser == null) {
                    synchronized(bl_2.class) {
                        // Re-reading c inside the lock stops a second thread from building another
                        // ct_2 when it saw null before the first thread stored its instance.
                        parser = bl_2.c;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bl_2.a);
                            bl_2.c = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        a = new bl_2();
        ap_2.a(bl_2.class, bl_2.a);
    }

    public static final class a_2 extends ap_2.b_2<bl_2, bl_2.a_2> implements cl_2 {
        a_2() {
            super(bl_2.a);
        }
    }

}
