/*
 * Keeps a default instance `a`, registered with ap_2 at class load, and answers integer codes in
 * a(int, Object) with that instance, a new instance, a builder tied to it, a parser built on first
 * use, or the flag byte f. It holds one aw_2 and one w_2.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class h extends com.google.android.libraries.navigation.internal.agt.ap_2<h, h.a_2> implements cl_2 {
    public static final h a = new h();
    private static volatile ct_2<h> e;
    public int b;
    public aw_2 c;
    public w_2 d;
    private byte f;

    private h() {
        super();
        // The 2 differs from the 0 and 1 that code 2 writes, so it records that the flag is unset.
        this.f = 2;
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // Each code lands one case lower: code 2 with null sets f to 0, code 6 returns a, and
        // codes outside 1 to 7 throw.
        switch (method - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return h.a;
            }
            case 4: {
                return new h.a_2();
            }
            case 3: {
                return new h();
            }
            case 2: {
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(h.a, "", new Object[] { "", "", "" });
            }
            case 0: {
                return this.f;
            }
            case 1: {
                this.f = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 6: {
                // Lazily creates the shared parser under the class lock.
                ct_2 parser;
                if ((parser = h.e) == null) {
                    synchronized (h.class) {
                        // The repeated null check inside the lock stops racing threads from each
                        // building a parser.
                        if ((parser = h.e) == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(h.a);
                            h.e = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        // a is already built here because its initializer comes before this block.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(h.class, a);
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<h, h.a_2> implements cl_2
    {
        a_2() {
            super(h.a);
        }
    }
}
