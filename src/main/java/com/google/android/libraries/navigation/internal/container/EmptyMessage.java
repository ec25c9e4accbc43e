/*
 * Declares a message type with no fields of its own, and ContainerMessage holds a reference to
 * this type. All operations go through one integer-keyed dispatch method. The static initializer
 * creates the default instance before any dispatch case or builder can read it. The parser is
 * built once, on demand, and then reused.
 */
package com.google.android.libraries.navigation.internal.container;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements cl_2 {
    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile ct_2<EmptyMessage> PARSER;
    /**
     * Holds 2 until case 1 runs. That call stores 0 when it is passed null and 1 otherwise, and
     * case 0 returns whichever value is current.
     */
    private byte memoizedIsInitialized = 2;

    private EmptyMessage() {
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
                // Zero entries here. In each type in this set the array length equals the number
                // of public instance fields, for example two in ContainerMessage.
                Object[] objects = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    // Locks on the class object rather than on an instance, so every instance
                    // shares one guard for the static PARSER.
                    synchronized (EmptyMessage.class) {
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
        EmptyMessage defaultInstance = new EmptyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Receives the class and its default instance once, at class initialization.
        ap_2.a(EmptyMessage.class, defaultInstance);
    }

    public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage, EmptyMessageBuilder> implements cl_2 {
        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
