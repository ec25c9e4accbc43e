/*
 * Defines Extension, a message type built on ap_2.c_2 with a builder on ap_2.d_2 rather than the
 * bases the other types here use. Its default instance is the first argument of accountExtension
 * in AccountWrappers. Unlike those types, it keeps a byte flag that case 0 reads and case 1
 * writes.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Extensions {

    public static final class Extension extends ap_2.c_2<Extension, Extension.ExtensionBuilder> {
        private static volatile ct_2<Extension> PARSER;
        public static final Extension DEFAULT_INSTANCE = new Extension();
        /**
         * Starts at 2, a value case 1 never writes; after any case 1 call it holds 0 for a null
         * argument and 1 for anything else.
         */
        private byte memoizedIsInitialized = 2;

        static {
            ap_2.a(Extension.class, DEFAULT_INSTANCE);
        }

        private Extension() {
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // For example, a(2, null) stores 0 and returns null, while a(2, x) with a
                    // non-null x stores 1.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                    return null;
                case 2:
                    // Passes null where the other types here pass an options array.
                    return ap_2.a(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new Extension();
                case 4:
                    return new ExtensionBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (Extension.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    // Built at most once per class load, since the recheck under
                                    // the lock sees any parser another thread already stored.
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ExtensionBuilder
                extends ap_2.d_2<Extension, ExtensionBuilder> {
            ExtensionBuilder() {
                super(Extensions.Extension.DEFAULT_INSTANCE);
            }
        }
    }
}
