/*
 * Defines aj_2, which holds seven public int fields, b through h, all zero by default. A shared
 * instance, a, is created and registered with ap_2 in the static block. The method a(int, Object)
 * serves numbered requests from that instance: code 4 makes a new aj_2, code 5 a new a_2 seeded
 * with a, code 6 returns a, and code 7 returns a ct_2 that is built once.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class aj_2 extends ap_2<aj_2, aj_2.a_2> implements cl_2 {
    /**
     * Named i, the same as the parameter of a(int, Object). Inside that method it is therefore
     * read and written as aj_2.i.
     */
    private static volatile ct_2<aj_2> i;
    public static final aj_2 a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Seven entries, the same count as the int fields b through h. This array and a go
                // to ap_2.a for request code 3.
                Object[] objArr = {"", "", "", "", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new aj_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<aj_2> parser = aj_2.i;
                if (parser == null) {
                    synchronized (aj_2.class) {
                        parser = aj_2.i;
                        // Rechecked under the class lock, so only the first thread to get here
                        // builds the ct_2.
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            aj_2.i = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        aj_2 instance = new aj_2();
        a = instance;
        ap_2.a(aj_2.class, instance);
    }

    private aj_2() {
    }

    public static final class a_2 extends ap_2.b_2<aj_2, a_2> implements cl_2 {
        a_2() {
            super(aj_2.a);
        }
    }
}
