/*
 * Message type with public fields b and c plus a private status byte e, served through one
 * numbered dispatch method. Case 1 sets e from whether its argument is null and case 0 reads it
 * back; the other cases build instances and builders, return the shared default a, or create and
 * cache a parser.
 */
package com.google.android.libraries.navigation.internal.afp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class b_2 extends ap_2<b_2, b_2.a_2> implements cl_2 {
    private static volatile ct_2<b_2> d;
    public static final b_2 a;
    /**
     * Starts at 2, a value case 1 never writes, so a case 0 read that returns 2 shows case 1 has
     * not run on this instance.
     */
    private byte e = 2;
    public com.google.android.libraries.navigation.internal.acn.f.a_2 c;
    public int b;

    static {
        b_2 instance = new b_2();
        a = instance;
        ap_2.a(b_2.class, instance);
    }

    private b_2() {}

    public static final class a_2
            extends ap_2.b_2<b_2, b_2.a_2>
            implements cl_2 {
        a_2() {
            super(b_2.a);
        }
    }

    // Generated-message operations, selected by method index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.e;
            case 1:
                // Example: a non-null obj stores 1 and null stores 0; the call itself always
                // returns null.
                this.e = (byte) ((obj == null) ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = {"", ""};
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new b_2();
            case 4:
                return new b_2.a_2();
            case 5:
                return a;
            case 6: {
                ct_2<b_2> parser = d;
                if (parser == null) {
                    synchronized (b_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            d = parser;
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
