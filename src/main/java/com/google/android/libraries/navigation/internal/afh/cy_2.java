/*
 * Defines a message type without data fields, its builder, and a switch on methodToInvoke for
 * generic operations. Cases 0 and 1 read and write byte c, the sole instance state. One shared
 * instance from the static block backs the builder and is returned by case 5.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class cy_2 extends ap_2<cy_2, cy_2.a_2> implements cl_2 {
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<cy_2> b;
    private byte c;
    public static final cy_2 a;

    static {
        final cy_2 instance = new cy_2();
        a = instance;
        ap_2.a(cy_2.class, instance);
    }

    private cy_2() {
        // Begins at 2, which case 1 never writes, as it only stores 0 or 1.
        c = (byte) 2;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0:
                int initialized = this.c;
                return (byte) initialized;
            case 1:
                // A null argument yields 0 and anything else 1; a later case 0 returns that stored
                // value.
                this.c = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                // The array is empty, matching the absence of data fields.
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                return new cy_2();
            case 4:
                return new cy_2.a_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<cy_2> parser = cy_2.b;
                if (parser == null) {
                    // Locking on the class object with a second check keeps the parser a single
                    // instance across threads.
                    synchronized (cy_2.class) {
                        parser = cy_2.b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            cy_2.b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<cy_2, cy_2.a_2> implements cl_2 {
        a_2() {
            super(cy_2.a);
        }
    }
}
