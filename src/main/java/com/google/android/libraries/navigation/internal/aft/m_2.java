/*
 * Holds two list fields, b and c, and lets the builder m_2.a_2 append ints to either one. Each
 * append first calls y() on the builder's held instance and, if y() is false, calls o(). It then
 * has the message check its own list with c(), swap in ap_2.a(list) where needed, and call d(i).
 * The protected a(int, Object) answers seven numbered requests with a fixed byte, the default
 * instance, new instances, a builder, or one lazily built ct_2.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class m_2 extends ap_2<m_2, m_2.a_2> implements cl_2 {
    /**
     * Volatile, so a thread that reads a non-null value sees the fully assigned ct_2 written under
     * the class lock.
     */
    private static volatile ct_2<m_2> d;
    /**
     * Static initializers run in textual order, so a exists before the static block runs and is
     * never null when it is passed to ap_2.a.
     */
    public static final m_2 a = new m_2();
    public ba_2 b;
    /**
     * Both fields begin as the same as_2.a object, so a() and b() test and replace each field on
     * its own before an append touches it.
     */
    public ba_2 c = b = as_2.a;

    static {
        ap_2.a(m_2.class, a);
    }

    private m_2() {
    }

    @Override
    protected final Object a(final int i, final Object o) {
        // Cases are keyed on i - 1, so valid i runs from 1 to 7: i = 1 gives the byte 1, i = 7
        // gives the ct_2, and i = 0 or 8 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0: {
                // Fixed at 1, and case 1 ignores o, so m_2 keeps no flag, unlike n_2 and t_2.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects = { "", "" };
                return ap_2.a(a, "", objects);
            }
            case 3: {
                return new m_2();
            }
            case 4: {
                return new m_2.a_2();
            }
            case 5: {
                return a;
            }
            case 6: {
                // Lazily creates the shared instance with double-checked locking.
                ct_2 parser = m_2.d;
                if (parser == null) {
                    synchronized (m_2.class) {
                        // Re-read under the class lock so that two threads that both passed the
                        // first null check still build only one ct_2.
                        parser = m_2.d;
                        if (parser == null) {
                            // The ct_2 wraps the default instance a.
                            parser = new ap_2.a_2<>(a);
                            m_2.d = parser;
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

    // Replaces the list with a modifiable copy before it is changed.
    final void b() {
        // Touches only this.c, so it must run before any d(i) on c, as a_2.b(int) does.
        final ba_2 list = this.c;
        if (!list.c()) {
            this.c = ap_2.a(list);
        }
    }

    // Replaces the list with a modifiable copy before it is changed.
    final void a() {
        final ba_2 list = this.b;
        if (!list.c()) {
            this.b = ap_2.a(list);
        }
    }

    public static final class a_2 extends ap_2.b_2<m_2, m_2.a_2> implements cl_2 {
        a_2() {
            super(m_2.a);
        }

        public final m_2.a_2 a(final int i) {
            // The builder's this.b is its held instance, not the message's list field b.
            if (!this.b.y()) {
                o();
            }
            // this.b is read only after o() may have run, so the cast and the append act on
            // whatever instance o() leaves there.
            final m_2 message = (m_2) this.b;
            message.a();
            // message.a() runs first, so d(i) lands on the list that a() may have just replaced;
            // each call returns this so appends can be chained.
            message.b.d(i);
            return this;
        }

        public final m_2.a_2 b(final int i) {
            if (!this.b.y()) {
                o();
            }
            final m_2 message = (m_2) this.b;
            message.b();
            message.c.d(i);
            return this;
        }
    }
}
