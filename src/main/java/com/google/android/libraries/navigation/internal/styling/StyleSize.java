/*
 * Holds four int measures, width_, height_, margin_ and padding_, all 0 in a new instance. It
 * answers a numbered-operation switch and has a registered DEFAULT_INSTANCE and a lazily created
 * parser. It keeps no memoized state: code 1 always answers 1 and code 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StyleSize extends
        ap_2<StyleSize, StyleSize.Builder> implements
        cl_2 {
    private StyleSize() {
        width_ = 0;
        height_ = 0;
        margin_ = 0;
        padding_ = 0;
    }

    public static final class Builder extends
            ap_2.b_2<StyleSize, Builder> implements
                                             cl_2 {
        Builder() {
            super(StyleSize.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by their code.
    @Override
    protected final Object a(
            int method,
            Object obj) {
        switch (method - 1) {
        case 0:
            return ((byte) 1);
        case 1:
            return null;
        case 2:
            // Four entries, as many as the public int fields below.
            Object[] objArr = {"", "", "", "",};
            return a(
                    DEFAULT_INSTANCE, "", objArr);
        case 3:
            return new StyleSize();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            ct_2 parser = PARSER;
            if (parser == null) {
                // The class lock and second read of the volatile PARSER prevent two parsers from
                // being built by racing callers.
                synchronized (StyleSize.class) {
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

    public static final StyleSize DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE is assigned before registration, so Builder constructors and code 6
        // always get this one object.
        StyleSize instance = new StyleSize();
        DEFAULT_INSTANCE = instance;
        ap_2.a(StyleSize.class, instance);
    }

    private static volatile ct_2<StyleSize> PARSER;
    public int width_;
    public int height_;
    public int margin_;
    public int padding_;
}
