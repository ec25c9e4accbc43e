/*
 * Message type with an int count and a RouteRequest payload, answering the ProtoMessage base class
 * through an if-chain over op codes rather than a switch. Its static block makes and registers the
 * default instance, and the builder and the lazily created parser are both built from that
 * instance. ItemList uses this class as its element type.
 */
package com.google.android.libraries.navigation.internal.protoitems;

import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Item extends ProtoMessage<Item, Item.ItemBuilder> implements MessageLiteOrBuilder {
    public static final Item DEFAULT_INSTANCE;
    public int count_;
    public RoutingMessages.RouteRequest payload_;
    /**
     * Set to 2 by the constructor, a value the op 1 branch never writes, so op 0 can report that
     * the flag is still unset.
     */
    private byte memoizedIsInitialized;

    static {
        Item item = new Item();
        DEFAULT_INSTANCE = item;
        com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(Item.class, item);
    }

    private Item() {
        this.memoizedIsInitialized = (byte) 2;
    }

    /**
     * Subtracts 1 from i and tests op in turn. Op 0 reads the flag, and op 1 writes 1 for a
     * non-null arg or 0 for null. Op 2 builds message info from the default instance and the shown
     * descriptor objects, and ops 3 and 4 return a new Item and a new builder. Ops 5 and 6 fall
     * through to the shared return with the default instance or the parser, and anything else
     * throws. For example, i = 7 gives op 6, the parser.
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
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        } else {
            if (op == 3) {
                return new Item();
            }
            if (op == 4) {
                return new ItemBuilder();
            }
            if (op == 5) {
                result = DEFAULT_INSTANCE;
            } else if (op == 6) {
                // result is preloaded with the unlocked read, so a parser that already exists is
                // returned without locking. Otherwise the re-read under the class lock makes sure
                // only one parser is created and stored.
                Parser2<Item> currentParser = parser;
                result = currentParser;
                if (currentParser == null) {
                    synchronized (Item.class) {
                        Parser2<Item> lockedParser = parser;
                        result = lockedParser;
                        if (lockedParser == null) {
                            DefaultInstanceParser<Item> newParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
     * Volatile so that threads taking the lock-free path see a parser that was fully constructed
     * before it was assigned.
     */
    private static volatile Parser2<Item> parser;

    public static final class ItemBuilder extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<Item, ItemBuilder> implements MessageLiteOrBuilder {
        ItemBuilder() {
            super(Item.DEFAULT_INSTANCE);
        }
    }
}
