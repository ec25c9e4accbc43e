/*
 * Defines a message with an int kind, a min and a max double, and a start and an end time as
 * longs. minValue and maxValue, like startTime and endTime, are stored independently, and no code
 * here relates one to the other. The method a returns, per operation id, field info, new objects,
 * the default instance or a parser cached after first use.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Sample extends ap_2<Sample, Sample.Builder> implements cl_2 {
    public int kind;
    public double minValue;
    public double maxValue;
    public long startTime;
    public long endTime;
    private static volatile ct_2<Sample> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.Sample defaultInstance = new Sample();
    /**
     * All numeric fields keep Java defaults, so the default instance has zero for both values and
     * both times.
     */
    private Sample() {
        super();
    }
    static {
        ap_2.a(Sample.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // After subtracting 1, id 5 returns a new Builder and id 7 returns the parser; unknown ids
        // throw.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                return ap_2.a(Sample.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.Sample();
            }
            case 4: {
                return new Sample.Builder();
            }
            case 5: {
                return Sample.defaultInstance;
            }
            case 6: {
                ct_2<Sample> result = Sample.parser;
                if(result == null) {
                    // Synchronizing on Sample.class and checking again stops a racing thread from
                    // overwriting a parser already stored.
                    synchronized(Sample.class) {
                        result = Sample.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Sample.defaultInstance);
                            Sample.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Sample, Sample.Builder> implements cl_2 {
        Builder() {
            super(Sample.defaultInstance);
        }
    }

}
