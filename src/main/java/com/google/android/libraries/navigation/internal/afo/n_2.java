/*
 * Keeps one shared default instance of a message type with no fields of its own and serves
 * numbered operations through a single dispatch method: a constant status byte, a description
 * built from the shared instance, fresh instances and builders, and a parser created once and
 * cached.
 */
package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class n_2 extends ap_2<n_2, n_2.a_2> implements cl_2 {
    private static volatile ct_2<n_2> b;
    public static final n_2 a;

    static {
        n_2 instance = new n_2();
        a = instance;
        ap_2.a(n_2.class, instance);
    }

    private n_2() {}

    public static final class a_2
            extends ap_2.b_2<n_2, n_2.a_2>
            implements cl_2 {
        a_2() {
            super(n_2.a);
        }
    }

    // Generated-message operations, selected by method index.
    @Override
    protected final Object a(int i, Object obj) {
        // Operation numbers start at 1, so i=7 lands on case 6; numbers outside 1 to 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Empty, because the class declares no instance fields.
                Object[] objects = new Object[0];
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new n_2();
            case 4:
                return new n_2.a_2();
            case 5:
                return a;
            case 6: {
                ct_2<n_2> parser = b;
                // Checked again under the class lock so that concurrent callers create only one
                // parser.
                if (parser == null) {
                    synchronized (n_2.class) {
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
