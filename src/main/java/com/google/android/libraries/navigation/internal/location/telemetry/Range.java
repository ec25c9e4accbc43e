/*
 * Defines a message bounded by two Measurement values, start and end, plus an int kind and an
 * active flag. start and end use the Measurement class from the internal.telemetry package, not
 * the one in this package. The method a serves field info, new instances and Builders, the default
 * instance and a lazily built parser. Container lists Range as its item type.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Range extends ap_2<Range, Range.Builder> implements cl_2 {
    public com.google.android.libraries.navigation.internal.telemetry.Measurement start;
    public int kind;
    public com.google.android.libraries.navigation.internal.telemetry.Measurement end;
    public boolean active;
    private static volatile ct_2<Range> parser;
    public static final Range defaultInstance = new Range();
    /**
     * start and end stay null and active stays false in the default instance, since nothing is
     * assigned here.
     */
    private Range() {
        super();
    }
    static {
        ap_2.a(Range.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Ids 1 to 7 are valid; id 7 returns the cached or newly built parser, and other values
        // throw.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", ""};
                return ap_2.a(Range.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new Range();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Range.defaultInstance;
            }
            case 6: {
                ct_2<Range> result = Range.parser;
                if(result == null) {
                    // With the lock and the second read, only the first thread to get here creates
                    // the parser; later threads reuse it.
                    synchronized(Range.class) {
                        result = Range.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Range.defaultInstance);
                            Range.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Range, Range.Builder> implements cl_2 {
        Builder() {
            super(Range.defaultInstance);
        }
    }

}
