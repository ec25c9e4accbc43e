/*
 * Defines a message with an int itemCount_ and a list items_ whose elements are RouteOptions
 * messages. It is built on the same pattern as ItemCollection: a shared default instance, a
 * Builder seeded from it, and a dispatcher a keyed by request number.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ItemList extends ap_2<ItemList, ItemList.Builder> implements cl_2 {
    public static final ItemList DEFAULT_INSTANCE = new ItemList();
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<ItemList> PARSER;
    public int itemCount_;
    /**
     * Starts as the shared cx_2.a object, cast through raw bk_2 to a RouteOptions list; no Builder
     * method here adds to it.
     */
    public bk_2<RouteOptions> items_ = (bk_2<RouteOptions>) (bk_2) cx_2.a;

    public static final class Builder extends ap_2.b_2<ItemList, Builder> implements cl_2 {
        Builder() {
            super(ItemList.DEFAULT_INSTANCE);
        }
    }

    private ItemList() {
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
                // The array carries RouteOptions.class as its third element, the same type as the
                // elements of items_.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteOptions.class});
            case 3:
                return new ItemList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<ItemList> parser = PARSER;
                // Once PARSER is set, this check lets later calls return it without locking, so
                // only the first callers contend for the class lock.
                if (parser == null) {
                    synchronized (ItemList.class) {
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
        ap_2.a(ItemList.class, DEFAULT_INSTANCE);
    }
}
