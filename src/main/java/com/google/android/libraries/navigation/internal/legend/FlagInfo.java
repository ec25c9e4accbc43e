/*
 * A field-less message type like EmptyExtra, except that it extends ap_2.c_2 and stores an
 * initialization byte instead of always answering 1. Method a dispatches on n-1 to that byte, its
 * update, the empty field table, new instances or builders, DEFAULT_INSTANCE, and a parser built
 * once under the class lock. PolylineExtensions attaches three extensions to this type.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class FlagInfo extends ap_2.c_2<FlagInfo, FlagInfo.FlagInfoBuilder> {
    /**
     * A value of 2 means nothing has been recorded yet; case 1 sets it to 0 when given null and to
     * 1 for any other object, and case 0 returns it boxed.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<FlagInfo> parser;
    public static final FlagInfo DEFAULT_INSTANCE;

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                this.memoizedIsInitialized = object == null ? (byte)0 : 1;
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new FlagInfo();
            }
            case 4: {
                return new FlagInfoBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser = FlagInfo.parser;
                if (parser == null) {
                    synchronized (FlagInfo.class) {
                        parser = FlagInfo.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            FlagInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private FlagInfo() {
    }

    static {
        FlagInfo flagInfo;
        // The default is built and handed to ap_2.a here, so it already exists when any
        // FlagInfoBuilder calls super(DEFAULT_INSTANCE).
        DEFAULT_INSTANCE = flagInfo = new FlagInfo();
        ap_2.a(FlagInfo.class, flagInfo);
    }

    public static final class FlagInfoBuilder extends ap_2.d_2<FlagInfo, FlagInfoBuilder> {
        FlagInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
