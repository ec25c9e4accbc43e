/*
 * Holds a key and value String pair plus an int count; both strings start empty and count_ starts
 * at 0. Besides the usual operation switch, registered default instance and lazily built parser,
 * it builds messageExtension. That call passes TileQuery.defaultInstance, DEFAULT_INSTANCE twice,
 * the number 229435203 and en_2.MESSAGE to ap_2.a. StyleBundle and StyleLayer both keep a
 * StyleEntry in their header_ field.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class StyleEntry extends
        ap_2<StyleEntry, StyleEntry.Builder> implements
        cl_2 {
private StyleEntry() {
    key_ = "";
    value_ = "";
}

public static final class Builder extends
        ap_2.b_2<StyleEntry, Builder> implements
                                             cl_2 {
    Builder() {
        super(StyleEntry.DEFAULT_INSTANCE);
    }
}

// Generated-message operations, selected by their code.
@Override
protected final Object a(
        int method,
        Object obj) {
    // A method of 1 maps to case 0; anything below 1 or above 7 throws
    // UnsupportedOperationException.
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
        return new StyleEntry();
    case 4:
        return new Builder();
    case 5:
        return DEFAULT_INSTANCE;
    case 6:
        ct_2 parser = PARSER;
        if (parser == null) {
            // Lock and recheck ensure a single parser even if several threads reach this point at
            // once.
            synchronized (StyleEntry.class) {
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

public static final StyleEntry DEFAULT_INSTANCE;

static {
    StyleEntry instance = new StyleEntry();
    DEFAULT_INSTANCE = instance;
    ap_2.a(StyleEntry.class, instance);
}

private static volatile ct_2<StyleEntry> PARSER;
public static final h<TileQuery, StyleEntry> messageExtension;
public String key_;
public String value_;
public int count_;

static {
    messageExtension = ap_2
            .a(TileQuery.defaultInstance,
                    DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 229435203, en_2.MESSAGE,
                    StyleEntry.class);
}
}
