/*
 * Carries seven int fields b through h and a boolean i on a type whose single default instance is
 * created at class initialization and passed to ap_2.a with the class. Its dispatch a(int, Object)
 * reports a constant 1, does nothing for code 2, and gives ap_2.a the default and an eight-entry
 * array. Otherwise it returns new instances, new a_2 objects, the default, or one cached ap_2.a_2
 * built from the default.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class l_2
    extends ap_2<l_2, l_2.a_2>
    implements cl_2 {

    public static final l_2 a;
    /**
     * Built at most once, under the lock on l_2.class, and then returned to every later code 7
     * request.
     */
    private static volatile ct_2<l_2> j;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public boolean i;

    static {
        l_2 instance = new l_2();
        a = instance;
        ap_2.a(l_2.class, instance);
    }

    private l_2() {
    }

    public static final class a_2
        extends ap_2.b_2<l_2, l_2.a_2>
        implements cl_2 {

        a_2() {
            super(l_2.a);
        }
    }

    @Override
    protected final Object a(int method, Object arg1) {
        l_2 defaultInstance = a;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "", "", "", "", "", "", "", "",
                };
                // Eight entries, as many as the public fields b through i.
                return a(defaultInstance, "", objects);
            }
            case 3:
                return new l_2();
            case 4:
                return new a_2();
            case 5:
                return defaultInstance;
            case 6: {
                ct_2 parser2 = j;
                if (parser2 == null) {
                    synchronized (l_2.class) {
                        parser2 = j;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            j = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
