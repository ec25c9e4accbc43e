/*
 * Answers requests chosen by index in a: it reads or sets a byte flag, makes a new instance or a
 * new a_2, returns the shared instance a, or lazily builds one parser kept in d.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class br_2 extends ap_2<br_2, br_2.a_2> implements cl_2 {

    public int b;
    public ar_2 c;
    public static final br_2 a = new br_2();
    private static volatile ct_2<br_2> d;
    /**
     * Starts at 2, which case 1 never stores (it stores 0 for a null arg, else 1), so case 0
     * returns 2 until case 1 has run.
     */
    private byte e = 2;

    // Runs the generated-message operation selected by the method index.
    @Override
    protected final Object a(int method, Object arg)
    {
        // Method 1 reaches case 0 and method 7 reaches case 6; any other value, such as 0 or 8,
        // throws below.
        switch (method - 1)
        {
            case 0:
                return Byte.valueOf(this.e);
            case 1:
                this.e = (byte) ((arg == null) ? 0 : 1);
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", ""});
            case 3:
                return new br_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<br_2> parser = d;
                if (parser == null) {
                    // Rechecking d under the class lock stops two racing threads from each
                    // building a parser; once d is set, later calls skip the lock.
                    synchronized (br_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            d = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    private br_2() {
    }

    public static final class a_2 extends ap_2.b_2<br_2, a_2> implements cl_2 {
        a_2() {
            super(br_2.a);
        }
    }

    static {
        // a already exists here, since static fields and blocks initialize in source order.
        ap_2.a(br_2.class, a);
    }
}
