/*
 * Holds one rule: a title, an int flags_, a StyleRange, a ColorScheme, a visibility flag, and a
 * Bounds and LocationHint pair from the locationhint package. It keeps a memoized initialization
 * byte. It follows the numbered-operation, registered default instance and lazy parser pattern
 * used across the package.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.locationhint.Bounds;
import com.google.android.libraries.navigation.internal.locationhint.LocationHint;

public final class StyleRule extends
        ap_2<StyleRule, StyleRule.Builder> implements
        cl_2 {
    private StyleRule() {
        title_ = "";
        // visible_ starts true, so new rules and DEFAULT_INSTANCE count as visible until it is
        // cleared; every object field except title_ starts null.
        visible_ = true;
    }

    public static final class Builder extends ap_2.b_2<StyleRule, Builder>
            implements cl_2 {
        Builder() {
            super(StyleRule.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by their code.
    @Override
    protected final Object a(
        int method,
        Object obj) {
        switch (method - 1) {
        case 0:
            // Reports the stored byte, which is 0 or 1 once code 2 has run.
            return memoizedIsInitialized;
        case 1:
            // A null obj stores 0; any other obj stores 1.
            memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
            return null;
        case 2:
            // Seven entries, as many as the public fields declared below.
            Object[] objArr = {"", "", "", "", "",
                    "", "",
            };
            return a(
                    DEFAULT_INSTANCE, "", objArr);
        case 3:
            return new StyleRule();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            ct_2 parser = PARSER;
            if (parser == null) {
                // Lock and recheck on PARSER leave exactly one parser however many threads race
                // here.
                synchronized (StyleRule.class) {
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

    public static final StyleRule DEFAULT_INSTANCE;

    static {
        StyleRule instance = new StyleRule();
        DEFAULT_INSTANCE = instance;
        ap_2.a(StyleRule.class, instance);
    }

    private static volatile ct_2<StyleRule> PARSER;
    public String title_;
    public int flags_;
    public StyleRange range_;
    public ColorScheme layout_;
    public boolean visible_;
    public Bounds primaryStyle_;
    public LocationHint secondaryStyle_;
    // Memoized initialization state; 2 until it has been set.
    private byte memoizedIsInitialized = 2;
}
