/*
 * Has no data fields: its only fields are the default instance a, the ct_2 cache b and the byte c.
 * It uses the same numbered dispatch in a(int, Object) as its siblings, and the Object array built
 * in case 2 is empty.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bj_2 extends ap_2<bj_2, bj_2.a_2> implements cl_2 {
    public static final bj_2 a;
    private static volatile ct_2<bj_2> b;
    private byte c;

    private bj_2() {
        this.c = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.c);
            case 1:
                this.c = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] array = new Object[0];
                return ap_2.a(bj_2.a, "", array);
            }
            case 3: {
                return new bj_2();
            }
            case 4: {
                return new bj_2.a_2();
            }
            case 5: {
                return bj_2.a;
            }
            case 6: {
                // Double-checked creation: the volatile b is first read without a lock, then
                // re-read under the class lock. If two threads race on the first call, they still
                // store and return a single ct_2.
                ct_2 parser = bj_2.b;
                if(parser == null) {
                    synchronized(bj_2.class) {
                        parser = bj_2.b;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bj_2.a);
                            bj_2.b = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        // a is assigned before it is passed to ap_2.a, so that call never receives null.
        a = new bj_2();
        ap_2.a(bj_2.class, bj_2.a);
    }

    public static final class a_2 extends ap_2.b_2<bj_2, bj_2.a_2> implements cl_2 {
        a_2() {
            super(bj_2.a);
        }
    }

}
