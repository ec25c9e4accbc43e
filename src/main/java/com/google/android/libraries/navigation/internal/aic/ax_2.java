/*
 * Defines a message holding an int b, a gz c and a list d of ha_2 items. The builder's a(Iterable)
 * is the write path. It calls o() when y() on its current message is false, then runs ax_2.a() so
 * d is not left as the shared starting object, and finally hands the iterable and d to agt.a_2.a.
 * The hooks also keep a byte flag f that reflects whether the last case-1 call received a non-null
 * argument.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ax_2 extends ap_2<ax_2, ax_2.a_2> implements cl_2 {
    public static final ax_2 a = new ax_2();
    private static volatile ct_2<ax_2> e;
    public int b;
    public gz c;
    // Returned by case 0 and set by case 1 of the dispatch below.
    private byte f = 2;
    /**
     * Starts as the shared cx_2.a object cast to a list of ha_2, which is why a() checks c()
     * before anything is written into d.
     */
    public bk_2<ha_2> d = (bk_2<ha_2>) (bk_2) cx_2.a;

    private ax_2() {
    }

    static {
        ap_2.a(ax_2.class, a);
    }

    // Message runtime hooks, selected by operation number.
    @Override
    protected final Object a(int i, Object obj) {
        int i2 = 1;
        switch (i - 1) {
            case 0:
                return this.f;
            case 1:
                // For example, a non-null obj stores 1 in f and a null obj stores 0; case 0 then
                // returns that byte. Before the first such call, f is 2.
                if (obj == null) {
                    i2 = 0;
                }
                this.f = (byte) i2;
                return null;
            case 2:
                // The fourth entry passes ha_2.class, the element type of d, after the other three
                // entries.
                Object[] objArr = {"", "", "", ha_2.class};
                return a(a, "", objArr);
            case 3:
                return new ax_2();
            case 4:
                return new ax_2.a_2();
            case 5:
                return a;
            case 6:
                // The lock is taken only while e is still null, and the second read inside it
                // keeps one parser for all threads.
                ct_2<ax_2> parser2 = e;
                if (parser2 == null) {
                    synchronized (ax_2.class) {
                        parser2 = e;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            e = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Replaces the list with a mutable copy when it is not mutable yet.
    final void a() {
        bk_2<ha_2> items = this.d;
        if (!items.c()) {
            this.d = a(items);
        }
    }

    public static final class a_2 extends ap_2.b_2<ax_2, ax_2.a_2> implements cl_2 {
        a_2() {
            super(ax_2.a);
        }

        public final ax_2.a_2 a(Iterable<? extends ha_2> iterable) {
            // o() runs only when y() on the held message is false, and it always runs before the
            // cast and the list change below.
            if (!this.b.y()) {
                o();
            }
            ax_2 itemList = (ax_2) this.b;
            itemList.a();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, itemList.d);
            // Returns the same builder so that calls can be chained.
            return this;
        }
    }
}
