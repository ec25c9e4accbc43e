/*
 * Message class holding int fields b, c and d and a long e; its default instance a is created once
 * at class load and registered through ap_2.a. a(int, Object) serves the base class by case
 * number, and its case 2 array holds o_2.b() and q_2.b() from the directions package among its
 * entries.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.directions.o_2;
import com.google.android.libraries.navigation.internal.directions.q_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

// Inside the body, the inherited builder type ap_2.b_2 hides this class's simple name,
// so this class is referred to by its full name there.
public final class b_2 extends ap_2<b_2, b_2.a_2> implements cl_2 {
    public static final com.google.android.libraries.navigation.internal.aft.b_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<com.google.android.libraries.navigation.internal.aft.b_2> f;
    public int b;
    public int c;
    /**
     * Defaults to 1 rather than 0, so both a new instance and the default instance start with d ==
     * 1.
     */
    public int d = 1;
    public long e;

    private b_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns a fixed 1 with no stored byte; case 1 stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", o_2.b(), "", q_2.b(), ""});
            case 3:
                return new com.google.android.libraries.navigation.internal.aft.b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked creation under the class lock, so concurrent first calls still
                // share the one object kept in the volatile f.
                com.google.android.libraries.navigation.internal.agt.ct_2<com.google.android.libraries.navigation.internal.aft.b_2> parser2 = f;
                if (parser2 == null) {
                    synchronized (com.google.android.libraries.navigation.internal.aft.b_2.class) {
                        parser2 = f;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                // Any i outside 1 to 7 lands here; for example, i = 8 reaches case 7 and throws.
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<com.google.android.libraries.navigation.internal.aft.b_2, a_2> implements cl_2 {
        a_2() {
            super(com.google.android.libraries.navigation.internal.aft.b_2.a);
        }
    }

    static {
        com.google.android.libraries.navigation.internal.aft.b_2 instance = new com.google.android.libraries.navigation.internal.aft.b_2();
        a = instance;
        ap_2.a(com.google.android.libraries.navigation.internal.aft.b_2.class, instance);
    }
}
