/*
 * Defines a message type with no instance fields, one shared DEFAULT_INSTANCE built in the static
 * initializer, and a Builder that starts from it. Its a method creates instances, builders and one
 * lazily built parser, and unlike the sibling types it keeps no initialization state.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageN
        extends ap_2<ProtoMessageN, ProtoMessageN.Builder>
        implements cl_2 {

    public static final ProtoMessageN DEFAULT_INSTANCE;

    static {
        ProtoMessageN n = new ProtoMessageN();
        DEFAULT_INSTANCE = n;
        ap_2.a(ProtoMessageN.class, n);
    }

    private ProtoMessageN() {}

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o) {
        // With the shift by one, i = 1 always answers the constant 1 and i = 2 is accepted but
        // changes nothing; any i outside 1 to 7 leaves the switch and throws below.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Sibling types pass a two-entry array here; this type passes an empty one.
                Object[] fields = new Object[0];
                return ap_2.a(
                        DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoMessageN();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2 p2 = PARSER;
                if (p2 == null) {
                    // A second read under the class lock keeps two threads that both saw null from
                    // each creating a parser; the volatile field makes the stored parser visible
                    // to later reads that take no lock.
                    synchronized (ProtoMessageN.class) {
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

    private static volatile ct_2<ProtoMessageN> PARSER;

    public static final class Builder
            extends ap_2.b_2<ProtoMessageN, Builder>
            implements cl_2 {

        Builder() {
            super(ProtoMessageN.DEFAULT_INSTANCE);
        }
    }
}
