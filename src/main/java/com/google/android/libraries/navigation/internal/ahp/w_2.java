/*
 * Defines a message type with an int field, a by_2.a_2 field and a private byte flag, plus its
 * builder. One default instance is built and registered in the static block. The dispatch method
 * uses it as the source for new builders and for a parser that is created once under a lock and
 * cached. Each new instance starts with the flag at 2 until the store case sets it to 0 or 1.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.by_2;

public final class w_2 extends ap_2<w_2, w_2.a_2> implements cl_2 {
    private static volatile ct_2<w_2> d;
    public static final w_2 a;
    public int b;
    private byte e;
    /**
     * Typed as the nested a_2 of by_2, and null until it is assigned.
     */
    public by_2.a_2 c;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(final int n, final Object o) {
        int initialized = 1;
        // A 1-based index: n = 5 reaches case 4 and returns a new builder; values below 1 or above
        // 7 throw.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                // Returns the stored flag, which is still 2 if the store case has not run on this
                // instance.
                return this.e;
            }
            case 1: {
                // The argument's content is ignored, and only its nullness is recorded.
                if (o == null) {
                    initialized = 0;
                }
                this.e = (byte)initialized;
                return null;
            }
            case 2: {
                return a(w_2.a, "", new Object[] { "", "" });
            }
            case 3: {
                return new w_2();
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                return w_2.a;
            }
            case 6: {
                ct_2<w_2> parser;
                // Reads the volatile cache once into a local variable, so the returned value is
                // the one that was checked.
                if ((parser = w_2.d) != null) {
                    return parser;
                }
                synchronized (w_2.class) {
                    // Recheck under the class lock so that a second thread reuses the parser the
                    // first thread created.
                    if ((parser = w_2.d) == null) {
                        w_2.d = parser = new ap_2.a_2<w_2>(w_2.a);
                    }
                    return parser;
                }
            }
        }
    }

    static {
        a(w_2.class, a = new w_2());
    }

    private w_2() {
        // 2 is outside the 0 and 1 range the store case writes.
        this.e = 2;
    }

    public static final class a_2 extends
            ap_2.b_2<w_2, a_2> implements
            cl_2 {
        a_2() {
            super(w_2.a);
        }
    }


}
