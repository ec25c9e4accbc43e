/*
 * Holds an int count_ and two StyleDimensions references, first_ and second_, which stay null
 * until assigned. It keeps a memoized initialization byte and follows the numbered-operation,
 * registered default instance and lazy parser pattern.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StyleRange extends
ap_2<StyleRange, StyleRange.Builder> implements
    cl_2 {
private StyleRange() {
    count_ = 0;
}

public static final class Builder extends
        ap_2.b_2<StyleRange, Builder> implements
                                             cl_2 {
    Builder() {
        super(StyleRange.DEFAULT_INSTANCE);
    }
}

// Generated-message operations, selected by their code.
@Override
protected final Object a(
        int method,
        Object obj) {
    switch (method - 1) {
    case 0:
        // Reports the stored byte instead of a constant 1.
        return memoizedIsInitialized;
    case 1:
        // Writes 0 when obj is null and 1 otherwise; obj's value is not inspected.
        memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
        return null;
    case 2:
        Object[] objArr = {"", "", "",};
        return a(
                DEFAULT_INSTANCE, "", objArr);
    case 3:
        return new StyleRange();
    case 4:
        return new Builder();
    case 5:
        return DEFAULT_INSTANCE;
    case 6:
        ct_2 parser = PARSER;
        if (parser == null) {
            // Locking on the class and reading PARSER again ensure one parser even under
            // concurrent first use.
            synchronized (StyleRange.class) {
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

public static final StyleRange DEFAULT_INSTANCE;

static {
    // Setting DEFAULT_INSTANCE first lets Builder and code 6 share it.
    StyleRange instance = new StyleRange();
    DEFAULT_INSTANCE = instance;
    ap_2.a(StyleRange.class, instance);
}

private static volatile ct_2<StyleRange> PARSER;
public int count_;
public StyleDimensions first_;
public StyleDimensions second_;
// Memoized initialization state; 2 until it has been set.
private byte memoizedIsInitialized = 2;
}
