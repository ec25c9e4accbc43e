/*
 * Defines a field-free type that, unlike its siblings, extends ap_2.c_2, uses a builder extending
 * ap_2.d_2, and implements no cl_2. RouteLegMap reads this type's DEFAULT_INSTANCE as the value
 * template for its map entries, and that read triggers the static block here before the value is
 * used. a(int, Object) answers seven numbered requests and throws on any other number.
 */
package com.google.android.libraries.navigation.internal.agh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class GuidanceEmptyMessage extends ap_2.c_2<GuidanceEmptyMessage, GuidanceEmptyMessage.GuidanceEmptyMessageBuilder> {
    public static final GuidanceEmptyMessage DEFAULT_INSTANCE;
    private static volatile ct_2<GuidanceEmptyMessage> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;

    /**
     * Constructing a builder references DEFAULT_INSTANCE, which initializes the outer class first,
     * so the static block has always run by then.
     */
    public static final class GuidanceEmptyMessageBuilder extends ap_2.d_2<GuidanceEmptyMessage, GuidanceEmptyMessageBuilder> {
        GuidanceEmptyMessageBuilder() {
            super(GuidanceEmptyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        GuidanceEmptyMessage guidanceEmptyMessage = new GuidanceEmptyMessage();
        DEFAULT_INSTANCE = guidanceEmptyMessage;
        ap_2.a(GuidanceEmptyMessage.class, guidanceEmptyMessage);
    }

    private GuidanceEmptyMessage() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // For example, request 2 with a non-null argument stores 1, so a later request 1
                // returns 1 rather than 2; a null argument stores 0.
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new GuidanceEmptyMessage();
            case 4:
                return new GuidanceEmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The common path makes a single volatile read, and the locked recheck ensures
                // that at most one parser is ever stored in PARSER.
                ct_2<GuidanceEmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (GuidanceEmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
