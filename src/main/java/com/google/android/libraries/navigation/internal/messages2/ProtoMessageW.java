/*
 * Defines a message type with a count and a payload field, one shared DEFAULT_INSTANCE made in the
 * static initializer, and a Builder that starts from it. The method a switches on an integer to
 * read or set an initialization byte, create instances and builders, return the default, or return
 * a single parser built on first request and shared by all threads.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageW extends ap_2<ProtoMessageW, ProtoMessageW.Builder> implements cl_2 {

    public static final ProtoMessageW DEFAULT_INSTANCE;
    public int count_;
    public ar_2 payload_;
    /**
     * Starts at 2; case 1 of a replaces it with 0 for a null argument and 1 otherwise, and case 0
     * reports it.
     */
    private byte initializedState = 2;

    static {
        ProtoMessageW protoMessageW = new ProtoMessageW();
        DEFAULT_INSTANCE = protoMessageW;
        // The instance is already stored in DEFAULT_INSTANCE when this runs, so code reached from
        // the call that reads the field sees it set.
        ap_2.a(ProtoMessageW.class, protoMessageW);
    }

    private ProtoMessageW() {}

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o) {
        // i = 1 through i = 7 map to cases 0 through 6; any other value goes to default and
        // throws.
        switch (i - 1) {
            case 0:
                return initializedState;
            case 1:
                initializedState = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return ap_2.a(
                        DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageW();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    // The class lock plus a second read of PARSER lets only one of several racing
                    // threads create the parser; the rest return that same object.
                    synchronized (ProtoMessageW.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Null until a is first called with i = 7; volatile so later unlocked reads see the finished
     * parser.
     */
    private static volatile ct_2<ProtoMessageW> PARSER;

    public static final class Builder extends ap_2.b_2<ProtoMessageW, Builder> implements cl_2 {
        Builder() {
            super(ProtoMessageW.DEFAULT_INSTANCE);
        }
    }
}
