/*
 * Defines a message of float view parameters, int and boolean fields and a map from Long keys to
 * Measurement values. Method a dispatches operation codes to new instances, builders,
 * DEFAULT_INSTANCE or a parser made once. Its case 2 pulls the map entry default from the nested
 * EntryDefaults holder.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.telemetry.Measurement;

public final class Viewport extends ap_2<Viewport, Viewport.Builder> implements cl_2 {
    public float radius_;
    public int priority_;
    public float pitch_;
    public float zoomLevel_;
    public float scale_;
    public float tilt_;
    public float bearing_;
    private static volatile ct_2<Viewport> parser;
    public static final Viewport DEFAULT_INSTANCE = new Viewport();
    public int count_;
    public boolean enabled_;
    public ce_2<Long, Measurement> entries_;

    private Viewport() {
        // Every instance, DEFAULT_INSTANCE included, receives this same static reference rather
        // than a map of its own. The unchecked cast only fits it to the Long to Measurement type.
        this.entries_ = (ce_2<Long, Measurement>) ce_2.a;
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new Viewport();
            }
            case 4: {
                return new Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                // Eleven elements, one of which is the map entry default. Reading
                // EntryDefaults.entryDefault here is what first initializes that holder class.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", EntryDefaults.entryDefault, "", ""});
            }
            case 5: {
                return Viewport.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // Built at most once under the Viewport class lock. Threads that find the volatile
                // field already set skip the lock entirely.
                ct_2<Viewport> parser = Viewport.parser;
                if (parser == null) {
                    synchronized (Viewport.class) {
                        parser = Viewport.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(Viewport.DEFAULT_INSTANCE);
                            Viewport.parser = parser;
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
        ap_2.a(Viewport.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<Viewport, Builder> implements cl_2
    {
        Builder() {
            super(Viewport.DEFAULT_INSTANCE);
        }
    }

    /**
     * The JVM initializes a nested class only on first access. Because of that, cc_2.a and
     * Measurement.DEFAULT_INSTANCE are not touched when Viewport itself loads.
     */
    private static final class EntryDefaults
    {
        public static final cc_2<Long, Measurement> entryDefault;
        
        static {
            // Pairs SFIXED64 with the default key 0L and MESSAGE with the default value
            // Measurement.DEFAULT_INSTANCE, matching the Long and Measurement type parameters of
            // entries_.
            entryDefault = cc_2.a(en_2.SFIXED64, 0L, en_2.MESSAGE, Measurement.DEFAULT_INSTANCE);
        }
    }
}
