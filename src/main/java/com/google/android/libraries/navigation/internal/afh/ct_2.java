/*
 * Defines a message type, its builder, and a nested message type with its own builder. Each type
 * sends its generic operations through one switch on methodToInvoke. The outer type holds scalar
 * fields, a dw_2 reference and two bk_2 lists: d of bf_2 and e of the nested type. The nested type
 * holds a ba_2 value and a bf_2 list. Each type keeps one shared instance, built in its static
 * block, which its builder starts from and case 5 returns. The builder's add method calls the list
 * helper a() before it appends.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class ct_2 extends ap_2.c_2<ct_2, ct_2.b_2> {
    public int b;
    public long c;
    public dw_2 f;
    public bk_2<ct_2.a_2> e;
    public bk_2<bf_2> d;
    /**
     * Parser built on the first methodToInvoke 7 and reused afterwards; being volatile, a thread
     * that reads it as non-null also sees the parser fully constructed.
     */
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ct_2> g;
    /**
     * State reported by case 0: it starts at 2 and holds 0 or 1 once case 1 has run.
     */
    private byte h;
    public static final ct_2 a;

    static {
        final ct_2 instance = new ct_2();
        a = instance;
        ap_2.a(ct_2.class, instance);
    }

    private ct_2() {
        // 2 differs from the 0 and 1 that case 1 writes, so case 0 can show that case 1 has not
        // yet run on this instance.
        h = (byte) 2;
        // Both lists start as the same shared object, cast through the raw bk_2 type so it can
        // serve either element type; a() later swaps d for the result of a(list) when c() is
        // false.
        e = (bk_2<ct_2.a_2>) (bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
        d = (bk_2<bf_2>) (bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        // Subtracting one maps methodToInvoke 1 to 7 onto cases 0 to 6; any other value, such as 0
        // or 8, reaches default and throws.
        switch (methodToInvoke - 1) {
            case 0:
                int initialized = this.h;
                return (byte) initialized;
            case 1:
                // A null argument stores 0 and any other stores 1; for example methodToInvoke 2
                // with null makes a later methodToInvoke 1 return 0.
                this.h = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                // The class entries bf_2 and ct_2.a_2 match the element types of lists d and e.
                Object[] objArr = {"", "", "", bf_2.class, "", ct_2.a_2.class, ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new ct_2();
            case 4:
                return new ct_2.b_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<ct_2> parser = ct_2.g;
                if (parser == null) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each building and storing a parser.
                    synchronized (ct_2.class) {
                        parser = ct_2.g;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            ct_2.g = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2 extends ap_2.d_2<ct_2, ct_2.b_2> {
        public final ct_2.b_2 a(bf_2.a_2 builder) {
            // When this.b.y() is false, o() runs before this.b is read and changed.
            if (!this.b.y()) {
                o();
            }
            ct_2 message = (ct_2) this.b;
            bf_2 item = (bf_2) builder.m();
            // A null from builder.m() throws before the list is touched, so a failed call leaves d
            // as it was.
            if (item == null) {
                throw new NullPointerException();
            }
            // Runs before the add, so the append goes to the list that a() leaves in d rather than
            // to the one read earlier.
            message.a();
            message.d.add(item);
            return this;
        }

        b_2() {
            super(ct_2.a);
        }
    }

    public static final class a_2 extends ap_2<ct_2.a_2, ct_2.a_2.a_3> implements cl_2 {
        public ba_2 b;
        public bk_2<bf_2> c;
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ct_2.a_2> d;
        private byte e;
        public static final ct_2.a_2 a;

        static {
            final ct_2.a_2 instance = new ct_2.a_2();
            a = instance;
            ap_2.a(ct_2.a_2.class, instance);
        }

        private a_2() {
            // As in the outer type, 2 marks the state before case 1 has stored 0 or 1.
            e = (byte) 2;
            b = as_2.a;
            c = (bk_2<bf_2>) (bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
        }

        @Override
        protected final Object a(int methodToInvoke, Object o) {
            switch (methodToInvoke - 1) {
                case 0:
                    int initialized = this.e;
                    return (byte) initialized;
                case 1:
                    this.e = (byte) (o == null ? 0 : 1);
                    return null;
                case 2:
                    // The array carries the result of afj.ak_2.b_2.b() and the bf_2 class, which
                    // matches the element type of list c.
                    Object[] objArr = {"", com.google.android.libraries.navigation.internal.afj.ak_2.b_2.b(), "", bf_2.class};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new ct_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    // Lazily creates the shared parser.
                    com.google.android.libraries.navigation.internal.agt.ct_2<ct_2.a_2> parser = ct_2.a_2.d;
                    if (parser == null) {
                        synchronized (ct_2.a_2.class) {
                            parser = ct_2.a_2.d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                ct_2.a_2.d = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends ap_2.b_2<ct_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(ct_2.a_2.a);
            }
        }
    }

    // Copies the list before it is changed if it is not mutable.
    final void a() {
        // Only list d has such a helper in this class; list e is never replaced here.
        bk_2<bf_2> list = this.d;
        if (!list.c()) {
            this.d = a(list);
        }
    }
}
