/*
 * Collects two lists of StrokeStyle and a ba_2 value in a type run by one dispatch method. The
 * constructor seeds both lists with the one static object cx_2.a and defaultStyle_ with as_2.a. As
 * a result, none of the three fields is null on a new instance, DEFAULT_INSTANCE included. The
 * static initializer registers that default instance, from which the builder and the lazily made
 * parser start.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StyleGroup extends ap_2<StyleGroup, StyleGroup.StyleGroupBuilder> implements cl_2 {
    public static final StyleGroup DEFAULT_INSTANCE;
    private static volatile ct_2<StyleGroup> PARSER;
    public bk_2<StrokeStyle> styles_;
    public bk_2<StrokeStyle> fallbackStyles_;
    public ba_2 defaultStyle_;

    static {
        ap_2.a(StyleGroup.class, DEFAULT_INSTANCE = new StyleGroup());
    }

    private StyleGroup() {
        // In this and every other instance, both list fields begin as the very same cx_2.a
        // reference rather than as separate objects.
        cx_2 emptyList = cx_2.a;
        this.styles_ = emptyList;
        this.fallbackStyles_ = emptyList;
        this.defaultStyle_ = as_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0: // memoized initialization state
                // Fixed at 1 with no per-instance flag, so case 1 ignores its argument.
                return (byte) 1;
            case 1:
                return null;
            case 2: { // message info
                // Five entries, with StrokeStyle.class appearing twice, once for each StrokeStyle
                // list field declared above.
                Object[] objects = new Object[]{"", StrokeStyle.class, "", StrokeStyle.class, ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new StyleGroup();
            case 4: // new builder
                return new StyleGroup.StyleGroupBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (StyleGroup.class) {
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
        // Reached for any code outside 1 to 7.
        throw new UnsupportedOperationException();
    }

    public static final class StyleGroupBuilder extends ap_2.b_2<StyleGroup, StyleGroup.StyleGroupBuilder> implements cl_2 {
        StyleGroupBuilder() {
            super(StyleGroup.DEFAULT_INSTANCE);
        }
    }
}
