/*
 * Carries one string and thirteen int fields, one of them a bit field, in a type built on ap_2.c_2
 * rather than plain ap_2. Unlike the plain types, each instance keeps a memoized initialization
 * byte that case 0 reads back and case 1 overwrites. The static initializer registers
 * DEFAULT_INSTANCE, which the builder starts from and the lazily made parser wraps.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LabelStyle extends ap_2.c_2<LabelStyle, LabelStyle.LabelStyleBuilder> {
    public static final LabelStyle DEFAULT_INSTANCE;
    private static volatile ct_2<LabelStyle> PARSER;
    /**
     * Starts at 2, distinct from the 0 and 1 that case 1 writes, so an instance never marked by
     * case 1 can be told apart from one that was.
     */
    private byte memoizedIsInitialized = 2;
    public int bitField0_;
    /**
     * These initializers run for every instance, DEFAULT_INSTANCE and case 3 results included, so
     * a new LabelStyle starts with these three non-zero values instead of 0.
     */
    public int textGravity_ = -1;
    public int fontWeight_ = 1;
    public int shadowBlur_;
    public int borderWidth_;
    public int paddingLeft_;
    public int paddingTop_;
    public int paddingRight_;
    public int paddingBottom_;
    public int shadowOffsetX_;
    public int fontColor_ = -16777216;
    public int borderColor_;
    public int lineHeightScale_;
    public String text_ = "";

    static {
        ap_2.a(LabelStyle.class, DEFAULT_INSTANCE = new LabelStyle());
    }

    private LabelStyle() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0: // memoized initialization state
                return this.memoizedIsInitialized;
            case 1:
                // Null stores 0 and any other argument stores 1; for example, a(2, null) followed
                // by a(1, null) returns 0.
                this.memoizedIsInitialized = (byte) (arg != null ? 1 : 0);
                return null;
            case 2: { // message info
                // Fourteen entries, as many as the instance fields declared above apart from
                // memoizedIsInitialized.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new LabelStyle();
            case 4: // new builder
                return new LabelStyle.LabelStyleBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (LabelStyle.class) {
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

    public static final class LabelStyleBuilder extends ap_2.d_2<LabelStyle, LabelStyle.LabelStyleBuilder> {
        LabelStyleBuilder() {
            super(LabelStyle.DEFAULT_INSTANCE);
        }
    }
}
