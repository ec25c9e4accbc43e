/*
 * Defines a message type with thirteen data fields, ranging from ints to q_2, ba_2 and ax_2
 * values, and a builder whose methods write to three of them. Each builder method first calls o()
 * when this.b.y() is false. It then calls the matching helper on the message (a() for d, b() for
 * e, e() for i) and only then writes, so the write lands on the list that the helper leaves in the
 * field. Shared per-type state is the instance from the static block and the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ao_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ax_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class cz_2 extends ap_2<cz_2, cz_2.a_2> implements cl_2 {
    /**
     * Parser made on the first methodToInvoke 7 and reused afterwards.
     */
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<cz_2> o;
    private byte p;
    public int b;
    public int f;
    public q_2 c;
    public ba_2 d;
    public ax_2 e;
    public ba_2 g;
    public int h;
    public ba_2 i;
    public int j;
    public q_2 k;
    public ba_2 l;
    public q_2 m;
    public ba_2 n;
    public static final cz_2 a;

    public static final class a_2 extends ap_2.b_2<cz_2, cz_2.a_2> implements cl_2 {
        /**
         * Hands the iterable and list d to agt.a_2.a, after a() has had the chance to replace d.
         */
        public final cz_2.a_2 a(Iterable<? extends Integer> iterable) {
            if (!this.b.y()) {
                o();
            }
            cz_2 message = (cz_2) this.b;
            message.a();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.d);
            return this;
        }

        /**
         * Same pattern as the Integer method, but for list e, using the b() helper.
         */
        public final cz_2.a_2 b(Iterable<? extends Float> iterable) {
            if (!this.b.y()) {
                o();
            }
            cz_2 message = (cz_2) this.b;
            message.b();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.e);
            return this;
        }

        /**
         * Writes one float through e.a after b() has run, so it shares list handling with the
         * iterable method above.
         */
        public final cz_2.a_2 a(float f) {
            if (!this.b.y()) {
                o();
            }
            cz_2 message = (cz_2) this.b;
            message.b();
            message.e.a(f);
            return this;
        }

        /**
         * Goes to list i through e(), not to d; for example a(5) calls e() and then i.d(5),
         * leaving d unchanged.
         */
        public final cz_2.a_2 a(int i) {
            if (!this.b.y()) {
                o();
            }
            cz_2 message = (cz_2) this.b;
            message.e();
            message.i.d(i);
            return this;
        }

        a_2() {
            super(cz_2.a);
        }
    }

    static {
        final cz_2 instance = new cz_2();
        a = instance;
        ap_2.a(cz_2.class, instance);
    }

    private cz_2() {
        p = (byte) 2;
        // One empty q_2 value is shared by c, k and m, and one as_2.a value by d, g, i, l and n.
        q_2 emptyBytes = q_2.a;
        c = emptyBytes;
        as_2 emptyInts = as_2.a;
        d = emptyInts;
        e = ao_2.a;
        g = emptyInts;
        // h and j start at -1 rather than the int default 0.
        h = -1;
        i = emptyInts;
        j = -1;
        k = emptyBytes;
        l = emptyInts;
        m = emptyBytes;
        n = emptyInts;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0:
                int initialized = this.p;
                return (byte) initialized;
            case 1:
                this.p = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                // Thirteen entries, the same count as the data fields.
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new cz_2();
            case 4:
                return new cz_2.a_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<cz_2> parser = cz_2.o;
                if (parser == null) {
                    synchronized (cz_2.class) {
                        parser = cz_2.o;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            cz_2.o = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Copies the list before it is changed if it is not mutable.
    final void a() {
        ba_2 list = this.d;
        if (!list.c()) {
            this.d = a(list);
        }
    }

    // Copies the list before it is changed if it is not mutable.
    final void e() {
        // The same check as a(), but for list i, which the builder's int method writes.
        ba_2 list = this.i;
        if (!list.c()) {
            this.i = a(list);
        }
    }

    // Copies the list before it is changed if it is not mutable.
    final void b() {
        // Handles list e, which both float builder methods write.
        ax_2 list = this.e;
        if (!list.c()) {
            this.e = a(list);
        }
    }
}
