package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LocationSignalProto extends ap_2<LocationSignalProto, LocationSignalProto.Builder> implements cl_2 {
    private static volatile ct_2<LocationSignalProto> parser;
    public static final LocationSignalProto DEFAULT_INSTANCE = new LocationSignalProto();

    static {
        ap_2.a(LocationSignalProto.class, DEFAULT_INSTANCE);
    }

    private LocationSignalProto() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 3:
                return new LocationSignalProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (LocationSignalProto.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<LocationSignalProto, Builder> implements cl_2 {
        Builder() {
            super(LocationSignalProto.DEFAULT_INSTANCE);
        }
    }
}
