/*
 * Defines a message type with a payload and a count field, one shared DEFAULT_INSTANCE built in
 * the static initializer, and a Builder that starts from it. The method a is its dispatch point:
 * an integer selects reading or setting the initialization byte, making an instance or builder,
 * returning the default, or fetching the one parser, which is created lazily.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageU
        extends ap_2<ProtoMessageU, ProtoMessageU.Builder>
        implements cl_2 {

    public static final ProtoMessageU DEFAULT_INSTANCE;

    /**
     * Private, so only the static initializer and case 3 of a create instances.
     */
    private ProtoMessageU() {
    }

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o) {
        // Example: i = 3 maps to case 2 and builds a new two-entry array on each call; i = 9 maps
        // to 8 and throws below.
        switch (i - 1) {
            case 0:
                return initializedState;
            case 1:
                // Null yields 0 and any other argument yields 1; until then the byte keeps its
                // starting 2.
                initializedState = (byte) (o == null ? 0 : 1);
                return null;
            case 2: {
                Object[] fields = {"", ""};
                return ap_2.a(
                        DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoMessageU();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2 p2 = PARSER;
                if (p2 == null) {
                    // Rereading PARSER under the class lock means threads that both saw null still
                    // end with a single shared parser.
                    synchronized (ProtoMessageU.class) {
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

    /**
     * Volatile so a thread that reads a non-null value also sees the fully constructed parser.
     */
    private static volatile ct_2<ProtoMessageU> PARSER;
    public ar_2 payload_;
    public int count_;
    private byte initializedState = 2;

    static {
        // DEFAULT_INSTANCE is assigned before the ap_2.a call, so anything that call reaches and
        // that reads the field finds it set.
        ProtoMessageU n = new ProtoMessageU();
        DEFAULT_INSTANCE = n;
        ap_2.a(ProtoMessageU.class, n);
    }

    public static final class Builder extends ap_2.b_2<ProtoMessageU, Builder> implements cl_2 {
        Builder() {
            super(ProtoMessageU.DEFAULT_INSTANCE);
        }
    }
}
