/*
 * Defines a protobuf-lite message holding an int, an ExportJob reference, a repeated list of
 * strings and a string. One registered default instance is the starting point for the builder and
 * the parser. Unlike the field-less messages here, it caches its initialization check: operation 2
 * of a writes the result into memoizedIsInitialized, and operation 1 reads it back. The other
 * operations create instances and builders, return the default instance and lazily publish one
 * shared parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.styling.ExportJob;

public final class Item extends GeneratedMessageLite<Item, Item.ItemBuilder> implements MessageLiteOrBuilder {
    public static final Item DEFAULT_INSTANCE;
    private static volatile Parser<Item> PARSER;
    public int flags_;
    public ExportJob location_;
    /**
     * Starts at 2, a value operation 2 never writes, so an unset cache stays distinguishable from
     * a recorded 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every new instance shares the same empty list. The cast through the raw ProtobufList type is
     * what lets that untyped constant be assigned as a list of strings.
     */
    public ProtobufList<String> tags_ = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public String name_ = "";

    public static final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> implements MessageLiteOrBuilder {
        ItemBuilder() {
            super(Item.DEFAULT_INSTANCE);
        }
    }

    static {
        Item item = new Item();
        DEFAULT_INSTANCE = item;
        GeneratedMessageLite.registerDefaultInstance(Item.class, item);
    }

    private Item() {
    }

    // Generated-message operations, selected by a 1-based operation number.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null argument records not initialized (0), and any non-null argument records
                // initialized (1).
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] os = {"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new Item();
            case 4:
                return new ItemBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Item> parser = PARSER;
                if (parser == null) {
                    synchronized (Item.class) {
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
