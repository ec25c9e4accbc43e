/*
 * Defines a message type with a payload and a count field, one shared DEFAULT_INSTANCE created in
 * the static initializer, and a Builder that starts from it. Its method a takes an integer
 * selector and either reads or writes the initialization byte, builds an instance or builder,
 * returns the default, or returns a parser created once and cached in a volatile static field.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageV
        extends ap_2<ProtoMessageV, ProtoMessageV.Builder>
        implements cl_2 {

    public static final ProtoMessageV DEFAULT_INSTANCE;

    /**
     * Private; instances are made only by the static initializer and by case 3 of a.
     */
    private ProtoMessageV() {}

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o) {
        // Shifting by one makes 1 to 7 the accepted arguments; i = 0 gives -1 and, like any value
        // above 7, falls out of the switch to the throw.
        switch (i - 1) {
            case 0:
                return initializedState;
            case 1:
                // A later call with i = 1 returns 0 if this ran with null and 1 otherwise.
                initializedState = (byte) (o == null ? 0 : 1);
                return null;
            case 2: {
                Object[] fields = {"", ""};
                return ap_2.a(
                        DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoMessageV();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ct_2 p2 = PARSER;
                if (p2 == null) {
                    // The lock is taken only while PARSER is null, and the reread inside it keeps
                    // racing threads from storing more than one parser.
                    synchronized (ProtoMessageV.class) {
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

    private static volatile ct_2<ProtoMessageV> PARSER;
    public ar_2 payload_;
    public int count_;
    /**
     * Every instance, DEFAULT_INSTANCE included, starts at 2 until case 1 of a changes it.
     */
    private byte initializedState = 2;

    static {
        // Building the default here runs the field initializers, so it begins with payload_ null,
        // count_ 0 and initializedState 2.
        ProtoMessageV n = new ProtoMessageV();
        DEFAULT_INSTANCE = n;
        ap_2.a(ProtoMessageV.class, n);
    }

    public static final class Builder
            extends ap_2.b_2<ProtoMessageV, Builder>
            implements cl_2 {

        Builder() {
            super(ProtoMessageV.DEFAULT_INSTANCE);
        }
    }
}
