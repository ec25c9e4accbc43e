/*
 * Declares a message type holding an EmptyMessage reference and an int, with every operation
 * reached through one integer-keyed dispatch method. The static initializer builds the single
 * default instance, which the builder constructor, the default-instance case and the parser case
 * all reuse. The parser is built lazily on the first request and then shared by every later
 * caller.
 */
package com.google.android.libraries.navigation.internal.container;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ContainerMessage extends ap_2<ContainerMessage, ContainerMessage.ContainerMessageBuilder> implements cl_2 {
    public static final ContainerMessage DEFAULT_INSTANCE;
    private static volatile ct_2<ContainerMessage> PARSER;
    public EmptyMessage inner_;
    /**
     * Starts at 2, a value case 1 never writes, so 2 shows that nothing has been stored on this
     * instance yet.
     */
    private byte memoizedIsInitialized = 2;
    public int value_;

    private ContainerMessage() {
    }

    // Dispatches the generated message operation selected by the index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Codes are 1-based. Code 7 maps to case 6 and returns the parser, while code 0 or 8
        // reaches default and throws.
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
                return new ContainerMessage();
            case 4:
                return new ContainerMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<ContainerMessage> parser = PARSER;
                // Double-checked locking: the volatile read, then a second check under the class
                // lock, let only one parser be stored even if two threads race here.
                if (parser == null) {
                    synchronized (ContainerMessage.class) {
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
        ContainerMessage defaultInstance = new ContainerMessage();
        // Assigned during class initialization, before any builder or parser case can read it.
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(ContainerMessage.class, defaultInstance);
    }

    public static final class ContainerMessageBuilder extends ap_2.b_2<ContainerMessage, ContainerMessageBuilder> implements cl_2 {
        ContainerMessageBuilder() {
            super(ContainerMessage.DEFAULT_INSTANCE);
        }
    }
}
