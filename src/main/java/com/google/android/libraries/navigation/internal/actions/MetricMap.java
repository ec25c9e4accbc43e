/*
 * Message type holding a map from Integer keys to MetricValue messages. New instances start with
 * the static ce_2.a map, and case 2 passes the entry template from the nested MapEntryHolder,
 * whose static initialiser runs only on first access to defaultEntry. The other cases follow the
 * same index pattern as the other messages, ending with a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.metrics.MetricProtos.MetricValue;

public final class MetricMap extends com.google.android.libraries.navigation.internal.agt.ap_2<MetricMap, MetricMap.Builder> implements cl_2
{
    public static final MetricMap defaultInstance;
    private static volatile ct_2<MetricMap> parser;
    public ce_2<Integer, MetricValue> metrics;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(MetricMap.class, defaultInstance = new MetricMap());
    }
    
    private MetricMap() {
        super();
        // Every new instance, the default included, refers to the one static ce_2.a object until
        // the field is reassigned.
        this.metrics = (ce_2<Integer, MetricValue>)ce_2.a;
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Reading defaultEntry here is what first triggers MapEntryHolder's static
                // initialiser, so the entry template is not built until case 2 runs.
                final Object[] objects = { "", MapEntryHolder.defaultEntry };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(MetricMap.defaultInstance, "", objects);
            }
            case 3: {
                return new MetricMap();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return MetricMap.defaultInstance;
            }
            case 6: {
                // Volatile read, recheck under the class lock, then a single store: concurrent
                // first callers share one parser.
                ct_2 localParser = MetricMap.parser;
                if (localParser == null) {
                    synchronized (MetricMap.class) {
                        localParser = MetricMap.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(MetricMap.defaultInstance);
                            MetricMap.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<MetricMap, Builder> implements cl_2
    {
        Builder() {
            super(MetricMap.defaultInstance);
        }
    }
    
    private static final class MapEntryHolder
    {
        public static final cc_2<Integer, MetricValue> defaultEntry;
        
        static {
            // The template pairs an INT32 key defaulting to 0 with a MESSAGE value defaulting to
            // MetricValue.defaultInstance, matching the Integer and MetricValue types of metrics.
            defaultEntry = cc_2.a(en_2.INT32, 0, en_2.MESSAGE, MetricValue.defaultInstance);
        }
    }
}
