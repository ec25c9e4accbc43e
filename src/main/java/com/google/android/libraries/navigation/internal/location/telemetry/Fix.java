/*
 * Defines a message combining a CameraPose source with a kind, a validity flag, a long timestamp
 * and three floats for accuracy, speed and bearing. The method a serves the runtime's operations:
 * field info, new instances and Builders, the single default instance, and a parser created lazily
 * under a lock. Each Builder is constructed from that default instance.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Fix extends ap_2<Fix, Fix.Builder> implements cl_2 {
    /**
     * The constructor does not set this field, so it is null in the default instance until a value
     * is assigned.
     */
    public CameraPose source;
    public int kind;
    public boolean valid;
    public long timestamp;
    public float accuracy;
    public float speed;
    public float bearing;
    private static volatile ct_2<Fix> parser;
    public static final com.google.android.libraries.navigation.internal.location.telemetry.Fix defaultInstance = new Fix();
    /**
     * Primitive fields keep Java defaults: kind 0, valid false, timestamp 0 and all three floats
     * 0.0f.
     */
    private Fix() {
        super();
    }
    static {
        ap_2.a(Fix.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Valid ids run from 1 to 7; for example id 4 returns a new Fix and id 6 returns
        // defaultInstance, and anything else throws.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", ""};
                return ap_2.a(Fix.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.location.telemetry.Fix();
            }
            case 4: {
                return new Fix.Builder();
            }
            case 5: {
                return Fix.defaultInstance;
            }
            case 6: {
                ct_2<Fix> result = Fix.parser;
                if(result == null) {
                    // Locks on Fix.class; the reread inside keeps a second thread from replacing a
                    // parser already stored.
                    synchronized(Fix.class) {
                        result = Fix.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Fix.defaultInstance);
                            Fix.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Fix, Fix.Builder> implements cl_2 {
        Builder() {
            super(Fix.defaultInstance);
        }
    }

}
