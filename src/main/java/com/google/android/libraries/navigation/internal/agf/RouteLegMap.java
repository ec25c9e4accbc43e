/*
 * Defines a type whose only data field, legs, maps Integer keys to GuidanceEmptyMessage values,
 * along with a builder, a shared default instance and a lazily built parser. The static block sets
 * DEFAULT_INSTANCE and registers it through ap_2.a, and both builders and the parser start from
 * that instance. Every runtime request arrives through a(int, Object), which picks one of seven
 * actions by number. The nested RouteLegMapDefaults supplies the entry template that request 3
 * hands to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.agf;

import com.google.android.libraries.navigation.internal.agh.GuidanceEmptyMessage;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class RouteLegMap extends ap_2<RouteLegMap, RouteLegMap.RouteLegMapBuilder> implements cl_2 {
    public static final RouteLegMap DEFAULT_INSTANCE;
    private static volatile ct_2<RouteLegMap> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;
    /**
     * Begins as the shared ce_2.a value, cast unchecked to this map's generic type.
     */
    public ce_2<Integer, GuidanceEmptyMessage> legs = (ce_2<Integer, GuidanceEmptyMessage>) ce_2.a;

    static {
        RouteLegMap routeLegMap = new RouteLegMap();
        DEFAULT_INSTANCE = routeLegMap;
        ap_2.a(RouteLegMap.class, routeLegMap);
    }

    private RouteLegMap() {
    }

    public static final class RouteLegMapBuilder extends ap_2.b_2<RouteLegMap, RouteLegMapBuilder> implements cl_2 {
        RouteLegMapBuilder() {
            super(RouteLegMap.DEFAULT_INSTANCE);
        }
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Request numbers 1 to 7 become cases 0 to 6. For example, 7 lands on case 6 and returns
        // the parser, while 0 or 8 fall to default and throw.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", RouteLegMapDefaults.DEFAULT_ENTRY});
            case 3:
                return new RouteLegMap();
            case 4:
                return new RouteLegMapBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<RouteLegMap> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteLegMap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Default map entry: int32 key to a GuidanceEmptyMessage value.
    private static final class RouteLegMapDefaults {
        /**
         * The holder class delays building this entry until request 3 (case 2) first reads it.
         * That read also forces GuidanceEmptyMessage's static block to run, so the
         * DEFAULT_INSTANCE used here is already set.
         */
        public static final cc_2<Integer, GuidanceEmptyMessage> DEFAULT_ENTRY = cc_2.a(en_2.INT32, Integer.valueOf(0), en_2.MESSAGE, GuidanceEmptyMessage.DEFAULT_INSTANCE);
    }
}
