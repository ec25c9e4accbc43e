/*
 * Holds an int b, a single cd_2 value c, and d, an agt.bk_2 parameterized by cd_2. All three are
 * reached through the numbered dispatch method a(int, Object). The builder a_2 starts from the
 * default instance a, and the ct_2 is cached in e the same way as in the other types here.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class bk_2 extends ap_2<bk_2, bk_2.a_2> implements cl_2 {
    public static final bk_2 a;
    public cd_2 c;
    public com.google.android.libraries.navigation.internal.agt.bk_2<cd_2> d;
    public int b;
    private static volatile ct_2<bk_2> e;
    private byte f;

    private bk_2() {
        // d starts as the shared cx_2.a value. The cast through the raw agt.bk_2 type is what lets
        // that value be assigned to the cd_2-typed field, and the cast is unchecked.
        this.d = (com.google.android.libraries.navigation.internal.agt.bk_2<cd_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
        this.f = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.f);
            case 1:
                this.f = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // The only class object in the array, cd_2.class, is the type argument of d; keep
                // the two in step if d's type argument changes.
                Object[] array = new Object[]{"", "", "", cd_2.class};
                return ap_2.a(bk_2.a, "", array);
            }
            case 3: {
                return new bk_2();
            }
            case 4: {
                return new bk_2.a_2();
            }
            case 5: {
                return bk_2.a;
            }
            case 6: {
                ct_2 parser = bk_2.e;
                if(parser == null) {
                    synchronized(bk_2.class) {
                        parser = bk_2.e;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bk_2.a);
                            bk_2.e = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        a = new bk_2();
        ap_2.a(bk_2.class, bk_2.a);
    }

    public static final class a_2 extends ap_2.b_2<bk_2, bk_2.a_2> implements cl_2 {
        a_2() {
            super(bk_2.a);
        }
    }

}
