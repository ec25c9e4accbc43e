/*
 * Holds an int b and c, a ce_2 keyed by Integer with aca.a_2 values. The dispatch method a(int,
 * Object) answers the usual numbered requests. Case 2 passes the entry description bn_2.a_2.a
 * rather than a class object. The builder here is named b_2, so case 4 returns b_2, and a_2 only
 * holds the entry description.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class bn_2 extends ap_2<bn_2, bn_2.b_2> implements cl_2 {
    public static final bn_2 a;
    public ce_2<Integer, com.google.android.libraries.navigation.internal.aca.a_2> c;
    public int b;
    private static volatile ct_2<bn_2> d;
    private byte e;

    private bn_2() {
        // c starts as the shared ce_2.a value, cast to the Integer and aca.a_2 form.
        this.c = (ce_2<Integer, com.google.android.libraries.navigation.internal.aca.a_2>) ce_2.a;
        this.e = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.e);
            case 1:
                // Stores 0 for a null arg and 1 otherwise; the constructor's 2 remains until this
                // case first runs.
                this.e = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // Reading bn_2.a_2.a here initializes a_2 on first use. That builds its cc_2 from
                // UINT32 keys defaulting to 0 and MESSAGE values defaulting to aca.a_2.a.
                Object[] array = new Object[]{"", "", bn_2.a_2.a};
                return ap_2.a(bn_2.a, "", array);
            }
            case 3: {
                return new bn_2();
            }
            case 4: {
                return new bn_2.b_2();
            }
            case 5: {
                return bn_2.a;
            }
            case 6: {
                ct_2 parser = bn_2.d;
                if(parser == null) {
                    synchronized(bn_2.class) {
                        parser = bn_2.d;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bn_2.a);
                            bn_2.d = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        a = new bn_2();
        ap_2.a(bn_2.class, bn_2.a);
    }

    public static final class b_2 extends ap_2.b_2<bn_2, bn_2.b_2> implements cl_2 {
        b_2() {
            super(bn_2.a);
        }
    }


    // Default entry describing the key and value types of the map field c.
    private static final class a_2 {
        public static final cc_2<Integer, com.google.android.libraries.navigation.internal.aca.a_2> a;

        static {
            a = cc_2.a(en_2.UINT32, Integer.valueOf(0), en_2.MESSAGE, com.google.android.libraries.navigation.internal.aca.a_2.a);
        }

    }

}
