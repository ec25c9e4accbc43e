/*
 * Defines a type with no fields of its own, holding only a builder, a shared default instance and
 * a lazily built parser. The static block creates DEFAULT_INSTANCE and passes it with the class to
 * ap_2.a, and every builder is constructed from that instance. Requests reach a(int, Object)
 * numbered 1 to 7. The first always answers 1, and the second does nothing, because no state is
 * cached.
 */
package com.google.android.libraries.navigation.internal.agg;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptySettingsMessage extends ap_2<EmptySettingsMessage, EmptySettingsMessage.EmptySettingsMessageBuilder> implements cl_2 {
    public static final EmptySettingsMessage DEFAULT_INSTANCE;
    private static volatile ct_2<EmptySettingsMessage> PARSER = null;

    static {
        EmptySettingsMessage emptySettingsMessage = new EmptySettingsMessage();
        DEFAULT_INSTANCE = emptySettingsMessage;
        ap_2.a(EmptySettingsMessage.class, emptySettingsMessage);
    }

    private EmptySettingsMessage() {
    }

    public static final class EmptySettingsMessageBuilder extends ap_2.b_2<EmptySettingsMessage, EmptySettingsMessageBuilder> implements cl_2 {
        EmptySettingsMessageBuilder() {
            super(EmptySettingsMessage.DEFAULT_INSTANCE);
        }
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Stays 0, so case 2 passes an empty Object array to ap_2.a.
        int i = 0;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[i]);
            case 3:
                return new EmptySettingsMessage();
            case 4:
                return new EmptySettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once the parser exists, the volatile read skips locking. The second check inside
                // the lock stops a thread that also saw null from replacing a parser another
                // thread just stored.
                ct_2<EmptySettingsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptySettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any number outside 1 to 7, such as 0 or 8, arrives here after the shift and throws.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
