/*
 * Defines a message type with a count and a payload field, one shared DEFAULT_INSTANCE built in
 * the static initializer, and a Builder that starts from that instance. The method a is the single
 * entry point: it reads or sets the initialization byte, creates instances and builders, and
 * lazily creates one parser that every caller shares.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageM extends ap_2<ProtoMessageM, ProtoMessageM.Builder> implements cl_2{
    private static volatile ct_2<ProtoMessageM> PARSER;
    public static final ProtoMessageM DEFAULT_INSTANCE;
    public int count_;
    public ar_2 payload_;
    /**
     * Starts at 2 on each new instance, including DEFAULT_INSTANCE; case 1 of a overwrites it with
     * 0 when given null and with 1 otherwise.
     */
    private byte initializedState = 2;

    static {
        ProtoMessageM defaultInstance = new ProtoMessageM();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(ProtoMessageM.class, defaultInstance);
    }

    private ProtoMessageM() {
    }

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o) {
        Object[] obj;
        // The argument is shifted down by one, so i = 1 reaches case 0 and i = 7 reaches case 6; i
        // = 0 or any i above 7 falls to default and throws.
        switch (i - 1) {
            case 0:
                return initializedState;
            case 1:
                initializedState = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                obj = new Object[]{"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", obj);
            case 3:
                return new ProtoMessageM();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    // The volatile read above skips the lock once PARSER is set, and this second
                    // read under the class lock stops two threads that both saw null from each
                    // building a parser.
                    synchronized (ProtoMessageM.class) {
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

    public static final class Builder extends ap_2.b_2<ProtoMessageM, Builder> implements cl_2 {
        Builder() {
            super(ProtoMessageM.DEFAULT_INSTANCE);
        }
    }
}
