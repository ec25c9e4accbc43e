/*
 * Defines a message type holding an ax_2 values field, an int priority, an int flags word and a
 * boolean, plus its Builder. The static block creates the single default instance and registers it
 * with ap_2.a; Builder copies from that instance, so the block must run first. Method a dispatches
 * on codes 1 to 7, and the first two are fixed: code 1 always reports 1 and code 2 ignores its
 * argument.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ao_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ax_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Flags extends ap_2<Flags, Flags.Builder> implements
        cl_2 {
    public static final Flags DEFAULT_INSTANCE;
    private static volatile ct_2<Flags> parser;
    public ax_2 values = ao_2.a;
    /**
     * Defaults to -1, so a fresh instance's priority differs from an explicit 0.
     */
    public int priority = -1;
    public int flags;
    public boolean enabled;

    public static final class Builder extends ap_2.b_2<Flags, Builder> implements cl_2 {
        Builder() {
            super(Flags.DEFAULT_INSTANCE);
        }
    }

    private Flags() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Flags();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile field hands other threads the fully
                // built parser, and the re-check under the class lock keeps it to one.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (Flags.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<Flags>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Flags flags = new Flags();
        DEFAULT_INSTANCE = flags;
        ap_2.a(Flags.class, flags);
    }
}
