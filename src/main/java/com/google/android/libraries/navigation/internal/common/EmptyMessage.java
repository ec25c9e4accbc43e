/*
 * Defines a message type with no fields. Its dispatch method a turns an operation code into a
 * fresh instance, a builder, the shared DEFAULT_INSTANCE, a lazily built parser or a constant byte
 * 1, and rejects unknown codes.
 */
package com.google.android.libraries.navigation.internal.common;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.Builder> implements cl_2 {
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private static volatile ct_2<EmptyMessage> parser;
    
    /**
     * Private, so the only instances are DEFAULT_INSTANCE and those made in case 3 of a.
     */
    private EmptyMessage() {
    }
    
    @Override
    protected final Object a(int operation, final Object o) {
        // Codes are shifted down by one. Operation 4 lands on case 3 and a new instance, and
        // operation 7 lands on case 6 and the parser. Operation 0, operation 8 and any value
        // outside 1 to 7 reach default and throw.
        switch (operation - 1) {
            case 3: {
                return new EmptyMessage();
            }
            case 4: {
                return new Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                return ap_2.a(EmptyMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 5: {
                return EmptyMessage.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // The volatile field is read once without a lock and read again under the class
                // lock only if it was null. Concurrent callers therefore create at most one
                // parser.
                ct_2<EmptyMessage> parser = EmptyMessage.parser;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = EmptyMessage.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(EmptyMessage.DEFAULT_INSTANCE);
                            EmptyMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is passed to ap_2.a here.
        ap_2.a(EmptyMessage.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<EmptyMessage, EmptyMessage.Builder> implements cl_2
    {
        /**
         * Package-private, so builders come from code in this package such as case 4 of a, and
         * each starts from DEFAULT_INSTANCE.
         */
        Builder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
