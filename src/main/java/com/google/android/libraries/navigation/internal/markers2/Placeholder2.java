/*
 * Defines a message type with no fields. Its dispatch method a maps each operation code to a new
 * instance, a builder, DEFAULT_INSTANCE, a constant byte 1, null or a parser made once under the
 * class lock. Codes outside 1 to 7 throw UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.markers2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Placeholder2 extends ap_2<Placeholder2, Placeholder2.Builder> implements cl_2 {
    private static volatile ct_2<Placeholder2> parser;
    public static final Placeholder2 DEFAULT_INSTANCE = new Placeholder2();

    private Placeholder2() {
    }

    @Override
    protected final Object a(int operation, final Object o) {
        // The switch works on operation minus one. For example, a(6, null) hits case 5 and returns
        // DEFAULT_INSTANCE, and a(4, null) hits case 3 and builds a new Placeholder2.
        switch (operation - 1) {
            case 3: {
                return new Placeholder2();
            }
            case 4: {
                return new Placeholder2.Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                return ap_2.a(Placeholder2.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 5: {
                return Placeholder2.DEFAULT_INSTANCE;
            }

            case 1: {
                // The argument is ignored, and operation 1 always answers 1, since there is no
                // state to track.
                return null;
            }

            case 6: {
                // The local copy means the volatile field is read once on the fast path. The
                // synchronized recheck keeps racing threads from building two parsers.
                ct_2<Placeholder2> parser = Placeholder2.parser;
                if (parser == null) {
                    synchronized (Placeholder2.class) {
                        parser = Placeholder2.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(Placeholder2.DEFAULT_INSTANCE);
                            Placeholder2.parser = parser;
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
        // Static initializers run top to bottom, so DEFAULT_INSTANCE is already built when it is
        // passed here.
        ap_2.a(Placeholder2.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<Placeholder2, Placeholder2.Builder> implements cl_2
    {
        Builder() {
            super(Placeholder2.DEFAULT_INSTANCE);
        }
    }
}
