/*
 * Defines a protobuf-lite message whose only data is a repeated list of Item messages, with a
 * registered default instance that its builder and parser start from. Operation 1 of a returns the
 * cached initialization byte and operation 2 overwrites it. The other operations build message
 * info, new instances, builders, the default instance and a lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class ItemList extends GeneratedMessageLite<ItemList, ItemList.ItemListBuilder> implements MessageLiteOrBuilder {
    public static final ItemList DEFAULT_INSTANCE;
    private static volatile Parser<ItemList> PARSER;
    /**
     * Begins at 2, outside the 0 and 1 written by operation 2, so the cache reads as unset until a
     * result is stored. A null argument stores 0 and a non-null one stores 1.
     */
    private byte memoizedIsInitialized = 2;
    public ProtobufList<Item> items = (ProtobufList<Item>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    public static final class ItemListBuilder extends GeneratedMessageLite.Builder<ItemList, ItemListBuilder> implements MessageLiteOrBuilder {
        ItemListBuilder() {
            super(ItemList.DEFAULT_INSTANCE);
        }
    }

    static {
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        GeneratedMessageLite.registerDefaultInstance(ItemList.class, itemList);
    }

    private ItemList() {
    }

    // Generated-message operations, selected by a 1-based operation number.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Item.class is handed to the runtime along with the field entries, which is how
                // it knows the element type of the items list.
                Object[] os = {"", Item.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new ItemList();
            case 4:
                return new ItemListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ItemList> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
