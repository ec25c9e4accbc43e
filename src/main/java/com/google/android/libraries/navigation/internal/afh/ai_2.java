/*
 * Defines ai_2, which has no instance fields. Its one shared instance, a, is built and registered
 * through ap_2.a when the class loads. The method a(int, Object) answers numbered requests with
 * that instance, with new objects, or with a ct_2 kept in b. The nested a_2 is always built from
 * a.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ai_2 extends ap_2<ai_2, ai_2.a_2> implements
        cl_2 {
    /**
     * Starts null and is filled once, by request code 7. It is volatile so that a thread reading
     * it outside the lock sees a fully built object.
     */
    private static volatile ct_2<ai_2> b;
    public static final ai_2 a;

    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps request codes 1 through 7 onto cases 0 through 6. Any other code,
        // such as 0 or 8, reaches default and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                return new ai_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<ai_2> parser = ai_2.b;
                // The second read inside the lock stops two racing threads from each storing a
                // different ct_2.
                if (parser == null) {
                    synchronized (ai_2.class) {
                        parser = ai_2.b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            ai_2.b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ai_2() {
    }

    public static final class a_2 extends ap_2.b_2<ai_2, a_2> implements
            cl_2 {
        a_2() {
            super(ai_2.a);
        }

    }

    static {
        ai_2 instance = new ai_2();
        a = instance;
        ap_2.a(ai_2.class, instance);
    }
}
