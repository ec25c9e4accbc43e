/*
 * Holds an int count and a boolean enabled, and ties itself to FlagMessage through a static
 * extension object built when the class loads, as ItemList does. Its a(int, Object) answers
 * numbered requests with a constant flag, new instances and builders, the default instance, or a
 * parser built once. Request numbers outside 1 to 7 throw.
 */
package com.google.android.libraries.navigation.internal.toggles;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class Toggles extends ap_2<Toggles, Toggles.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Toggles, Builder> implements cl_2 {
        Builder() {
            super(Toggles.DEFAULT_INSTANCE);
        }
    }

    public static final Toggles DEFAULT_INSTANCE;
    /**
     * This is built once in the static block and never reassigned.
     */
    public static final ap_2.h<FlagMessage, Toggles> extension;
    private static volatile ct_2<Toggles> parser;
    public int count;
    /**
     * This is false in the default instance, and count is 0, because the constructor sets nothing.
     */
    public boolean enabled;

    static {
        DEFAULT_INSTANCE = new Toggles();
        ap_2.a(Toggles.class, Toggles.DEFAULT_INSTANCE);
        // This must follow the assignment of DEFAULT_INSTANCE, because it passes that instance
        // twice. ItemList builds its extension the same way, with a different integer literal.
        extension = ap_2.a(FlagMessage.DEFAULT_INSTANCE, Toggles.DEFAULT_INSTANCE, Toggles.DEFAULT_INSTANCE, null, 12345, en_2.MESSAGE, Toggles.class);
    }

    private Toggles() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                // Case 0 always returns 1, and case 1 ignores its argument, because no flag field
                // exists here.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array has two entries, the same count as the public instance fields count
                // and enabled.
                Object[] objects = new Object[]{"", ""};
                return ap_2.a(Toggles.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Toggles();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Toggles.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Toggles.parser;
                if(result == null) {
                    Class lock = Toggles.class;
                    synchronized(lock) {
                        // The second read, under the class lock, lets a thread that waited reuse
                        // the parser stored by the thread before it.
                        result = Toggles.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Toggles.DEFAULT_INSTANCE);
                            Toggles.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
