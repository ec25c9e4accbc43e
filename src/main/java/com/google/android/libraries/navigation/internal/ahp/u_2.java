/*
 * Defines a message type with an int field and a list of s_2 messages, together with its builder.
 * The static block registers one default instance. Through the dispatch method, callers read or
 * set a private byte flag, obtain new instances or builders, get the default instance, and share
 * one lazily built parser. New instances begin with the flag at 2 and the list pointing at the
 * shared cx_2.a object.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class u_2 extends ap_2<u_2, u_2.a_2> implements cl_2 {
    private static volatile ct_2<u_2> d;
    public static final u_2 a;
    public int b;
    private byte e;
    /**
     * Holds s_2 elements; the constructor starts it at the shared cx_2.a value, not at a
     * per-instance list.
     */
    public bk_2<s_2> c;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(final int n, final Object o) {
        int initialized = 1;
        // Subtracting 1 maps n = 1 to case 0. Any n outside 1 to 7 falls through to the default
        // and throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return this.e;
            }
            case 1: {
                // Only whether o is null matters: null stores 0, anything else stores 1.
                if (o == null) {
                    initialized = 0;
                }
                this.e = (byte)initialized;
                return null;
            }
            case 2: {
                // s_2.class follows the two string entries, tying the list field to its element
                // type.
                return a(u_2.a, "", new Object[] { "", "" ,s_2.class});
            }
            case 3: {
                return new u_2();
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                return u_2.a;
            }
            case 6: {
                ct_2<u_2> parser;
                // Fast path: once the parser is cached, it is returned without taking the lock.
                if ((parser = u_2.d) != null) {
                    return parser;
                }
                synchronized (u_2.class) {
                    if ((parser = u_2.d) == null) {
                        u_2.d = parser = new ap_2.a_2<u_2>(u_2.a);
                    }
                    return parser;
                }
            }
        }
    }

    static {
        // The default instance is created here once and reused as the template for builders and
        // the parser.
        a(u_2.class, a = new u_2());
    }

    private u_2() {
        this.e = 2;
        // The double cast through raw bk_2 gives the shared value the element type s_2 without a
        // compile error, unchecked.
        this.c = (bk_2<s_2>) (bk_2) cx_2.a;
    }

    public static final class a_2 extends
            ap_2.b_2<u_2, a_2> implements
            cl_2 {
        a_2() {
            super(u_2.a);
        }
    }
}
