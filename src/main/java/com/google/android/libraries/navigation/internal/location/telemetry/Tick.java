/*
 * Defines a message of an int kind, a double value and a long time. The method a answers the
 * runtime's operation ids with field info, a new Tick or Builder, the shared default instance, or
 * a parser created once and kept in a volatile static. The static block registers that default
 * instance with ap_2.a.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Tick extends ap_2<Tick, Tick.Builder> implements cl_2 {
    public int kind;
    public double value;
    public long time;
    private static volatile ct_2<Tick> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.Tick defaultInstance = new Tick();
    /**
     * No field is set, so the default Tick has kind 0, value 0.0 and time 0.
     */
    private Tick() {
        super();
    }
    static {
        ap_2.a(Tick.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Id 1 returns byte 1 and id 2 returns null without reading arg; ids 3 to 7 cover the
        // remaining cases, and others throw.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", ""};
                return ap_2.a(Tick.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.Tick();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Tick.defaultInstance;
            }
            case 6: {
                ct_2<Tick> result = Tick.parser;
                if(result == null) {
                    // A thread that loses the race finds the parser set on the reread and returns
                    // it instead of building another.
                    synchronized(Tick.class) {
                        result = Tick.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Tick.defaultInstance);
                            Tick.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Tick, Tick.Builder> implements cl_2 {
        Builder() {
            super(Tick.defaultInstance);
        }
    }

}
