/*
 * Defines a message type with no fields. It has one shared default instance, which is passed to
 * ap_2.a when the class initializes, and a builder seeded from that instance. The dispatch method
 * a serves instances, builders and a lazily built parser by operation number.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage2 extends ap_2<EmptyMessage2, EmptyMessage2.EmptyMessageBuilder> implements cl_2 {
    private static volatile ct_2<EmptyMessage2> PARSER;
    public static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2();

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned when
        // this runs; if this block sat above that declaration, the call would receive null.
        ap_2.a(EmptyMessage2.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        // With no fields, operation 1 answers a constant 1, and operation 2 returns null without
        // storing anything.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = new Object[0];
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new EmptyMessage2();
            case 4:
                return new EmptyMessage2.EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The volatile read lets a thread reuse a parser that another thread has
                    // already published; the second read under the class lock keeps two racing
                    // threads from each building one.
                    ct_2 parser = EmptyMessage2.PARSER;
                    if (parser == null) {
                        synchronized (EmptyMessage2.class) {
                            parser = EmptyMessage2.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                EmptyMessage2.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private EmptyMessage2() {}

    public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage2, EmptyMessage2.EmptyMessageBuilder> implements cl_2 {
        EmptyMessageBuilder() {
            super(EmptyMessage2.DEFAULT_INSTANCE);
        }
    }
}
