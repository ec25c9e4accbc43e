/*
 * Defines a message with an int kind, an int count and a double weight. The dispatch method a
 * answers operation ids with a field-info array, a new Measurement or Builder, the shared default
 * instance, or a parser stored in a volatile field after first use. This class is distinct from
 * the Measurement type in the internal.telemetry package that Range refers to.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Measurement extends ap_2<Measurement, Measurement.Builder> implements cl_2 {
    public int kind;
    public int count;
    public double weight;
    private static volatile ct_2<Measurement> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.Measurement defaultInstance = new Measurement();
    /**
     * kind and count start at 0, and weight starts at 0.0.
     */
    private Measurement() {
        super();
    }
    static {
        ap_2.a(Measurement.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // For example, id 6 maps to case 5 and returns defaultInstance; id 0 maps to -1 and
        // throws.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", ""};
                return ap_2.a(Measurement.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.Measurement();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Measurement.defaultInstance;
            }
            case 6: {
                ct_2<Measurement> result = Measurement.parser;
                if(result == null) {
                    // Both reads of parser are needed: the outer one avoids locking once the
                    // parser is set, and the inner one avoids a duplicate when threads race.
                    synchronized(Measurement.class) {
                        result = Measurement.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Measurement.defaultInstance);
                            Measurement.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Measurement, Measurement.Builder> implements cl_2 {
        Builder() {
            super(Measurement.defaultInstance);
        }
    }

}
