/*
 * Defines a message type that declares no fields, along with its Builder. A static block creates
 * the one default instance and registers it with ap_2.a, and both the Builder and the lazily made
 * parser copy from it. Method a dispatches codes 1 to 7: code 1 always reports 1 and code 2
 * returns without storing anything.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Sentinel extends ap_2<Sentinel, Sentinel.Builder> implements
        cl_2 {
    public static final Sentinel DEFAULT_INSTANCE;
    private static volatile ct_2<Sentinel> parser;

    public static final class Builder extends ap_2.b_2<Sentinel, Builder> implements cl_2 {
        Builder() {
            super(Sentinel.DEFAULT_INSTANCE);
        }
    }

    private Sentinel() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // No fields are declared, so the table array is empty.
                objArr = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Sentinel();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile local read and the locked re-check produce one parser that all
                // callers share.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (Sentinel.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<Sentinel>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Sentinel sentinel = new Sentinel();
        DEFAULT_INSTANCE = sentinel;
        ap_2.a(Sentinel.class, sentinel);
    }
}
