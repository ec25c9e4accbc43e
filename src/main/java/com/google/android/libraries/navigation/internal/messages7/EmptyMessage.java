/*
 * Defines a message type with no fields, built on the same dispatch pattern as the other message
 * classes. Its a(int, Object) override answers codes 1 to 7 with a constant, a schema array, new
 * instances and builders, the default instance, or a lazily created parser. The static block hands
 * the class and its default instance to the static a.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements cl_2 {
    public static final EmptyMessage defaultInstance = new EmptyMessage();
    private static volatile ct_2<EmptyMessage> PARSER;

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Code 1 always yields 1 here, since no per-instance state is kept.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array is empty, matching a message that declares no fields.
                Object[] objects = new Object[0];
                return a(defaultInstance, "", objects);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile PARSER means racing first calls still
                // share a single parser.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private EmptyMessage() {
    }

    static {
        // Placed after the defaultInstance field, so the instance passed in is already built.
        a(EmptyMessage.class, defaultInstance);
    }

    public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage, EmptyMessageBuilder> implements cl_2 {
        EmptyMessageBuilder() {
            super(EmptyMessage.defaultInstance);
        }
    }
}
