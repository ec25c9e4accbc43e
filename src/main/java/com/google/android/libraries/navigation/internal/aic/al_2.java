/*
 * Message type with an int field b, a field c of type ar_2 and a builder a_2. Its dispatch method
 * records and reports an init-state byte, and hands out new instances, the shared default instance
 * a, or a parser that is built once and cached. The static block runs after a is assigned, because
 * static initializers run in textual order, so a is never null when it is passed there.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class al_2 extends ap_2<al_2, al_2.a_2> implements cl_2 {
    private static volatile ct_2<al_2> d;
    public static final al_2 a = new al_2();
    public int b;
    public ar_2 c;
    /**
     * Starts at 2, a value case 1 never writes, so it tells a state not yet recorded apart from a
     * recorded 0 or 1.
     */
    private byte e = 2;

    static {
        ap_2.a(al_2.class, a);
    }

    private al_2() {
    }

    // Generated dispatch: init state, message info, new instances, default instance and parser.
    @Override
    protected final Object a(int i, Object obj) {
        int initializedFlag = 1;
        // Request codes start at 1 and are shifted down; a code of 0 or above 7 falls to the
        // default case and throws.
        switch (i - 1) {
            case 0:
                return e;
            case 1:
                // A null argument records 0 and any other argument records 1; for example a(2,
                // null) sets e to 0, and a following a(1, null) returns 0.
                e = (byte) (obj == null ? 0 : initializedFlag);
                return null;
            case 2: {
                Object[] objects = {"", ""};
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new al_2();
            case 4:
                return new al_2.a_2();
            case 5:
                return a;
            case 6: {
                // Reads the volatile field once, then re-reads it under the class lock, so racing
                // threads create only one parser.
                ct_2 parser = al_2.d;
                if (parser == null) {
                    synchronized (al_2.class) {
                        parser = al_2.d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            al_2.d = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<al_2, al_2.a_2> implements cl_2 {
        a_2() {
            super(al_2.a);
        }
    }
}
