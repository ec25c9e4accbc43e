/*
 * Pairs an int version_ with a SimpleResponse payload_ in a type built on ap_2.c_2 that keeps a
 * per-instance memoized initialization byte. payload_ starts null and version_ starts at zero. The
 * static initializer registers DEFAULT_INSTANCE, which the builder starts from and the lazily made
 * parser wraps.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StyleReference extends ap_2.c_2<StyleReference, StyleReference.StyleReferenceBuilder> {
    public static final StyleReference DEFAULT_INSTANCE;
    private static volatile ct_2<StyleReference> PARSER;
    /**
     * The initial 2 differs from both values case 1 can store, so it marks an instance that case 1
     * has not touched.
     */
    private byte memoizedIsInitialized = 2;
    public int version_;
    public SimpleResponse payload_;

    static {
        ap_2.a(StyleReference.class, DEFAULT_INSTANCE = new StyleReference());
    }

    private StyleReference() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0: // memoized initialization state
                return this.memoizedIsInitialized;
            case 1:
                // Any non-null argument stores 1 and null stores 0, which case 0 then returns.
                this.memoizedIsInitialized = (byte) (arg != null ? 1 : 0);
                return null;
            case 2: { // message info
                // Two entries, as many as the data fields version_ and payload_.
                Object[] objects = new Object[]{"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new StyleReference();
            case 4: // new builder
                return new StyleReference.StyleReferenceBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                // The first check runs without the lock; a second check inside it keeps two racing
                // threads from each creating a parser.
                if (parser2 == null) {
                    synchronized (StyleReference.class) {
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

    public static final class StyleReferenceBuilder extends ap_2.d_2<StyleReference, StyleReference.StyleReferenceBuilder> {
        StyleReferenceBuilder() {
            super(StyleReference.DEFAULT_INSTANCE);
        }
    }
}
