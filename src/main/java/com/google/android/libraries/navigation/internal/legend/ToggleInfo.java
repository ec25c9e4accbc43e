/*
 * A field-less message type that, unlike EmptyExtra, keeps an initialization byte: case 1 of
 * method a records it and case 0 returns it. The other cases give the empty field table, fresh
 * instances and builders, DEFAULT_INSTANCE, and a parser built once. ToggleInfoBuilder starts from
 * DEFAULT_INSTANCE, which the static block sets up.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ToggleInfo extends ap_2<ToggleInfo, ToggleInfo.ToggleInfoBuilder> implements cl_2 {
    /**
     * Starts at 2 to mark that nothing is recorded yet; a(2, null) sets 0, a(2, obj) with any
     * non-null obj sets 1, and a(1, null) then returns that byte.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<ToggleInfo> parser;
    public static final ToggleInfo DEFAULT_INSTANCE;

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
                return new ToggleInfo();
            }
            case 4: {
                return new ToggleInfoBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The lock is taken only while no parser exists; reading the field again inside it
                // stops two threads from each storing one.
                ct_2 parser = ToggleInfo.parser;
                if (parser == null) {
                    synchronized (ToggleInfo.class) {
                        parser = ToggleInfo.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            ToggleInfo.parser = parser;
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

    private ToggleInfo() {
    }

    static {
        ToggleInfo toggleInfo;
        DEFAULT_INSTANCE = toggleInfo = new ToggleInfo();
        ap_2.a(ToggleInfo.class, toggleInfo);
    }

    public static final class ToggleInfoBuilder extends ap_2.b_2<ToggleInfo, ToggleInfoBuilder> implements cl_2 {
        ToggleInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
