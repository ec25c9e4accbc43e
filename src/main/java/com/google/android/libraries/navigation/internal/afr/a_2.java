/*
 * Message type holding an int b, references c and d to the types be_2 and ba_2 from the same
 * package, and a private status byte f. A single numbered dispatch method reads and sets f, builds
 * instances and builders, returns the shared default a, and creates its parser once under the
 * class lock.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<a_2, a_2.a_3> implements cl_2 {
    private static volatile ct_2<a_2> e;
    public static final a_2 a;
    /**
     * Starts at 2; only case 1 writes it, and always as 0 or 1.
     */
    private byte f = 2;
    public be_2 c;
    public ba_2 d;
    public int b;

    static {
        a_2 instance = new a_2();
        a = instance;
        com.google.android.libraries.navigation.internal.agt.ap_2.a(a_2.class, instance);
    }

    private a_2() {}

    public static final class a_3
            extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<a_2, a_3>
            implements cl_2 {
        a_3() {
            super(a_2.a);
        }
    }

    // Generated-message operations, selected by method index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.f;
            case 1:
                this.f = (byte) ((obj == null) ? 0 : 1);
                return null;
            case 2: {
                // Three entries, the same count as the public fields b, c and d.
                Object[] objects = {"", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
            }
            case 3:
                return new a_2();
            case 4:
                return new a_3();
            case 5:
                return a;
            case 6: {
                ct_2<a_2> parser = e;
                if (parser == null) {
                    // Reached only while e is still null; the re-read inside the lock stops a
                    // second thread from replacing a parser that another thread has just stored.
                    synchronized (a_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
