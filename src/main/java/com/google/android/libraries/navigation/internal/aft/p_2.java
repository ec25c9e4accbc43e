/*
 * Holds an int b, a boolean d and three strings c, e and f, all public. Its builder has no setters
 * of its own. The request handler follows the same seven numbered cases as m_2: it reports a fixed
 * byte 1, stores no flag, and lazily builds one shared ct_2 around the default instance.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class p_2 extends ap_2<p_2, p_2.a_2> implements cl_2 {
    /**
     * Volatile, so a reference published under the lock is seen fully built by later unlocked
     * reads.
     */
    private static volatile ct_2<p_2> g;
    public static final p_2 a = new p_2();
    public int b;
    public boolean d;
    public String c = "";
    public String e = "";
    public String f = "";

    static {
        ap_2.a(p_2.class, a);
    }

    private p_2() {
    }

    @Override
    protected final Object a(final int i, final Object o) {
        // i - 1 selects the case, so i = 4 returns a fresh p_2, i = 5 returns a builder, and any i
        // outside 1 to 7 throws.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                // Returns null without looking at o, so nothing is recorded.
                return null;
            }
            case 2: {
                final Object[] objects = { "", "", "", "", "" };
                return ap_2.a(a, "", objects);
            }
            case 3: {
                return new p_2();
            }
            case 4: {
                return new p_2.a_2();
            }
            case 5: {
                return a;
            }
            case 6: {
                // Lazily creates the shared instance with double-checked locking.
                ct_2 parser = p_2.g;
                // The unlocked first check lets every call after the first return the built ct_2
                // without taking the class lock.
                if (parser == null) {
                    synchronized (p_2.class) {
                        parser = p_2.g;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            p_2.g = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class a_2 extends ap_2.b_2<p_2, p_2.a_2> implements cl_2 {
        a_2() {
            super(p_2.a);
        }
    }
}
