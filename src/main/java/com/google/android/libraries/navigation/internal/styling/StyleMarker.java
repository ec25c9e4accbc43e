/*
 * Declares no data fields: each instance carries only the memoized initialization byte, and code 3
 * hands ap_2.a an empty array. Its one other static member, messageExtension, is built from
 * FlagMessage.DEFAULT_INSTANCE, DEFAULT_INSTANCE twice, the number 42398195 and en_2.MESSAGE.
 * Operations follow the same numbered switch and lazy parser as the other classes.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.flag.FlagMessage;

public final class StyleMarker extends
        ap_2<StyleMarker, StyleMarker.Builder> implements
        cl_2 {
    private StyleMarker() {
    }

    public static final class Builder extends
            ap_2.b_2<StyleMarker, Builder> implements
                                                 cl_2 {
        Builder() {
            super(StyleMarker.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by their code.
    @Override
    protected final Object a(
            int method,
            Object obj) {
        switch (method - 1) {
        case 0:
            // Answers with the stored byte, so the result depends on an earlier call with code 2.
            return memoizedIsInitialized;
        case 1:
            // Stores 0 for a null obj and 1 for any other.
            memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
            return null;
        case 2:
            // An empty array is passed, as the class declares no fields.
            return a(DEFAULT_INSTANCE, "", new Object[0]);
        case 3:
            return new StyleMarker();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            ct_2 parser = PARSER;
            if (parser == null) {
                // The recheck under the class lock keeps racing first callers from creating
                // separate parsers.
                synchronized (StyleMarker.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new a_2<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final StyleMarker DEFAULT_INSTANCE;

    static {
        StyleMarker instance = new StyleMarker();
        DEFAULT_INSTANCE = instance;
        ap_2.a(StyleMarker.class, instance);
    }

    private static volatile ct_2<StyleMarker> PARSER;
    /**
     * Field initializers and static blocks run in textual order, so the block above has set
     * DEFAULT_INSTANCE before this initializer reads it.
     */
    public static final h<FlagMessage, StyleMarker> messageExtension = ap_2
            .a(FlagMessage.DEFAULT_INSTANCE,
                    DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 42398195, en_2.MESSAGE,
                    StyleMarker.class);
    // Memoized initialization state; 2 until it has been set.
    private byte memoizedIsInitialized = 2;
}
