/*
 * Declares a message type that carries a MessageHolder.HolderMessage payload and an int named
 * bitField0_, all reached through one integer-keyed dispatch method; CompositeMessage nests it as
 * details_. A default instance is built during class initialization and shared by the builder, the
 * default-instance case and the parser. The parser is created once, lazily, under the class lock.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class WrapperMessage extends ap_2<WrapperMessage, WrapperMessage.WrapperMessageBuilder> implements cl_2 {
    public static final WrapperMessage DEFAULT_INSTANCE;
    private static volatile ct_2<WrapperMessage> PARSER;
    public int bitField0_;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public MessageHolder.HolderMessage payload_;
    private byte memoizedIsInitialized = 2;

    private WrapperMessage() {
    }

    // Dispatches the generated message operation selected by the index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Example: code 1 reaches case 0 and returns the memo byte, which is 2 on a fresh
        // instance.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new WrapperMessage();
            case 4:
                return new WrapperMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read when returning.
                ct_2<WrapperMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (WrapperMessage.class) {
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
        WrapperMessage defaultInstance = new WrapperMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(WrapperMessage.class, defaultInstance);
    }

    public static final class WrapperMessageBuilder extends ap_2.b_2<WrapperMessage, WrapperMessageBuilder> implements cl_2 {
        WrapperMessageBuilder() {
            // Every builder starts from the shared default instance.
            super(WrapperMessage.DEFAULT_INSTANCE);
        }
    }
}
