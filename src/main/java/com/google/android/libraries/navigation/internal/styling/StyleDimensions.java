/*
 * Holds three int values, minValue_, maxValue_ and step_, all 0 in a new instance, and answers
 * numbered operations from a switch. Unlike the classes whose code 1 always returns 1, it keeps
 * its initialization state in memoizedIsInitialized. Code 1 reads that byte and code 2 writes it.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StyleDimensions extends
ap_2<StyleDimensions, StyleDimensions.Builder> implements
    cl_2 {
private StyleDimensions() {
    minValue_ = 0;
    maxValue_ = 0;
    step_ = 0;
}

public static final class Builder extends
        ap_2.b_2<StyleDimensions, Builder> implements
                                             cl_2 {
    Builder() {
        super(StyleDimensions.DEFAULT_INSTANCE);
    }
}

// Generated-message operations, selected by their code.
@Override
protected final Object a(
        int method,
        Object obj) {
    switch (method - 1) {
    case 0:
        // Answers with the stored byte rather than a constant, so the result depends on whether
        // code 2 has run and with what obj.
        return memoizedIsInitialized;
    case 1:
        // Stores 0 when obj is null and 1 for any other obj; the contents of obj are never read.
        memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
        return null;
    case 2:
        Object[] objArr = {"", "", "",};
        return a(
                DEFAULT_INSTANCE, "", objArr);
    case 3:
        return new StyleDimensions();
    case 4:
        return new Builder();
    case 5:
        return DEFAULT_INSTANCE;
    case 6:
        ct_2 parser = PARSER;
        if (parser == null) {
            // Rechecking PARSER under the class lock means only the first of several racing
            // callers creates the parser.
            synchronized (StyleDimensions.class) {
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

public static final StyleDimensions DEFAULT_INSTANCE;

static {
    // DEFAULT_INSTANCE is assigned before ap_2.a sees it and before any Builder can pass it to its
    // superclass.
    StyleDimensions instance = new StyleDimensions();
    DEFAULT_INSTANCE = instance;
    ap_2.a(StyleDimensions.class, instance);
}

private static volatile ct_2<StyleDimensions> PARSER;
public int minValue_;
public int maxValue_;
public int step_;
// Memoized initialization state; 2 until it has been set.
private byte memoizedIsInitialized = 2;
}
