package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SettingsProto {
    public static final class Settings2 extends ap_2<Settings2, Settings2.Builder> implements cl_2 {
        private static volatile ct_2<Settings2> parser;
        public static final Settings2 DEFAULT_INSTANCE = new Settings2();
        private byte memoizedIsInitialized = 2;

        static {
            ap_2.a(Settings2.class, DEFAULT_INSTANCE);
        }

        private Settings2() {
        }

        @Override
        protected final Object a(int method, Object obj) {
            int value;
            switch (method - 1) {
                case 0:
                    value = this.memoizedIsInitialized;
                    break;
                case 1:
                    if (obj == null) {
                        value = 0;
                    } else {
                        value = 1;
                    }
                    this.memoizedIsInitialized = (byte) value;
                    return null;
                case 2:
                    return ap_2.a(DEFAULT_INSTANCE, "\u0001\0", new Object[0]);
                case 3:
                    return new Settings2();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2 localParser = parser;
                    ct_2 result = localParser;
                    if (localParser == null) {
                        synchronized (Settings2.class) {
                            localParser = parser;
                            result = localParser;
                            if (localParser == null) {
                                result = new ap_2.a_2(DEFAULT_INSTANCE);
                                parser = result;
                            }
                        }
                    }
                    return result;
                default:
                    throw new UnsupportedOperationException();
            }
            return (byte) value;
        }

        public static final class Builder extends ap_2.b_2<Settings2, Builder> implements cl_2 {
            Builder() {
                super(Settings2.DEFAULT_INSTANCE);
            }
        }
    }
}
