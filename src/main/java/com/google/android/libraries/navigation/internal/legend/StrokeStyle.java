/*
 * Holds a float width and opacity, an int cap and bit field, and six LogUtils references, in a
 * type run by one dispatch method. The six references start null and the numeric fields start at
 * zero. It keeps no per-instance initialization byte, so case 0 returns 1 for every instance. The
 * static initializer registers DEFAULT_INSTANCE, from which both the builder and the lazily made
 * parser start.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StrokeStyle extends ap_2<StrokeStyle, StrokeStyle.StrokeStyleBuilder> implements cl_2 {
    public static final StrokeStyle DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeStyle> PARSER;
    public int bitField0_;
    public float width_;
    /**
     * All six share the type LogUtils and are null until assigned, including on DEFAULT_INSTANCE.
     */
    public LogUtils color_;
    public LogUtils tintColor_;
    public LogUtils overlayColor_;
    public LogUtils shadowColor_;
    public LogUtils outlineColor_;
    public LogUtils highlightColor_;
    public int cap_;
    public float opacity_;

    static {
        ap_2.a(StrokeStyle.class, DEFAULT_INSTANCE = new StrokeStyle());
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        // Code 1 reaches case 0 and code 7 reaches case 6; codes outside that range leave the
        // switch and throw.
        switch (methodToInvoke - 1) {
            case 0: // memoized initialization state
                return (byte) 1;
            case 1:
                return null;
            case 2: { // message info
                // Ten entries, one for each instance field declared above.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new StrokeStyle();
            case 4: // new builder
                return new StrokeStyle.StrokeStyleBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (StrokeStyle.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }

    private StrokeStyle() {
    }

    public static final class StrokeStyleBuilder extends ap_2.b_2<StrokeStyle, StrokeStyle.StrokeStyleBuilder> implements cl_2 {
        StrokeStyleBuilder() {
            super(StrokeStyle.DEFAULT_INSTANCE);
        }
    }
}
