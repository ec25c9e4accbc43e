/*
 * Message type with no fields of its own: case 2 hands ap_2.a an empty entry array, and the other
 * cases give a constant 1, a no-op, a new instance, a Builder, the default instance or one lazily
 * created parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMarker extends com.google.android.libraries.navigation.internal.agt.ap_2<EmptyMarker, EmptyMarker.Builder> implements cl_2
{
    public static final EmptyMarker defaultInstance;
    private static volatile ct_2<EmptyMarker> parser;
    
    static {
        // The default instance is assigned before ap_2.a runs, since the assignment is part of the
        // argument.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyMarker.class, defaultInstance = new EmptyMarker());
    }
    
    private EmptyMarker() {
        super();
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        // Method numbers 1 to 7 map to cases 0 to 6; e.g. method 6 lands on case 5 and returns
        // defaultInstance, while 0 or 8 throw UnsupportedOperationException.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects = new Object[0];
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyMarker.defaultInstance, "", objects);
            }
            case 3: {
                return new EmptyMarker();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return EmptyMarker.defaultInstance;
            }
            case 6: {
                // Reading the volatile field once into a local and rechecking it under the class
                // lock means only one parser is ever stored.
                ct_2 localParser = EmptyMarker.parser;
                if (localParser == null) {
                    synchronized (EmptyMarker.class) {
                        localParser = EmptyMarker.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(EmptyMarker.defaultInstance);
                            EmptyMarker.parser = localParser;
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
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<EmptyMarker, Builder> implements cl_2
    {
        Builder() {
            super(EmptyMarker.defaultInstance);
        }
    }
}
