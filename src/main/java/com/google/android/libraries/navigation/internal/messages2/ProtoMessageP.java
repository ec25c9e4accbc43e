/*
 * Defines a message type with a payload and a count field, a single DEFAULT_INSTANCE set up in the
 * static initializer, and a Builder seeded from it. The method a, dispatched by integer, manages a
 * per-instance initialization byte, produces new instances and builders, and hands out one lazily
 * created parser that all threads share.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageP
        extends ap_2<ProtoMessageP, ProtoMessageP.Builder>
        implements cl_2 {

    public static final ProtoMessageP DEFAULT_INSTANCE;

    /**
     * Private, so instances are made only by the static initializer and by case 3 of a.
     */
    private ProtoMessageP() {}

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o) {
        // Subtracting one maps i = 1 to case 0 and i = 7 to case 6; i = 0 or i above 7 leaves the
        // switch and throws below.
        switch (i - 1) {
            case 0:
                return initializedState;
            case 1:
                initializedState = (byte) (o == null ? 0 : 1);
                return null;
            case 2: {
                Object[] fields = {"", ""};
                return ap_2.a(
                        DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoMessageP();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2 p2 = PARSER;
                if (p2 == null) {
                    // The second read under the class lock keeps racing threads from storing two
                    // parsers; after the first store the volatile read above returns without
                    // locking.
                    synchronized (ProtoMessageP.class) {
                        p2 = PARSER;
                        if (p2 == null) {
                            p2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = p2;
                        }
                    }
                }
                return p2;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile ct_2<ProtoMessageP> PARSER;
    public ar_2 payload_;
    public int count_;
    /**
     * Each new instance starts with 2 here; case 1 of a replaces it with 0 for a null argument and
     * 1 otherwise.
     */
    private byte initializedState = 2;

    static {
        ProtoMessageP n = new ProtoMessageP();
        DEFAULT_INSTANCE = n;
        ap_2.a(ProtoMessageP.class, n);
    }

    public static final class Builder
            extends ap_2.b_2<ProtoMessageP, Builder>
            implements cl_2 {

        Builder() {
            // Reading DEFAULT_INSTANCE runs the outer class's static initializer first if it has
            // not yet run, so every builder starts from the same shared default.
            super(ProtoMessageP.DEFAULT_INSTANCE);
        }
    }
}
