/*
 * Message type holding a repeated list of Item messages, hooked into the ProtoMessage base class
 * in the same way as Item. Its static block creates and registers the default instance, which
 * seeds the builder and the lazily made parser. Each new instance starts with the shared empty
 * list instead of allocating one.
 */
package com.google.android.libraries.navigation.internal.protoitems;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ItemList extends ProtoMessage<ItemList, ItemList.ItemListBuilder> implements MessageLiteOrBuilder {
    public static final ItemList DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    /**
     * Holds the Item elements, and begins as the shared ProtoArrayList.EMPTY.
     */
    public ProtoList<Item> items_;

    static {
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(ItemList.class, itemList);
    }

    private ItemList() {
        this.memoizedIsInitialized = (byte) 2;
        // ProtoArrayList.EMPTY is not typed for Item, so the cast goes through the raw ProtoList
        // to reach ProtoList<Item>. The cast is unchecked, so element types are not verified when
        // it runs.
        this.items_ = (ProtoList<Item>) (ProtoList) ProtoArrayList.EMPTY;
    }

    /**
     * Works on op = i - 1. Op 0 returns the flag, op 1 sets it to 1 for a non-null arg or 0 for
     * null, and op 2 builds message info. Ops 3 and 4 create a new ItemList and a new builder, op
     * 5 selects the default instance and op 6 the parser. Any other op throws
     * UnsupportedOperationException; for example, i = 8 gives op 7 and throws.
     */
    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int i, Object arg) {
        Object result;
        int op = i - 1;
        if (op == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (op == 1) {
            this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        } else if (op == 2) {
            // The descriptor array names Item.class, the element class of items_, next to the
            // string entry shown.
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Item.class});
        } else {
            if (op == 3) {
                return new ItemList();
            }
            if (op == 4) {
                return new ItemListBuilder();
            }
            if (op == 5) {
                result = DEFAULT_INSTANCE;
            } else if (op == 6) {
                // The lock-free read returns an existing parser at once. If none exists yet, the
                // class lock and the second read make sure concurrent first callers end up with
                // the same single parser.
                Parser2<ItemList> currentParser = parser;
                result = currentParser;
                if (currentParser == null) {
                    synchronized (ItemList.class) {
                        Parser2<ItemList> lockedParser = parser;
                        result = lockedParser;
                        if (lockedParser == null) {
                            DefaultInstanceParser<ItemList> newParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = newParser;
                            result = newParser;
                        }
                    }
                }
            } else {
                throw new UnsupportedOperationException();
            }
            return result;
        }
    }

    /**
     * Volatile, so a parser assigned inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    private static volatile Parser2<ItemList> parser;

    public static final class ItemListBuilder extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<ItemList, ItemListBuilder> implements MessageLiteOrBuilder {
        ItemListBuilder() {
            super(ItemList.DEFAULT_INSTANCE);
        }
    }
}
