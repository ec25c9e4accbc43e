/*
 * Defines a message carrying an int itemCount_ and a list entries_ of nested ItemEntry messages,
 * where each ItemEntry holds one ItemRef in ref_ and an int bitField0_. Both types follow one
 * pattern: a DEFAULT_INSTANCE created at class initialization and passed to ap_2.a in the static
 * block, a Builder constructed from that instance, and a dispatch method a that serves numbered
 * requests. The outer type's case 2 array also passes ItemEntry.class along with its strings.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ItemCollection extends ap_2<ItemCollection, ItemCollection.Builder> implements cl_2 {
    public static final ItemCollection DEFAULT_INSTANCE = new ItemCollection();
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<ItemCollection> PARSER;
    public int itemCount_;
    /**
     * Every instance starts with the same cx_2.a object. The cast through raw bk_2 lets it be
     * typed as a list of ItemEntry, an unchecked conversion that checks no elements at runtime.
     */
    public bk_2<ItemEntry> entries_ = (bk_2<ItemEntry>) (bk_2) cx_2.a;

    public static final class Builder extends ap_2.b_2<ItemCollection, Builder> implements cl_2 {
        Builder() {
            super(ItemCollection.DEFAULT_INSTANCE);
        }
    }

    private ItemCollection() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting 1 maps request 1 to case 0 through request 7 to case 6, and requests outside
        // 1 to 7 throw UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // Unlike ItemEntry's own case 2, this array has a third element, ItemEntry.class,
                // alongside the two strings.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemEntry.class});
            case 3:
                return new ItemCollection();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<ItemCollection> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemCollection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(ItemCollection.class, DEFAULT_INSTANCE);
    }

    public static final class ItemEntry extends ap_2<ItemEntry, ItemEntry.Builder> implements cl_2 {
        public static final ItemEntry DEFAULT_INSTANCE = new ItemEntry();
        /**
         * Same memoized byte as the outer class but kept per ItemEntry object: 2 at creation, then
         * 0 or 1 after case 1 of a, depending on whether its argument is null.
         */
        private byte memoizedIsInitialized = 2;
        private static volatile ct_2<ItemEntry> PARSER;
        public int bitField0_;
        public ItemRef ref_;

        public static final class Builder extends ap_2.b_2<ItemEntry, Builder> implements cl_2 {
            Builder() {
                super(ItemEntry.DEFAULT_INSTANCE);
            }
        }

        private ItemEntry() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new ItemEntry();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Each nested class keeps its own PARSER and locks on its own Class object, so
                    // building the ItemEntry parser never waits on the ItemCollection lock.
                    ct_2<ItemEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (ItemEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs once when ItemEntry initializes, after its DEFAULT_INSTANCE field is assigned,
            // separately from the static block of the outer class.
            ap_2.a(ItemEntry.class, DEFAULT_INSTANCE);
        }
    }
}
