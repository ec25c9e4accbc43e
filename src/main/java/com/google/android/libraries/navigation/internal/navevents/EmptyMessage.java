/*
 * Defines a message type with no instance fields, built around one shared default instance that
 * the static block creates and passes with the class to ap_2.a before any other use. The
 * overridden a method answers integer requests with fixed values, a fresh or the shared instance,
 * a builder, or a lazily created parser. The nested builder always starts from that shared
 * default.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements cl_2 {
    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile ct_2<EmptyMessage> parser;

    static {
        // Created once, when the class initializes; request n=6 and every builder constructor use
        // this same object.
        DEFAULT_INSTANCE = new EmptyMessage();
        ap_2.a(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyMessage() {
    }

    // Answers the message runtime's numbered requests (schema, instances, builder, parser).
    @Override
    protected final Object a(final int n, final Object o) {
        // Requests are numbered from 1, so n=1 lands on case 0 and n=7 on case 6; n=0 or n=8 falls
        // to default and throws.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return a(EmptyMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyMessage();
            }
            case 4: {
                return new EmptyMessageBuilder();
            }
            case 5: {
                return EmptyMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                // The volatile field is read once outside the lock and again inside it, so two
                // threads racing on the first call still create only one parser.
                if ((parser2 = EmptyMessage.parser) == null) {
                    synchronized (EmptyMessage.class) {
                        if ((parser2 = EmptyMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(EmptyMessage.DEFAULT_INSTANCE);
                            EmptyMessage.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class EmptyMessageBuilder extends b_2<EmptyMessage, EmptyMessageBuilder> implements cl_2
    {
        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
