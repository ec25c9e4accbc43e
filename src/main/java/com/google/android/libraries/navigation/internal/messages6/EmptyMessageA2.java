/*
 * Defines a message type with no instance fields, and every request to it goes through one
 * integer-selected method, a, inherited from ap_2. The static initializer creates the single
 * DEFAULT_INSTANCE and passes it, with the class, to ap_2.a. Both the builder and the lazily made
 * parser start from that instance, so it has to exist before either of them is asked for.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class EmptyMessageA2 extends com.google.android.libraries.navigation.internal.agt.ap_2<EmptyMessageA2, EmptyMessageA2.EmptyMessageABuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
{
    /**
     * Created at most once, on the first call to a with method 7. It is volatile so that any
     * thread that reads it as non-null also sees the fully built object.
     */
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<EmptyMessageA2> PARSER;
    public static final EmptyMessageA2 DEFAULT_INSTANCE;
    private EmptyMessageA2() {
    }

    @Override
    protected final Object a(final int method, final Object newVal) {

        // Shifts the selector so that method 1 maps to case 0 and method 7 reaches case 6. A
        // method of 0, a negative method, or any method above 7 falls to default and throws.
        switch (method - 1) {

            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects2 = {};
                return a(EmptyMessageA2.DEFAULT_INSTANCE, "", objects2);
            }
            case 3: {
                return new EmptyMessageA2();
            }
            case 4: {
                return new EmptyMessageABuilder();
            }
            case 5: {
                return EmptyMessageA2.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.android.libraries.navigation.internal.agt.ct_2<EmptyMessageA2> parser;
                if ((parser = EmptyMessageA2.PARSER) == null) {
                    synchronized (EmptyMessageA2.class) {
                        parser = EmptyMessageA2.PARSER;
                        if (parser == null) {
                            parser = (EmptyMessageA2.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(EmptyMessageA2.DEFAULT_INSTANCE));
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
        com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyMessageA2.class, DEFAULT_INSTANCE = new EmptyMessageA2());
    }

    public static final class EmptyMessageABuilder extends b_2<EmptyMessageA2, EmptyMessageABuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        EmptyMessageABuilder() {
            super(EmptyMessageA2.DEFAULT_INSTANCE);
        }
    }
}
