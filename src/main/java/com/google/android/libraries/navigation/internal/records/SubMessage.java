/*
 * Declares a message type holding a FlagMessage child and an int named bitField0_, reached through
 * one integer-keyed dispatch method; LinkedMessage refers to it as target_. Unlike the other
 * message types here, it extends ap_2.c_2 instead of ap_2, its builder extends ap_2.d_2, and
 * neither implements cl_2. The default instance is built at class initialization, and the parser
 * is made lazily, once.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SubMessage extends ap_2.c_2<SubMessage, SubMessage.SubMessageBuilder> {
    public static final SubMessage DEFAULT_INSTANCE;
    private static volatile ct_2<SubMessage> PARSER;
    public int bitField0_;
    public FlagMessage child_;
    private byte memoizedIsInitialized = 2;

    private SubMessage() {
    }

    // Dispatches the generated message operation selected by the index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Two entries, one for each public instance field.
                Object[] objects = {"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SubMessage();
            case 4:
                return new SubMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<SubMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SubMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SubMessage defaultInstance = new SubMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(SubMessage.class, defaultInstance);
    }

    /**
     * Its base is ap_2.d_2, paired with the ap_2.c_2 base of the outer class.
     */
    public static final class SubMessageBuilder extends ap_2.d_2<SubMessage, SubMessageBuilder> {
        SubMessageBuilder() {
            super(SubMessage.DEFAULT_INSTANCE);
        }
    }
}
