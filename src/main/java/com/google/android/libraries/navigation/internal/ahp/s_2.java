/*
 * Defines a message type holding an int, a field of type ahp.a_2 and a private byte flag, together
 * with its builder. The static block creates one default instance and registers it. The dispatch
 * method then returns that instance, creates fresh instances and builders from it, and lazily
 * builds a single shared parser seeded with it. The flag starts at 2 and afterwards is written
 * only by the dispatch method, as 0 or 1.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class s_2 extends ap_2<s_2, s_2.a_2> implements cl_2 {
    /**
     * Parser cache. It is volatile so that the double-checked lazy creation below publishes a
     * fully built parser to other threads.
     */
    private static volatile ct_2<s_2> d;
    public static final s_2 a;
    public int b;
    private byte e;
    public com.google.android.libraries.navigation.internal.ahp.a_2 c;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(final int n, final Object o) {
        int initialized = 1;
        // The operation index is 1-based: n - 1 picks the case, so n = 7 reaches the parser case,
        // and n = 0 or n = 8 throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return this.e;
            }
            case 1: {
                // Stores 1 when o is non-null and 0 when it is null; o itself is not kept.
                if (o == null) {
                    initialized = 0;
                }
                this.e = (byte)initialized;
                return null;
            }
            case 2: {
                return a(s_2.a, "", new Object[] { "", "" });
            }
            case 3: {
                return new s_2();
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                return s_2.a;
            }
            case 6: {
                ct_2<s_2> parser;
                if ((parser = s_2.d) != null) {
                    return parser;
                }
                // The second null check under the class lock stops two racing threads from each
                // creating and publishing a parser.
                synchronized (s_2.class) {
                    if ((parser = s_2.d) == null) {
                        s_2.d = parser = new ap_2.a_2<s_2>(s_2.a);
                    }
                    return parser;
                }
            }
        }
    }

    static {
        // The default instance is assigned before it is registered, so it exists before any
        // dispatch call can return it.
        a(s_2.class, a = new s_2());
    }

    private s_2() {
        // 2 matches neither value the store case writes, so it marks a flag that has not been set
        // yet.
        this.e = 2;
    }

    public static final class a_2 extends
            ap_2.b_2<s_2, a_2> implements
            cl_2 {
        a_2() {
            super(s_2.a);
        }
    }


}
