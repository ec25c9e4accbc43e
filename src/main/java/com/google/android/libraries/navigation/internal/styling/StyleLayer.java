/*
 * Holds a layer record with a StyleEntry header_, a String label_ and an int version_. Unlike most
 * classes here it extends ap_2.c_2, and its Builder extends ap_2.d_2; neither declares cl_2. It
 * keeps a memoized initialization byte. A later static block builds messageExtension from
 * TileSpec.defaultInstance, DEFAULT_INSTANCE twice, the number 184730974 and en_2.MESSAGE.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class StyleLayer extends
        ap_2.c_2<StyleLayer, StyleLayer.Builder> {
    private StyleLayer() {
        label_ = "";
    }

    public static final class Builder extends
            ap_2.d_2<StyleLayer, Builder> {
        Builder() {
            super(StyleLayer.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by their code.
    @Override
    protected final Object a(
            int method,
            Object obj) {
        switch (method - 1) {
        case 0:
            // Returns the stored byte, so the answer changes after code 2 runs.
            return memoizedIsInitialized;
        case 1:
            // A null obj stores 0 and any other obj stores 1, whatever it contains.
            memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
            return null;
        case 2:
            Object[] objArr = {"", "", "",};
            return a(
                    DEFAULT_INSTANCE, "", objArr);
        case 3:
            return new StyleLayer();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            ct_2 parser = PARSER;
            if (parser == null) {
                // Double-checked locking on the volatile PARSER yields one parser across threads.
                synchronized (StyleLayer.class) {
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

    public static final StyleLayer DEFAULT_INSTANCE;

    static {
        StyleLayer instance = new StyleLayer();
        DEFAULT_INSTANCE = instance;
        ap_2.a(StyleLayer.class, instance);
    }

    private static volatile ct_2<StyleLayer> PARSER;
    public static final h<TileSpec, StyleLayer> messageExtension;

    static {
        messageExtension = ap_2
                .a(TileSpec.defaultInstance,
                        DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 184730974, en_2.MESSAGE,
                        StyleLayer.class);
    }

    public StyleEntry header_;
    public String label_;
    public int version_;
    // Memoized initialization state; 2 until it has been set.
    private byte memoizedIsInitialized = 2;
}
