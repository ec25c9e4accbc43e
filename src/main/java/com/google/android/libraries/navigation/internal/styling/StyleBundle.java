/*
 * Holds a bundle record with a StyleEntry header_, a list of String tags and an int version. It
 * uses the same numbered-operation switch, registered DEFAULT_INSTANCE and lazily built parser as
 * the other classes in this package. Its second static block builds messageExtension by passing
 * ExportRequest.DEFAULT_INSTANCE, this class's DEFAULT_INSTANCE twice, the number 229260082 and
 * en_2.MESSAGE to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class StyleBundle extends
        ap_2<StyleBundle, StyleBundle.Builder> implements
        cl_2 {
    private StyleBundle() {
        // tags_ starts as cx_2.a, cast through the raw bk_2 type to fit bk_2<String>; header_
        // stays null and version_ stays 0 until set.
        tags_ = (bk_2<String>) (bk_2) cx_2.a;
    }

    public static final class Builder extends
            ap_2.b_2<StyleBundle, Builder> implements
                                                 cl_2 {
        Builder() {
            super(StyleBundle.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by their code.
    @Override
    protected final Object a(
            int method,
            Object obj) {
        // Codes 1 and 2 return the constant 1 and null, so this class keeps no memoized
        // initialization byte.
        switch (method - 1) {
        case 0:
            return ((byte) 1);
        case 1:
            return null;
        case 2:
            Object[] objArr = {"", "", "",};
            return a(
                    DEFAULT_INSTANCE, "", objArr);
        case 3:
            return new StyleBundle();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            ct_2 parser = PARSER;
            if (parser == null) {
                // The class lock plus the recheck of the volatile PARSER keep concurrent first
                // calls from creating two parsers.
                synchronized (StyleBundle.class) {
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

    public static final StyleBundle DEFAULT_INSTANCE;

    static {
        StyleBundle instance = new StyleBundle();
        DEFAULT_INSTANCE = instance;
        ap_2.a(StyleBundle.class, instance);
    }

    private static volatile ct_2<StyleBundle> PARSER;
    public static final h<ExportRequest, StyleBundle> messageExtension;

    static {
        messageExtension = ap_2
                .a(ExportRequest.DEFAULT_INSTANCE,
                        DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 229260082, en_2.MESSAGE,
                        StyleBundle.class);
    }

    public StyleEntry header_;
    public bk_2<String> tags_;
    public int version_;
}
