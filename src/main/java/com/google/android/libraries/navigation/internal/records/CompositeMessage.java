/*
 * Declares a message type that nests a WrapperMessage and an OptionMessage and carries an int
 * named bitField0_, all reached through one integer-keyed dispatch method. The static initializer
 * fixes the default instance first, because the builder, the default-instance case and the lazily
 * built parser all depend on it. The parser is created at most once for the class and shared
 * across threads.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class CompositeMessage extends ap_2<CompositeMessage, CompositeMessage.CompositeMessageBuilder> implements cl_2 {
    public static final CompositeMessage DEFAULT_INSTANCE;
    private static volatile ct_2<CompositeMessage> PARSER;
    public int bitField0_;
    /**
     * Null on new instances, since no initializer assigns it; the same holds for settings_.
     */
    public WrapperMessage details_;
    private byte memoizedIsInitialized = 2;
    public OptionMessage settings_;

    private CompositeMessage() {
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
                // Three entries, one for each public instance field declared above.
                Object[] objects = {"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CompositeMessage();
            case 4:
                return new CompositeMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<CompositeMessage> parser = PARSER;
                // Fast path: once PARSER is set, callers return it without taking the lock.
                if (parser == null) {
                    synchronized (CompositeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any code outside 1 to 7 ends here. For example, code 8 maps to 7, which no case
                // matches, so it throws.
                throw new UnsupportedOperationException();
        }
    }

    static {
        CompositeMessage defaultInstance = new CompositeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(CompositeMessage.class, defaultInstance);
    }

    public static final class CompositeMessageBuilder extends ap_2.b_2<CompositeMessage, CompositeMessageBuilder> implements cl_2 {
        CompositeMessageBuilder() {
            super(CompositeMessage.DEFAULT_INSTANCE);
        }
    }
}
