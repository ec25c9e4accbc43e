/*
 * Declares o_2, which holds scalar fields, several nested objects and two bk_2 lists, g of l_2 and
 * k of q_2, plus two int-backed enums, c_2 and a_2. Each enum maps constants to numbers and back,
 * and exposes a checker through b(): r_2.a for c_2 and p_2.a for a_2. Case 2 of the dispatch hands
 * those checkers, w_2.b(), l_2.class and q_2.class to ap_2.a with the default instance. The
 * constructor points both lists at cx_2.a. The builder's two append methods first call b() or a()
 * on the instance, so the target list is replaced when its c() is false, and only then append.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.guidance2.ce_2;
import com.google.android.libraries.navigation.internal.directions.w_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class o_2 extends ap_2<o_2, o_2.b_2> implements cl_2 {
    public static final o_2 a;
    private static volatile ct_2<o_2> t;
    public int b;
    public int c;
    public boolean d;
    public int e;
    public com.google.android.libraries.navigation.internal.aft.m_2 f;
    public boolean h;
    public long i;
    public ce_2 j;
    public boolean l;
    public com.google.android.libraries.navigation.internal.aia.a_2 m;
    public com.google.android.libraries.navigation.internal.aei.a_2 n;
    public com.google.android.libraries.navigation.internal.aei.a_2 o;
    public int p;
    public int q;
    public int r;
    public boolean s;
    /**
     * Holds 2 until case 1 stores 0 or 1; case 0 returns whichever value is current.
     */
    private byte u = 2;
    /**
     * g and k are assigned in the constructor, both to the same cx_2.a object.
     */
    public bk_2<l_2> g;
    public bk_2<q_2> k;

    public enum c_2 implements aw_2 {
        UNKNOWN_TRIP_ORDER(0),
        DEFAULT_TRIP_ORDER(1),
        DISTANCE_TRIP_ORDER(2),
        DELTA_TO_TARGET_DISTANCE_ORDER(3);

        /**
         * The number carried by each constant; a(int) maps it back to the constant.
         */
        public final int e;

        c_2(int value) {
            this.e = value;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.e;
        }

        @Override
        public final String toString() {
            // Builds class name, hex identity hash, number and name, e.g. ending " number=2
            // name=DISTANCE_TRIP_ORDER>" for that constant.
            return "<" + o_2.c_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.e + " name=" + name() + ">";
        }

        /**
         * Returns null for any number outside 0 to 3, e.g. 4 or -1, so a caller gets no constant
         * for an unknown number.
         */
        public static o_2.c_2 a(int value) {
            if (value == 0) {
                return UNKNOWN_TRIP_ORDER;
            }
            if (value == 1) {
                return DEFAULT_TRIP_ORDER;
            }
            if (value == 2) {
                return DISTANCE_TRIP_ORDER;
            }
            // Reached only for values other than 0, 1 and 2, so any value except 3 yields null
            // here.
            if (value != 3) {
                return null;
            }
            return DELTA_TO_TARGET_DISTANCE_ORDER;
        }

        public static ay_2 b() {
            // r_2.a accepts exactly the numbers this a(int) maps, 0 through 3.
            return r_2.a;
        }
    }

    public enum a_2 implements aw_2 {
        ONLINE(0),
        REROUTING(1),
        OFFLINE(2);

        public final int d;

        a_2(int value) {
            this.d = value;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.d;
        }

        @Override
        public final String toString() {
            return "<" + o_2.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.d + " name=" + name() + ">";
        }

        /**
         * Nested checks map 0 to ONLINE, 1 to REROUTING and 2 to OFFLINE; any other number, e.g.
         * 5, returns null.
         */
        public static o_2.a_2 a(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    }
                    return OFFLINE;
                }
                return REROUTING;
            }
            return ONLINE;
        }

        public static ay_2 b() {
            // p_2.a accepts exactly 0, 1 and 2, the numbers a(int) maps.
            return p_2.a;
        }
    }

    static {
        o_2 tripsection = new o_2();
        a = tripsection;
        ap_2.a(o_2.class, tripsection);
    }

    private o_2() {
        // Both fields get one shared object, so any later write goes through b() or a(), which
        // swap the field for ap_2.a's result when c() is false.
        bk_2 protoList = (bk_2) cx_2.a;
        this.g = protoList;
        this.k = protoList;
    }

    @Override
    protected final Object a(int what, Object arg) {
        ct_2 result;
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.u);
            case 1:
                // A null arg stores 0 and any non-null arg stores 1.
                this.u = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The array names both list element types, l_2 and q_2, and includes w_2.b(),
                // c_2.b() and a_2.b(); the last two are r_2.a and p_2.a.
                return ap_2.a(a, "", new Object[]{"", "", w_2.b(), "", "", "", "", l_2.class, "", "", "", "", q_2.class, "", "", "", o_2.c_2.b(), "", o_2.a_2.b(), "", "", "", ""});
            case 3:
                return new o_2();
            case 4:
                return new b_2();
            case 5:
                return a;
            case 6:
                // t is read once without locking; only when it is null is the class lock taken and
                // t read again, so a single ap_2.a_2 is stored.
                ct_2 parser2Parser = t;
                if (parser2Parser == null) {
                    Class cls = o_2.class;
                    synchronized (cls) {
                        ct_2 parser2Parser2 = t;
                        if (parser2Parser2 == null) {
                            result = new ap_2.a_2<>(a);
                            t = result;
                        } else {
                            result = parser2Parser2;
                        }
                    }
                } else {
                    result = parser2Parser;
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Replaces the list with a mutable copy unless it is already mutable.
    final void b() {
        bk_2<q_2> protoList = this.k;
        if (!protoList.c()) {
            this.k = ap_2.a(protoList);
        }
    }

    // Replaces the list with a mutable copy unless it is already mutable.
    final void a() {
        bk_2<l_2> protoList = this.g;
        if (!protoList.c()) {
            this.g = ap_2.a(protoList);
        }
    }

    public static final class b_2 extends ap_2.b_2<o_2, o_2.b_2> implements cl_2 {
        b_2() {
            super(o_2.a);
        }

        public final o_2.b_2 b(Iterable<? extends q_2> values) {
            // o() runs only when b.y() is false, and it runs before b is read, so the edit goes to
            // the object b holds afterwards.
            if (!b.y()) {
                o();
            }
            o_2 tripsection = (o_2) b;
            // Calls b(), which handles k, not a(), because this method appends q_2 values; the
            // a(Iterable) below pairs a() with g.
            tripsection.b();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, tripsection.k);
            return this;
        }

        public final o_2.b_2 a(Iterable<? extends l_2> values) {
            if (!b.y()) {
                o();
            }
            o_2 tripsection = (o_2) b;
            tripsection.a();
            // Appends into g, which a() may have just replaced, and returns the builder for
            // chaining.
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, tripsection.g);
            return this;
        }
    }
}
