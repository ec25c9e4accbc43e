/*
 * Defines OverlayItem and OverlayOptions messages with their builders. An OverlayItem holds a
 * label, count and index ints, a reference to an OverlayOptions and an anchor of type
 * Geometry.Point2. OverlayOptions declares no data fields, and its message info is built from an
 * empty array. Both types register a default instance when the class initializes and answer
 * requests through a dispatch method a that creates their parser on first request.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Overlay {

    public static final class OverlayItem extends GeneratedMessageLite<OverlayItem, OverlayItem.OverlayItemBuilder> implements MessageLiteOrBuilder {
        public static final OverlayItem DEFAULT_INSTANCE;
        private OverlayItem() {}

        static {
            OverlayItem defaultInstance = new OverlayItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(OverlayItem.class, defaultInstance);
        }

        /**
         * label gets an empty string from the initializer block below, while options and anchor
         * start null rather than at their types' defaults.
         */
        public String label;
        public int count;
        public int index;
        public OverlayOptions options;
        public com.google.android.libraries.navigation.internal.overlay.Geometry.Point2 anchor;
        private byte memoizedIsInitialized = 2;

        {
            label = "";
        }

        @Override
        protected final Object a(int i, Object obj) {
            // Trace: a(2, null) stores 0 and a later a(1, x) returns 0, while a(2, item) stores 1.
            // Both a(0, x) and a(8, x) throw UnsupportedOperationException.
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 3: return new OverlayItem();
                case 4: return new OverlayItemBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<OverlayItem> p = PARSER;
                    if (p == null) {
                        // The check is repeated under the class lock because another thread may
                        // have set PARSER between the first read and acquiring the lock.
                        synchronized (OverlayItem.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<OverlayItem> PARSER;

        public static final class OverlayItemBuilder extends GeneratedMessageLite.Builder<OverlayItem, OverlayItemBuilder> implements MessageLiteOrBuilder {
            OverlayItemBuilder() {
                super(OverlayItem.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Carries no data fields; its only instance state is the memoized initialization byte.
     */
    public static final class OverlayOptions extends GeneratedMessageLite<OverlayOptions, OverlayOptions.OverlayOptionsBuilder> implements MessageLiteOrBuilder {
        public static final OverlayOptions DEFAULT_INSTANCE;
        private OverlayOptions() {}

        static {
            OverlayOptions defaultInstance = new OverlayOptions();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(OverlayOptions.class, defaultInstance);
        }

        private byte memoizedIsInitialized = 2;

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                // Passes an empty entry array, consistent with the type declaring no fields.
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
                case 3: return new OverlayOptions();
                case 4: return new OverlayOptionsBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<OverlayOptions> p = PARSER;
                    if (p == null) {
                        synchronized (OverlayOptions.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                // Published through the volatile field only once fully built, so
                                // later unlocked reads see a complete parser.
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<OverlayOptions> PARSER;

        /**
         * Its constructor, like the other builders here, reads OverlayOptions.DEFAULT_INSTANCE, so
         * creating one triggers OverlayOptions class initialization first.
         */
        public static final class OverlayOptionsBuilder extends GeneratedMessageLite.Builder<OverlayOptions, OverlayOptionsBuilder> implements MessageLiteOrBuilder {
            OverlayOptionsBuilder() {
                super(OverlayOptions.DEFAULT_INSTANCE);
            }
        }
    }
}
