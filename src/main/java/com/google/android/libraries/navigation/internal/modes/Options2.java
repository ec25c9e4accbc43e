/*
 * Holds a single int flags field, and Envelope.options refers to this type. Its a(int, Object)
 * returns a constant flag of 1, new instances and builders, the shared default instance, or a
 * parser built once. Request numbers outside 1 to 7 throw.
 */
package com.google.android.libraries.navigation.internal.modes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Options2 extends ap_2<Options2, Options2.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Options2, Builder> implements cl_2 {
        Builder() {
            super(Options2.DEFAULT_INSTANCE);
        }
    }

    public static final Options2 DEFAULT_INSTANCE;
    private static volatile ct_2<Options2> parser;
    /**
     * This is 0 in the default instance, because the private constructor assigns nothing.
     */
    public int flags;

    static {
        // This is assigned before ap_2.a runs, so that call and later Builder constructors get a
        // non-null instance.
        DEFAULT_INSTANCE = new Options2();
        ap_2.a(Options2.class, Options2.DEFAULT_INSTANCE);
    }

    private Options2() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        // Request numbers start at 1. For example, a(3, x) reaches case 2, which builds a fresh
        // one-entry array on every call.
        switch(operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                // Nothing is stored here, so case 0 keeps returning 1 whatever argument arrives.
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{""};
                return ap_2.a(Options2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Options2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Options2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Options2.parser;
                if(result == null) {
                    Class lock = Options2.class;
                    synchronized(lock) {
                        // The second read, under the class lock, stops two threads that both saw
                        // null from each storing their own parser.
                        result = Options2.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Options2.DEFAULT_INSTANCE);
                            Options2.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
