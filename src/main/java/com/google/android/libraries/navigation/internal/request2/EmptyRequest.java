/*
 * Defines a message type with no fields, built around a dispatch method a. It returns new
 * instances for operation 4, builders for operation 5, DEFAULT_INSTANCE for operation 6 and one
 * shared parser for operation 7. It gives a constant 1 for operation 1 and null for operation 2,
 * and throws for any other code.
 */
package com.google.android.libraries.navigation.internal.request2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyRequest extends ap_2<EmptyRequest, EmptyRequest.Builder> implements cl_2 {
    private static volatile ct_2<EmptyRequest> parser;
    public static final EmptyRequest DEFAULT_INSTANCE = new EmptyRequest();

    /**
     * Private, so instances exist only as DEFAULT_INSTANCE or through case 3 of a.
     */
    private EmptyRequest() {
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new EmptyRequest();
            }
            case 4: {
                return new EmptyRequest.Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                return ap_2.a(EmptyRequest.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 5: {
                return EmptyRequest.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // Read the volatile field once. Lock only when it is still null, then check again
                // so a parser stored meanwhile by another thread is reused.
                ct_2<EmptyRequest> parser = EmptyRequest.parser;
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
                        parser = EmptyRequest.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(EmptyRequest.DEFAULT_INSTANCE);
                            EmptyRequest.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    static {
        // Sees a non-null DEFAULT_INSTANCE, since that field's initializer runs earlier in textual
        // order.
        ap_2.a(EmptyRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends ap_2.b_2<EmptyRequest, EmptyRequest.Builder> implements cl_2
    {
        /**
         * Package-private constructor: builders are created in this package, as case 4 of a does,
         * and each starts from DEFAULT_INSTANCE.
         */
        Builder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }
}
