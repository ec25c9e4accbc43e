/*
 * Declares a second message type with no instance fields, built the same way: a single a(method,
 * newVal) dispatch serves every request. DEFAULT_INSTANCE is made in the static initializer and is
 * the object that the builder, the parser and selector 6 all start from.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class EmptyMessageB2 extends com.google.android.libraries.navigation.internal.agt.ap_2<EmptyMessageB2, EmptyMessageB2.EmptyMessageBBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
{
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<EmptyMessageB2> PARSER;
    public static final EmptyMessageB2 DEFAULT_INSTANCE;
    private EmptyMessageB2() {
    }

    @Override
    protected final Object a(final int method, final Object newVal) {

        // Case k answers selector k+1. For example, selector 4 yields a fresh EmptyMessageB2 from
        // case 3, and selector 6 yields the shared default from case 5.
        switch (method - 1) {

            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects2 = {};
                // The argument array is empty, matching the class having no instance fields.
                return a(EmptyMessageB2.DEFAULT_INSTANCE, "", objects2);
            }
            case 3: {
                return new EmptyMessageB2();
            }
            case 4: {
                return new EmptyMessageBBuilder();
            }
            case 5: {
                return EmptyMessageB2.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.android.libraries.navigation.internal.agt.ct_2<EmptyMessageB2> parser;
                // Uses double-checked locking. The unsynchronized read skips the lock once PARSER
                // is set, and the second read inside the lock stops two racing threads from each
                // creating a parser.
                if ((parser = EmptyMessageB2.PARSER) == null) {
                    synchronized (EmptyMessageB2.class) {
                        parser = EmptyMessageB2.PARSER;
                        if (parser == null) {
                            parser = (EmptyMessageB2.PARSER = new a_2(EmptyMessageB2.DEFAULT_INSTANCE));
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
        com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyMessageB2.class, DEFAULT_INSTANCE = new EmptyMessageB2());
    }

    public static final class EmptyMessageBBuilder extends b_2<EmptyMessageB2,  EmptyMessageBBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        EmptyMessageBBuilder() {
            super(EmptyMessageB2.DEFAULT_INSTANCE);
        }
    }
}
