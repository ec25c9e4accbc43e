/*
 * Carries two ints, an Object and an ar_2, and answers requests chosen by index in a: reading or
 * setting the byte flag g, making a new instance or a_2, returning shared a, or lazily building
 * one parser kept in f.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bn_2 extends ap_2<bn_2, bn_2.a_2> implements cl_2 {

    public int b;
    public int c;
    public Object d;
    public ar_2 e;
    public static final bn_2 a = new bn_2();
    private static volatile ct_2<bn_2> f;
    /**
     * Starts at 2, which case 1 never stores (it stores 0 for a null arg, else 1), so case 0
     * returns 2 until case 1 has run.
     */
    private byte g = 2;

    // Runs the generated-message operation selected by the method index.
    @Override
    protected final Object a(int method, Object arg)
    {
        // Method 1 reaches case 0 and method 7 reaches case 6; any other value, such as 0 or 8,
        // throws below.
        switch (method - 1)
        {
            case 0:
                return Byte.valueOf(this.g);
            case 1:
                this.g = (byte) ((arg == null) ? 0 : 1);
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new bn_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<bn_2> parser = f;
                if (parser == null) {
                    // Rechecking f under the class lock stops two racing threads from each
                    // building a parser; once f is set, later calls skip the lock.
                    synchronized (bn_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            f = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }


    private bn_2() {
    }

    public static final class a_2 extends ap_2.b_2<bn_2, a_2> implements cl_2 {
        a_2() {
            super(bn_2.a);
        }
    }

    static {
        // a already exists here, since static fields and blocks initialize in source order.
        ap_2.a(bn_2.class, a);
    }
}
