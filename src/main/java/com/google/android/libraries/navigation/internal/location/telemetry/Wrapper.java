/*
 * Defines a message carrying a q_2 payload and an int kind. The constructor sets payload to q_2.a,
 * so the default instance holds that shared value rather than null. The method a serves, by
 * operation id, a two-entry field-info array, new Wrapper objects and Builders, the default
 * instance and a parser built once.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class Wrapper extends ap_2<Wrapper, Wrapper.Builder> implements cl_2 {
    public q_2 payload;
    public int kind;
    private static volatile ct_2<Wrapper> parser;
    public static final Wrapper defaultInstance = new Wrapper();
    private Wrapper() {
        super();
        // Without this assignment payload would start null; kind keeps its default of 0.
        this.payload = q_2.a;
    }
    static {
        ap_2.a(Wrapper.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Ids 1 through 7 select cases 0 through 6; for instance, id 4 returns a new Wrapper and
        // id 9 throws.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", ""};
                return ap_2.a(Wrapper.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new Wrapper();
            }
            case 4: {
                return new Wrapper.Builder();
            }
            case 5: {
                return Wrapper.defaultInstance;
            }
            case 6: {
                ct_2<Wrapper> result = Wrapper.parser;
                if(result == null) {
                    // The second check under the lock keeps parser creation to one instance across
                    // threads.
                    synchronized(Wrapper.class) {
                        result = Wrapper.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Wrapper.defaultInstance);
                            Wrapper.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Wrapper, Wrapper.Builder> implements cl_2 {
        Builder() {
            super(Wrapper.defaultInstance);
        }
    }

}
