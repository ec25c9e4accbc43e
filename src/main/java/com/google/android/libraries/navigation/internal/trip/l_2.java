/*
 * Declares l_2, which holds six int fields, an aei.a_2 field and a bk_2 list of k_2 values, plus
 * one shared default instance. The static block creates that instance and passes it with the class
 * to ap_2.a. All generic behaviour goes through the numbered dispatch in a(int, Object). The
 * nested a_2 builder appends values by first calling l_2.a() on its target and then handing the
 * values and f to agt.a_2.a.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class l_2 extends ap_2<l_2, l_2.a_2> implements cl_2 {
    public static final l_2 a;
    private static volatile ct_2<l_2> j;
    public int b;
    public int c;
    public int d;
    public int e;
    public int g;
    public int h_3;
    public com.google.android.libraries.navigation.internal.aei.a_2 i;
    /**
     * Every new instance starts with f pointing at the same static cx_2.a object, so the list is
     * shared until a() replaces it.
     */
    public bk_2<k_2> f = (bk_2<k_2>) (bk_2) cx_2.a;

    static {
        l_2 iosection = new l_2();
        a = iosection;
        ap_2.a(l_2.class, iosection);
    }

    private l_2() {
    }

    @Override
    protected final Object a(int what, Object arg) {
        ct_2 ft;
        // Callers' codes are shifted down by one, so what == 1 selects case 0 and any value
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (what - 1) {
            case 0:
                // This class keeps no byte flag, so case 0 always answers 1 and case 1 ignores arg
                // and does nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", "", "", "", "", k_2.class, "", com.google.android.libraries.navigation.internal.acd.h.b(), "", ""});
            case 3:
                return new l_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked creation: once j is set, no lock is taken; under the class lock j
                // is read again, so two racing threads cannot each store their own ap_2.a_2.
                ct_2 parser2Parser = j;
                ft = parser2Parser;
                if (parser2Parser == null) {
                    Class cls = l_2.class;
                    synchronized (cls) {
                        ct_2 parser2Parser2 = j;
                        ft = parser2Parser2;
                        if (parser2Parser2 == null) {
                            ft = new ap_2.a_2<>(a);
                            j = ft;
                        }
                    }
                }
                return ft;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Replaces the list with a mutable copy unless it is already mutable.
    final void a() {
        bk_2<k_2> protoList = this.f;
        if (!protoList.c()) {
            this.f = ap_2.a(protoList);
        }
    }

    public static final class a_2 extends ap_2.b_2<l_2, l_2.a_2> implements cl_2 {
        a_2() {
            super(l_2.a);
        }

        public final l_2.a_2 a(Iterable<? extends k_2> values) {
            // b is read and cast only after the y() check and the possible o() call, so the edit
            // reaches the object b holds at that point.
            if (!b.y()) {
                o();
            }
            l_2 iosection = (l_2) b;
            // Runs before the append so that f is swapped for ap_2.a's result whenever f.c() is
            // false, instead of the append reaching the list shared through cx_2.a.
            iosection.a();
            // Appends into the possibly replaced f, then returns the builder so calls can be
            // chained.
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, iosection.f);
            return this;
        }
    }
}
