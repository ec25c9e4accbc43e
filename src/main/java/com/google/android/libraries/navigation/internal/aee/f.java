/*
 * Defines f, which has no instance fields, one static instance a and a nested builder; a(int,
 * Object) returns per index one of seven results, and the static block passes f.class and a to
 * ap_2.a once the class initializes.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class f extends ap_2<f, f.a_2> implements cl_2 {
    /**
     * Stays null until index 7 is first requested; after that every call returns the same ct_2.
     */
    private static volatile ct_2<f> b;
    public static final f a = new f();

    private f() {
    }

    public static final class a_2 extends ap_2.b_2<f, f.a_2> implements cl_2 {
        a_2() {
            super(f.a);
        }
    }

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke - 1) {
            case 0:
                // Index 1 always yields the boxed byte 1.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                return new f();
            case 4:
                return new f.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = b;
                if (parser == null) {
                    // Locking on f.class serializes creation; the second read picks up a value
                    // another thread stored meanwhile.
                    synchronized (f.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new ap_2.a_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(f.class, a);
    }
}
