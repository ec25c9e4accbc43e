/*
 * Defines a message type holding an int and four references to other message types, plus its
 * builder. The base class drives it through a(int, Object), which returns a flag, the default
 * instance, new instances, a builder or a shared parser depending on the operation index. The
 * static block builds the default instance and registers it with ap_2 as the class loads.
 */
package com.google.android.libraries.navigation.internal.afx;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class n_2 extends ap_2<n_2, n_2.a_2> implements cl_2 {
    private n_2() {
    }

    public int b;
    public com.google.android.libraries.navigation.internal.abv.c_2 c;
    public com.google.android.libraries.navigation.internal.adx.a_2 d;
    public com.google.android.libraries.navigation.internal.ahs.d_2 e;
    public com.google.android.libraries.navigation.internal.aez.a_2 f;
    /**
     * Starts at 2, while the setter branch only ever writes 0 or 1, so a value of 2 means that
     * branch has not run yet.
     */
    private byte h = 2;

    /** Dispatches the generated message operations by index. */
    @Override
    protected final Object a(int operation, Object arg) {
        int one = 1;
        // Operations are 1-based: operation 1 reaches case 0 and operation 7 reaches case 6, and
        // any other value falls through to the exception.
        switch (operation - 1) {
            case 0:
                return h;
            case 1:
                // A null argument stores 0 and any non-null argument stores 1.
                h = (byte) (arg == null ? 0 : one);
                return null;
            case 2:
                {
                    Object[] objects = {"", "", "", "", ""};
                    String string = "";
                    return ap_2.a(a,
                            string,
                            objects);
                }
            case 3:
                return new n_2();
            case 4:
                return new n_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    ct_2 parser = g;
                    // Double-checked locking: the volatile read skips the lock once the parser
                    // exists, and the second read under the lock keeps two threads from each
                    // creating one.
                    if (parser == null) {
                        synchronized (n_2.class) {
                            parser = g;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                g = parser;
                            }
                        }
                    }
                    return parser;
                }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Built and assigned to a before registration, so the builder constructor and operation 6
        // can rely on a being set.
        n_2 defaultInstance = new n_2();
        a = defaultInstance;
        ap_2.a(n_2.class, defaultInstance);
    }

    public static final class a_2 extends ap_2.b_2<n_2, n_2.a_2> implements cl_2 {
        a_2() {
            super(n_2.a);
        }
    }

    /**
     * Parser cached on first use by operation 7; it is volatile so the unlocked read sees a fully
     * published value.
     */
    private static volatile ct_2<n_2> g;
    public static final n_2 a;
}
