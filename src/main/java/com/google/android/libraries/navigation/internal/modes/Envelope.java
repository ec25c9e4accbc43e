/*
 * Holds an Options2 reference and an int version, and no setters appear here. The default instance
 * keeps options null and version 0. Its a(int, Object) answers numbered requests with a constant
 * flag, new instances and builders, the shared default instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.modes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Envelope extends ap_2<Envelope, Envelope.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Envelope, Builder> implements cl_2 {
        Builder() {
            super(Envelope.DEFAULT_INSTANCE);
        }
    }

    /**
     * This is assigned in the static block before ap_2.a receives it, and every Builder
     * constructor passes it to its superclass.
     */
    public static final Envelope DEFAULT_INSTANCE;
    private static volatile ct_2<Envelope> parser;
    /**
     * This stays null until something assigns it, because the private constructor sets nothing.
     */
    public Options2 options;
    public int version;

    static {
        DEFAULT_INSTANCE = new Envelope();
        ap_2.a(Envelope.class, Envelope.DEFAULT_INSTANCE);
    }

    private Envelope() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                // Case 0 always returns 1, and case 1 ignores its argument, because this class
                // stores no flag.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array has two entries, the same count as the public instance fields options
                // and version.
                Object[] objects = new Object[]{"", ""};
                return ap_2.a(Envelope.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Envelope();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Envelope.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Envelope.parser;
                if(result == null) {
                    Class lock = Envelope.class;
                    synchronized(lock) {
                        // The field is volatile, so a parser stored by one thread is seen by the
                        // others. The read under the lock keeps two racing threads from each
                        // building a parser.
                        result = Envelope.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Envelope.DEFAULT_INSTANCE);
                            Envelope.parser = result;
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
