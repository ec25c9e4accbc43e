/*
 * Defines a message type with an int field, an acn a_3 field, an av_2 field and a private byte
 * flag, plus its builder. Like t_2, it extends ap_2.c_2, its builder extends ap_2.d_2, and it does
 * not implement cl_2. The default instance made in the static block feeds builders and the lazily
 * cached parser that the dispatch method returns.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class y_2 extends ap_2.c_2<y_2, y_2.a_2> {
    /**
     * Unlike the other files, the parser cache here is named e, and the flag is named f.
     */
    private static volatile ct_2<y_2> e;
    public static final y_2 a;
    public int b;
    private byte f;
    public com.google.android.libraries.navigation.internal.acn.a_2.a_3 c;
    public av_2 d;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(final int n, final Object o) {
        int initialized = 1;
        // Cases 0 to 6 correspond to n = 1 to 7; for example, n = 4 lands on case 3 and returns a
        // new instance.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return this.f;
            }
            case 1: {
                // A null argument stores 0, and a non-null argument stores 1.
                if (o == null) {
                    initialized = 0;
                }
                this.f = (byte)initialized;
                return null;
            }
            case 2: {
                // Three string entries are passed here, one more than the two-field message files
                // use.
                return a(y_2.a, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new y_2();
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                return y_2.a;
            }
            case 6: {
                ct_2<y_2> parser;
                if ((parser = y_2.e) != null) {
                    return parser;
                }
                synchronized (y_2.class) {
                    // Double-checked creation under the class lock ensures that all threads end up
                    // with the same cached parser.
                    if ((parser = y_2.e) == null) {
                        y_2.e = parser = new ap_2.a_2<y_2>(y_2.a);
                    }
                    return parser;
                }
            }
        }
    }

    static {
        a(y_2.class, a = new y_2());
    }

    private y_2() {
        // Only the flag is set; both message fields stay null.
        this.f = 2;
    }

    public static final class a_2 extends
            ap_2.d_2<y_2, a_2> {
        a_2() {
            super(y_2.a);
        }
    }
}
