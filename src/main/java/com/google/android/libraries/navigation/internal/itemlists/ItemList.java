/*
 * Holds a list of Metrics.Sample items and ties itself to FlagMessage through a static extension
 * object built when the class loads. Builder.addItems appends items: it casts the builder's field
 * b to ItemList, rejects null, calls makeItemsMutable and then adds. The overridden a(int, Object)
 * answers numbered requests with a stored flag, new instances and builders, the shared default
 * instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.itemlists;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.stats.Metrics;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class ItemList extends ap_2<ItemList, ItemList.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<ItemList, Builder> implements cl_2 {
        Builder() {
            super(ItemList.DEFAULT_INSTANCE);
        }

        /**
         * The check on b.y() and the call to o() both run before the null check, so a null item
         * still passes through them before it fails.
         */
        public final Builder addItems(Metrics.Sample item) {
            if(!this.b.y()) {
                this.o();
            }

            ItemList message = (ItemList)this.b;
            // In Java, throw null raises a NullPointerException, so a null item never reaches the
            // list.
            if(item == null) {
                throw null;
            }

            // Each new ItemList starts with items set to the one static cx_2.a object, so this
            // call has to come before add.
            message.makeItemsMutable();
            message.items.add(item);
            return this;
        }
    }

    public static final ItemList DEFAULT_INSTANCE;
    public static final ap_2.h<FlagMessage, ItemList> extension;
    private static volatile ct_2<ItemList> parser;
    private byte memoizedInitialized;
    public bk_2<Metrics.Sample> items;

    static {
        // DEFAULT_INSTANCE is assigned first because the next two statements read it; moved below
        // them, they would receive null.
        DEFAULT_INSTANCE = new ItemList();
        ap_2.a(ItemList.class, ItemList.DEFAULT_INSTANCE);
        extension = ap_2.a(FlagMessage.DEFAULT_INSTANCE, ItemList.DEFAULT_INSTANCE, ItemList.DEFAULT_INSTANCE, null, 512761271, en_2.MESSAGE, ItemList.class);
    }

    private ItemList() {
        super();
        // The flag stays 2 only until the first case 1 request replaces it with 0 or 1.
        this.memoizedInitialized = 2;
        this.items = ((bk_2)cx_2.a);
    }

    @Override
    protected final Object a(int operation, Object argument) {
        // Requests are numbered from 1: a(1, x) reaches case 0 and a(7, x) reaches case 6, and any
        // other number throws UnsupportedOperationException.
        switch(operation - 1) {
            case 0: {
                return this.memoizedInitialized;
            }
            case 1: {
                // A null argument stores 0 and any other object stores 1; the argument itself is
                // not kept.
                byte initialized = (byte) (argument == null ? 0 : 1);
                this.memoizedInitialized = initialized;
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"", Metrics.Sample.class};
                return ap_2.a(ItemList.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ItemList();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return ItemList.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = ItemList.parser;
                if(result == null) {
                    Class lock = ItemList.class;
                    synchronized(lock) {
                        // Reading the field again under the lock means that when two threads both
                        // saw null, the second finds the first one's parser and does not build
                        // another.
                        result = ItemList.parser;
                        if(result == null) {
                            result = new ap_2.a_2(ItemList.DEFAULT_INSTANCE);
                            ItemList.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    final void makeItemsMutable() {
        // items is reassigned only when c() returns false; otherwise the current list object is
        // kept and the caller adds to it.
        if(this.items.c()) {
            return;
        }

        this.items = ap_2.a(this.items);
    }
}
