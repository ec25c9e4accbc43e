/*
 * Message type with no public fields whose only instance state is a private status byte c. One
 * numbered dispatch method reads or sets that byte, builds instances and builders, returns the
 * shared default a, or lazily creates a parser and caches it in the volatile field b.
 */
package com.google.android.libraries.navigation.internal.afq;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class a_2 extends ap_2<a_2, a_2.a_3> implements cl_2 {
    private static volatile ct_2<a_2> b;
    public static final a_2 a;
    /**
     * Each instance, the shared default included, starts at 2 until case 1 replaces it with 0 or
     * 1.
     */
    private byte c = 2;

    static {
        a_2 instance = new a_2();
        a = instance;
        ap_2.a(a_2.class, instance);
    }

    private a_2() {}

    public static final class a_3
            extends ap_2.b_2<a_2, a_3>
            implements cl_2 {
        a_3() {
            super(a_2.a);
        }
    }

    // Generated-message operations, selected by method index.
    @Override
    protected final Object a(int i, Object obj) {
        // i is one higher than the case label: i=2 runs case 1, and an i of 0 or above 7 throws.
        switch (i - 1) {
            case 0:
                return this.c;
            case 1:
                this.c = (byte) ((obj == null) ? 0 : 1);
                return null;
            case 2: {
                // Empty: apart from the private byte c, the class has no instance fields.
                Object[] objects = new Object[0];
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new a_2();
            case 4:
                return new a_3();
            case 5:
                return a;
            case 6: {
                ct_2<a_2> parser = b;
                if (parser == null) {
                    synchronized (a_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
