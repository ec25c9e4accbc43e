/*
 * Defines a message type with an int, a q_2 value and two al_2 references, its builder, and a
 * switch on methodToInvoke for generic operations. The static block builds the shared instance.
 * The builder starts from it, case 5 returns it, and the lazily made parser is given it. cx_2
 * holds a field of this type.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class d_2 extends ap_2<d_2, d_2.a_2> implements cl_2 {
    public int b;
    /**
     * Set at declaration, so every instance, the shared one included, starts with q_2.a; d and e
     * start null.
     */
    public q_2 c = q_2.a;
    public al_2 d;
    public al_2 e;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<com.google.android.libraries.navigation.internal.afh.d_2> f;
    private byte g;
    public static final com.google.android.libraries.navigation.internal.afh.d_2 a;

    public static final class a_2 extends ap_2.b_2<com.google.android.libraries.navigation.internal.afh.d_2, com.google.android.libraries.navigation.internal.afh.d_2.a_2> implements cl_2 {
        a_2() {
            super(com.google.android.libraries.navigation.internal.afh.d_2.a);
        }
    }

    static {
        final com.google.android.libraries.navigation.internal.afh.d_2 instance = new com.google.android.libraries.navigation.internal.afh.d_2();
        a = instance;
        ap_2.a(com.google.android.libraries.navigation.internal.afh.d_2.class, instance);
    }

    private d_2() {
        // 2 is the state before case 1 writes 0 or 1.
        g = (byte) 2;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0:
                int initialized = this.g;
                return (byte) initialized;
            case 1:
                // A non-null argument stores 1 and null stores 0; case 0 then returns that value.
                this.g = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                // Four entries, the same count as the fields b, c, d and e.
                Object[] objArr = {"", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new com.google.android.libraries.navigation.internal.afh.d_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<com.google.android.libraries.navigation.internal.afh.d_2> parser = com.google.android.libraries.navigation.internal.afh.d_2.f;
                if (parser == null) {
                    // The class object is the lock; the second read ensures only the first thread
                    // through creates the parser.
                    synchronized (com.google.android.libraries.navigation.internal.afh.d_2.class) {
                        parser = com.google.android.libraries.navigation.internal.afh.d_2.f;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            com.google.android.libraries.navigation.internal.afh.d_2.f = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
