/*
 * Holds one flag as an int id_ and a boolean enabled_, which is false in a new instance. It uses
 * the shared pattern of numbered operations, a registered DEFAULT_INSTANCE and a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StyleFlag extends
ap_2<StyleFlag, StyleFlag.Builder> implements
    cl_2 {
private StyleFlag() {
    enabled_ = false;
}

public static final class Builder extends
        ap_2.b_2<StyleFlag, Builder> implements
                                             cl_2 {
    Builder() {
        super(StyleFlag.DEFAULT_INSTANCE);
    }
}

// Generated-message operations, selected by their code.
@Override
protected final Object a(
        int method,
        Object obj) {
    // Codes 1 and 2 keep no state: code 1 always answers 1 and code 2 ignores obj.
    switch (method - 1) {
    case 0:
        return ((byte) 1);
    case 1:
        return null;
    case 2:
        // Only two entries are passed, against three in the three-field classes such as
        // StyleEntry.
        Object[] objArr = {"", "",};
        return a(
                DEFAULT_INSTANCE, "", objArr);
    case 3:
        return new StyleFlag();
    case 4:
        return new Builder();
    case 5:
        return DEFAULT_INSTANCE;
    case 6:
        ct_2 parser = PARSER;
        if (parser == null) {
            // The class lock plus the second read of the volatile PARSER stop two threads from
            // each building a parser.
            synchronized (StyleFlag.class) {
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

public static final StyleFlag DEFAULT_INSTANCE;

static {
    // The instance is stored before registration so that Builder constructors and code 6 both see
    // the same object.
    StyleFlag instance = new StyleFlag();
    DEFAULT_INSTANCE = instance;
    ap_2.a(StyleFlag.class, instance);
}

private static volatile ct_2<StyleFlag> PARSER;
public int id_;
public boolean enabled_;
}
