/*
 * Defines a message type whose only data is a list of p_2 elements, plus its builder. Unlike the
 * plain message classes it extends ap_2.c_2, its builder extends ap_2.d_2, and neither implements
 * cl_2. The static block builds and registers the default instance. The dispatch method serves the
 * flag, fresh objects, that default instance and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class t_2 extends ap_2.c_2<t_2, t_2.a_2> {
    private static volatile ct_2<t_2> c;
    public static final t_2 a;
    private byte d;
    /**
     * Every instance starts with the shared cx_2.a object rather than a list of its own.
     */
    public bk_2<p_2> b;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(final int n, final Object o) {
        int initialized = 1;
        // Cases run from n = 1 to n = 7; for example, n = 3 lands on case 2 and returns the
        // description built from the default instance.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return this.d;
            }
            case 1: {
                // A null argument clears the flag to 0, and any non-null argument sets it to 1.
                if (o == null) {
                    initialized = 0;
                }
                this.d = (byte)initialized;
                return null;
            }
            case 2: {
                // The class literal p_2.class is the only non-string entry, matching the single
                // list field's element type.
                return a(t_2.a, "", new Object[] { "", p_2.class });
            }
            case 3: {
                return new t_2();
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                return t_2.a;
            }
            case 6: {
                ct_2<t_2> parser;
                if ((parser = t_2.c) != null) {
                    return parser;
                }
                synchronized (t_2.class) {
                    // The check is repeated inside the lock because another thread may have set
                    // the cache since the unlocked read.
                    if ((parser = t_2.c) == null) {
                        t_2.c = parser = new ap_2.a_2<t_2>(t_2.a);
                    }
                    return parser;
                }
            }
        }
    }

    static {
        a(t_2.class, a = new t_2());
    }

    private t_2() {
        this.d = 2;
        // Casting through the raw bk_2 lets one static value be typed as a list of p_2; the
        // conversion is unchecked.
        this.b = (bk_2<p_2>) (bk_2) cx_2.a;
    }

    public static final class a_2 extends
            ap_2.d_2<t_2, a_2> {
        a_2() {
            super(t_2.a);
        }
    }
}
