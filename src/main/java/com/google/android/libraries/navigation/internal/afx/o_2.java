/*
 * Defines a message type with an int and a d_2 field plus its builder, dispatched through a(int,
 * Object) in the same way as n_2 but without a stored flag. The static block creates and registers
 * the default instance, and operation 7 lazily builds one parser that every later caller shares.
 */
package com.google.android.libraries.navigation.internal.afx;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class o_2 extends ap_2<o_2, o_2.a_2> implements cl_2 {
    private o_2() {
    }

    public int b;
    public d_2 c;

    /** Dispatches the generated message operations by index. */
    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                // Always reports 1 because no flag is stored, and the setter in case 1 ignores its
                // argument and returns null.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = {"", ""};
                    String string = "";
                    return ap_2.a(a,
                            string,
                            objects);
                }
            case 3:
                return new o_2();
            case 4:
                return new o_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    // Same double-checked locking as in n_2: the class lock is taken only while
                    // the cached parser is still null.
                    ct_2 parser = d;
                    if (parser == null) {
                        synchronized (o_2.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                }
        }
        throw new UnsupportedOperationException();
    }

    static {
        o_2 defaultInstance = new o_2();
        a = defaultInstance;
        ap_2.a(o_2.class, defaultInstance);
    }

    public static final class a_2 extends ap_2.b_2<o_2, o_2.a_2> implements cl_2 {
        a_2() {
            super(o_2.a);
        }
    }

    /**
     * Stays null until the first operation 7 call creates the parser under the class lock.
     */
    private static volatile ct_2<o_2> d;
    public static final o_2 a;
}
