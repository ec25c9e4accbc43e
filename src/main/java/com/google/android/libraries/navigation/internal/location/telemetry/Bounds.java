/*
 * Defines a message holding four double bounds, an int kind and a boolean valid flag, all public
 * and zero or false until set. Method a maps operation codes to new instances, builders, the
 * shared default or a lazily created parser. The static block hands DEFAULT_INSTANCE to ap_2.a
 * when the class loads.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Bounds extends ap_2<Bounds, Bounds.Builder> implements cl_2 {
    public double maxLng_;
    public int kind_;
    public double maxLat_;
    public boolean valid_;
    public double minLng_;
    private static volatile ct_2<Bounds> parser;
    public static final Bounds DEFAULT_INSTANCE = new Bounds();
    public double minLat_;

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new Bounds();
            }
            case 4: {
                return new Builder();
            }

            // Answers a constant 1 whatever the field values are, and case 1 ignores its argument,
            // so this type keeps no per-instance state for these two codes.
            case 0: {
                return (byte) 1;
            }

            case 2: {
                // The array has six elements, the same count as the instance fields declared
                // above.
                return ap_2.a(Bounds.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 5: {
                return Bounds.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // The field is read without a lock and checked again under the Bounds class lock,
                // so only one parser is ever built from DEFAULT_INSTANCE. The volatile field
                // publishes it to later readers.
                ct_2<Bounds> parser = Bounds.parser;
                if (parser == null) {
                    synchronized (Bounds.class) {
                        parser = Bounds.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(Bounds.DEFAULT_INSTANCE);
                            Bounds.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    static {
        ap_2.a(Bounds.class, DEFAULT_INSTANCE);
    }
    
    /**
     * Private constructor: every instance comes either from DEFAULT_INSTANCE or from case 3 of a.
     */
    private Bounds() {
    }
    
    public static final class Builder extends ap_2.b_2<Bounds, Bounds.Builder> implements cl_2
    {
        Builder() {
            super(Bounds.DEFAULT_INSTANCE);
        }
    }
}
