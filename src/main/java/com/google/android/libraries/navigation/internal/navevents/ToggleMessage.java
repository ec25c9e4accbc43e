/*
 * Holds a boolean and an int version as a message type, both at Java defaults (false and 0) after
 * the empty constructor. The static block builds the shared default and hands it with the class to
 * ap_2.a. The a method then answers requests numbered 1 to 7, and the builder starts from that
 * default.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ToggleMessage extends ap_2<ToggleMessage, ToggleMessage.ToggleMessageBuilder> implements cl_2 {
    public static final ToggleMessage DEFAULT_INSTANCE;
    private static volatile ct_2<ToggleMessage> parser;
    public boolean enabled;
    public int version;

    static {
        DEFAULT_INSTANCE = new ToggleMessage();
        ap_2.a(ToggleMessage.class, ToggleMessage.DEFAULT_INSTANCE);
    }

    private ToggleMessage() {
    }

    // Answers the message runtime's numbered requests (schema, instances, builder, parser).
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Two entries, one per instance field.
                return a(ToggleMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                // Each n=4 call returns a distinct object; only n=6 returns the shared default.
                return new ToggleMessage();
            }
            case 4: {
                return new ToggleMessageBuilder();
            }
            case 5: {
                return ToggleMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                // Double-checked locking keeps parser creation to a single instance even when
                // threads race on the first n=7 request.
                if ((parser2 = ToggleMessage.parser) == null) {
                    synchronized (ToggleMessage.class) {
                        if ((parser2 = ToggleMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(ToggleMessage.DEFAULT_INSTANCE);
                            ToggleMessage.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            default: {
                // Any n outside 1 to 7, for example 0 or 8, ends up here.
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ToggleMessageBuilder extends b_2<ToggleMessage, ToggleMessageBuilder> implements cl_2
    {
        ToggleMessageBuilder() {
            super(ToggleMessage.DEFAULT_INSTANCE);
        }
    }
}
