/*
 * Defines a message holding a bb_2 field, a list of Viewport items and a Long to Measurement map.
 * The constructor points all three at static references from ce_2, by_2 and cx_2. Method a maps
 * operation codes to instances, builders, DEFAULT_INSTANCE or one lazily created parser. Its case
 * 2 names Viewport.class together with a map entry default taken from this class's own
 * EntryDefaults holder.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bb_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.by_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.telemetry.Measurement;

public final class ViewportList extends ap_2<ViewportList, ViewportList.Builder> implements cl_2 {
    public static final ViewportList DEFAULT_INSTANCE = new ViewportList();
    private static volatile ct_2<ViewportList> parser;
    public bb_2 flags_;
    public bk_2<Viewport> items_;
    public ce_2<Long, Measurement> entries_;

    private ViewportList() {
        // Each of the three fields starts at a static reference, and every instance receives that
        // same reference. The double cast on items_ passes through the raw bk_2 type to reach the
        // Viewport element type.
        this.entries_ = (ce_2<Long, Measurement>) ce_2.a;
        this.flags_ = by_2.a;
        this.items_ = (bk_2<Viewport>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new ViewportList();
            }
            case 4: {
                return new ViewportList.Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                // Five elements. Viewport.class is the type items_ holds, and the key and value
                // types of entryDefault match entries_.
                return ap_2.a(ViewportList.DEFAULT_INSTANCE, "", new Object[]{"", "", Viewport.class, "", EntryDefaults.entryDefault});
            }
            case 5: {
                return ViewportList.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // Same pattern as the other types: a lock-free read of the volatile field, then a
                // recheck under the ViewportList class lock before the single parser is stored.
                ct_2<ViewportList> parser = ViewportList.parser;
                if (parser == null) {
                    synchronized (ViewportList.class) {
                        parser = ViewportList.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(ViewportList.DEFAULT_INSTANCE);
                            ViewportList.parser = parser;
                        }
                    }
                }
                return parser;
            }

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        ap_2.a(ViewportList.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<ViewportList, ViewportList.Builder> implements cl_2
    {
        Builder() {
            super(ViewportList.DEFAULT_INSTANCE);
        }
    }
    
    /**
     * A holder of its own, initialized only on the first read in case 2. Its default comes from a
     * separate cc_2.a call with the same arguments Viewport uses.
     */
    private static final class EntryDefaults
    {
        public static final cc_2<Long, Measurement> entryDefault;
        
        static {
            entryDefault = cc_2.a(en_2.SFIXED64, 0L, en_2.MESSAGE, Measurement.DEFAULT_INSTANCE);
        }
    }
}
