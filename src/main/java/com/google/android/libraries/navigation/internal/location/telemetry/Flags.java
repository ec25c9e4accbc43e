/*
 * Defines a message of an int kind and four booleans: locked, visible, enabled and hidden. Each
 * flag is stored independently, and no code here relates one flag to another. The method a answers
 * operation ids with field info, new objects, the default instance, or a parser cached in a
 * volatile field.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Flags extends ap_2<Flags, Flags.Builder> implements cl_2 {
    public int kind;
    public boolean locked;
    public boolean visible;
    public boolean enabled;
    public boolean hidden;
    private static volatile ct_2<Flags> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.Flags defaultInstance = new Flags();
    /**
     * All four flags start false and kind starts at 0.
     */
    private Flags() {
        super();
    }
    static {
        // defaultInstance is assigned earlier in textual order, so this registration sees the real
        // object.
        ap_2.a(Flags.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // After the shift, ids 1 to 7 select cases 0 to 6; id 3, for instance, returns the
        // field-info array.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                return ap_2.a(Flags.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.Flags();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Flags.defaultInstance;
            }
            case 6: {
                ct_2<Flags> result = Flags.parser;
                if(result == null) {
                    // Double-checked creation: the parser is built at most once, even if several
                    // threads request it.
                    synchronized(Flags.class) {
                        result = Flags.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Flags.defaultInstance);
                            Flags.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Flags, Flags.Builder> implements cl_2 {
        Builder() {
            super(Flags.defaultInstance);
        }
    }

}
