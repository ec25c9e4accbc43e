/*
 * Message class with no fields of its own, marked deprecated; its default instance a is built at
 * class load and registered through ap_2.a, and a(int, Object) answers the base class's requests
 * by case number.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

@Deprecated
public final class bi_2 extends ap_2<bi_2, bi_2.a_2> implements cl_2 {
    public static final bi_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<bi_2> b;
    private bi_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array is empty, which matches the absence of any fields in this class.
                return ap_2.a(a, "", new Object[0]);
            case 3:
                return new bi_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Reads the volatile b once and, only if it is null, re-reads it and creates the
                // object under the class lock, so one shared object results.
                com.google.android.libraries.navigation.internal.agt.ct_2<bi_2> parser2 = b;
                if (parser2 == null) {
                    synchronized (bi_2.class) {
                        parser2 = b;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            b = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<bi_2, a_2> implements cl_2 {
        a_2() {
            super(bi_2.a);
        }
    }

    static {
        // Creating the default instance here means a is set before any builder a_2 passes it to
        // its superclass.
        bi_2 instance = new bi_2();
        a = instance;
        ap_2.a(bi_2.class, instance);
    }
}
