/*
 * Holds one int and four boolean flags as a message type, all left at Java defaults (0 and false)
 * by the empty constructor. A static block creates the shared default instance and passes it with
 * the class to ap_2.a. The a method then serves numbered requests, and the builder, whose
 * constructor is package-private, begins from that default.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class FlagsMessage extends ap_2<FlagsMessage, FlagsMessage.FlagsMessageBuilder> implements cl_2 {
    public static final FlagsMessage DEFAULT_INSTANCE;
    private static volatile ct_2<FlagsMessage> parser;
    public int bits;
    public boolean dismissible;
    public boolean enabled;
    public boolean sticky;
    public boolean urgent;

    static {
        DEFAULT_INSTANCE = new FlagsMessage();
        ap_2.a(FlagsMessage.class, FlagsMessage.DEFAULT_INSTANCE);
    }

    private FlagsMessage() {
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
                // The array has five entries, as many as the five instance fields declared above.
                return a(FlagsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            }
            case 3: {
                // n=4 gives a new, separate instance on each call, unlike n=6, which returns the
                // shared DEFAULT_INSTANCE.
                return new FlagsMessage();
            }
            case 4: {
                return new FlagsMessageBuilder();
            }
            case 5: {
                return FlagsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                // Lazy parser creation under double-checked locking; the volatile field makes the
                // finished parser visible to other threads.
                if ((parser2 = FlagsMessage.parser) == null) {
                    synchronized (FlagsMessage.class) {
                        if ((parser2 = FlagsMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(FlagsMessage.DEFAULT_INSTANCE);
                            FlagsMessage.parser = parser2;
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

    public static final class FlagsMessageBuilder extends b_2<FlagsMessage, FlagsMessageBuilder> implements cl_2
    {
        FlagsMessageBuilder() {
            super(FlagsMessage.DEFAULT_INSTANCE);
        }
    }
}
