/*
 * Defines a type with no data fields. Apart from the shared DEFAULT_INSTANCE and the lazily made
 * parser, its only state is a per-instance memoized initialization byte. Its dispatch method uses
 * the same codes as the other types here, offset by one, and rejects codes outside 1 to 7.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Placeholder2 extends ap_2<Placeholder2, Placeholder2.PlaceholderBuilder> implements cl_2 {
    public static final Placeholder2 DEFAULT_INSTANCE;
    private static volatile ct_2<Placeholder2> PARSER;
    /**
     * Starts at 2, which case 1 never writes, so an untouched instance is distinguishable from one
     * set to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
       ap_2.a(Placeholder2.class, DEFAULT_INSTANCE = new Placeholder2());
    }

    private Placeholder2() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0: // memoized initialization state
                return this.memoizedIsInitialized;
            case 1:
                // For example, a(2, DEFAULT_INSTANCE) stores 1, and a(2, null) stores 0.
                this.memoizedIsInitialized = (byte) (arg != null ? 1 : 0);
                return null;
            case 2: { // message info
                // Empty because the type declares no data fields.
                Object[] objects = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new Placeholder2();
            case 4: // new builder
                return new Placeholder2.PlaceholderBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                // The unlocked first read skips the class lock once the parser exists; only
                // callers arriving before that enter the synchronized block.
                if (parser2 == null) {
                    synchronized (Placeholder2.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class PlaceholderBuilder extends ap_2.b_2<Placeholder2, Placeholder2.PlaceholderBuilder> implements cl_2 {
        PlaceholderBuilder() {
            super(Placeholder2.DEFAULT_INSTANCE);
        }
    }
}
