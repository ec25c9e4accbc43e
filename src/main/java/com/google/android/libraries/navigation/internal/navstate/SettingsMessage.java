/*
 * Defines a message type with no fields of its own, shaped like EmptyMessage2. Its default
 * instance is passed to ap_2.a when the class initializes, its builder starts from that instance,
 * and its dispatch method a is keyed by operation number.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SettingsMessage extends ap_2<SettingsMessage, SettingsMessage.SettingsMessageBuilder> implements cl_2 {
    private static volatile ct_2<SettingsMessage> PARSER;
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    static {
        ap_2.a(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        // No initialization byte is kept: operation 1 answers a fixed 1, and operation 2 ignores
        // its argument and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // A new zero-length array on each call, as there are no field entries to pass.
                    Object[] objects = new Object[0];
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessage.SettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The volatile field is read once outside the lock, so an already-built parser
                    // is returned without synchronizing; the lock is taken only while PARSER is
                    // still null.
                    ct_2 parser = SettingsMessage.PARSER;
                    if (parser == null) {
                        synchronized (SettingsMessage.class) {
                            parser = SettingsMessage.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                SettingsMessage.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private SettingsMessage() {}

    public static final class SettingsMessageBuilder extends ap_2.b_2<SettingsMessage, SettingsMessage.SettingsMessageBuilder> implements cl_2 {
        SettingsMessageBuilder() {
            super(SettingsMessage.DEFAULT_INSTANCE);
        }
    }
}
