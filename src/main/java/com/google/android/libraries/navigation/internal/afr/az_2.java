/*
 * Holds a message with ints b and c, an Object field d, an aby.d_2 reference e and a one-byte
 * initialization-state memo g. Operation number n selects case n - 1 of a(int, Object). That case
 * returns or stores the memo, builds a four-entry schema, makes a fresh message or builder,
 * returns the default a, or creates the parser f once and caches it.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class az_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<az_2, az_2.a_2>
        implements cl_2 {
    private static volatile ct_2<az_2> f;
    public static final az_2 a = new az_2();
    public int b;
    public int c;
    /**
     * Declared as Object, so it can hold a value of any type, and code that reads it must cast.
     */
    public Object d;
    public com.google.android.libraries.navigation.internal.aby.d_2 e;
    private byte g = 2;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(az_2.class, a);
    }

    private az_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.g;
            case 1:
                // Stores 0 for a null argument and 1 otherwise, replacing the starting value 2.
                this.g = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new az_2();
            case 4:
                return new az_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = az_2.f;
                if (parser2 == null) {
                    synchronized (az_2.class) {
                        parser2 = az_2.f;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            az_2.f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder bound to the default instance a through its superclass constructor.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<az_2, az_2.a_2>
            implements cl_2 {
        a_2() {
            super(az_2.a);
        }
    }
}
