/*
 * Field-less message type whose index-switched method a supplies an empty entry array for case 2,
 * answers 1 for case 0 and ignores case 1. Otherwise it builds an instance or a Builder, returns
 * the shared default, or creates one parser on first request.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage4 extends com.google.android.libraries.navigation.internal.agt.ap_2<EmptyMessage4, EmptyMessage4.Builder> implements cl_2
{
    public static final EmptyMessage4 defaultInstance;
    private static volatile ct_2<EmptyMessage4> parser;
    
    static {
        // The class and a freshly built default instance go to ap_2.a once, when the class
        // initialises.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyMessage4.class, defaultInstance = new EmptyMessage4());
    }
    
    private EmptyMessage4() {
        super();
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        // Subtracting one turns method numbers 1 to 7 into cases 0 to 6; anything else reaches the
        // default and throws.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects = new Object[0];
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyMessage4.defaultInstance, "", objects);
            }
            case 3: {
                return new EmptyMessage4();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return EmptyMessage4.defaultInstance;
            }
            case 6: {
                // Double-checked creation: callers after the first see the volatile value and
                // return without locking, and the recheck inside the lock prevents a second
                // parser.
                ct_2 localParser = EmptyMessage4.parser;
                if (localParser == null) {
                    synchronized (EmptyMessage4.class) {
                        localParser = EmptyMessage4.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(EmptyMessage4.defaultInstance);
                            EmptyMessage4.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<EmptyMessage4, Builder> implements cl_2
    {
        Builder() {
            super(EmptyMessage4.defaultInstance);
        }
    }
}
