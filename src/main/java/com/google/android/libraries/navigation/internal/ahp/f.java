/*
 * Keeps a default instance `a`, registered with ap_2 at class load, and answers integer codes in
 * a(int, Object) with that instance, a new instance, a new builder, a parser created once, or the
 * flag byte f_2. Field c holds au_2 elements and d holds an e_2; au_2.class appears in the
 * four-entry table from code 3.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class f extends com.google.android.libraries.navigation.internal.agt.ap_2<f, f.a_2> implements cl_2 {
    public static final f a = new f();
    private static volatile ct_2<f> e;
    public int b;
    public com.google.android.libraries.navigation.internal.ahp.e_2 d;
    private byte f_2;
    public bk_2<au_2> c;

    private f() {
        super();
        // f_2 starts at 2, which code 2 never writes, so it marks the flag as unset until code 2
        // stores 0 for null or 1 otherwise.
        this.f_2 = 2;
        // Each new instance starts c from the same shared cx_2.a object; the cast through raw bk_2
        // only changes the static type.
        this.c = (bk_2<au_2>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // After subtracting one, code 1 returns f_2 and code 7 returns the parser; code 0 or a
        // code above 7 throws.
        switch (method - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return f.a;
            }
            case 4: {
                return new f.a_2();
            }
            case 3: {
                return new f();
            }
            case 2: {
                // au_2.class sits in the position that matches list field c.
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(f.a, "", new Object[] { "", "", au_2.class, "" });
            }
            case 0: {
                return this.f_2;
            }
            case 1: {
                this.f_2 = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 6: {
                // Lazily creates the shared parser under the class lock.
                ct_2 parser;
                if ((parser = f.e) == null) {
                    synchronized (f.class) {
                        if ((parser = f.e) == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(f.a);
                            f.e = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(f.class, a);
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<f, f.a_2> implements cl_2
    {
        a_2() {
            super(f.a);
        }
    }
}
