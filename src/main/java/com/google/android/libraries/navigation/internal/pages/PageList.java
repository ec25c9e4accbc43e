/*
 * Defines a lite message for a titled, versioned, timestamped list of PageItem entries, and gives
 * each message class its own builder. Both message classes build one default instance in a static
 * block, register it with ProtoMessage and seed their builders from it. dynamicMethod answers
 * runtime requests by number. By request it returns the initialization flag, message info, a new
 * instance, a builder, the default instance or a lazily made parser. PageListBuilder.addItems
 * appends an item after checking the builder's instance and calling ensureItemsMutable on the
 * list.
 */
package com.google.android.libraries.navigation.internal.pages;

import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtobufList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PageList extends ProtoMessage<PageList, PageList.PageListBuilder> implements MessageLiteOrBuilder {
    public static final PageList DEFAULT_INSTANCE;
    private static volatile Parser2<PageList> PARSER;
    public String title = "";
    public int version;
    public long timestamp;
    /**
     * Starts as the shared EMPTY_LIST, cast through a wildcard to fit the element type. Call
     * ensureItemsMutable before any add so that shared list is never written.
     */
    public ProtobufList<PageItem> items = (ProtobufList<PageItem>) (ProtobufList<?>) EmptyList.EMPTY_LIST;

    private PageList() {
    }

    static {
        PageList pageList = new PageList();
        DEFAULT_INSTANCE = pageList;
        ProtoMessage.registerDefaultInstance(PageList.class, pageList);
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object other) {
        // Shifts the request number down by one, so request 1 lands on case 0 and request 7 (the
        // parser) on case 6. A request of 0 or anything above 7 falls to the exception.
        switch (methodToInvoke - 1) {
            case 0:
                // PageList keeps no memoized flag, so it always reports 1, and the set request
                // below ignores its argument.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // PageItem.class is the one class listed, matching the element type of items.
                Object[] objects = {"", "", "", "", PageItem.class};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PageList();
            case 4:
                return new PageListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking keeps later calls lock-free. The second read under the
                // class lock stops two threads that both saw null from each making a parser.
                Parser2<PageList> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (PageList.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns at once when the list already reports modifiable, so repeated adds keep one list.
     * Otherwise it swaps the field to mutableCopyOf the current list before the caller writes to
     * it.
     */
    final void ensureItemsMutable() {
        ProtobufList<PageItem> protobufList = this.items;
        if (protobufList.isModifiable()) {
            return;
        }
        this.items = ProtoMessage.mutableCopyOf(protobufList);
    }

    /**
     * Item entry with id, name, rank, url and description. It follows the same default instance,
     * dynamicMethod and lazy parser scheme as PageList but has no repeated fields.
     */
    public static final class PageItem extends ProtoMessage<PageItem, PageItem.PageItemBuilder> implements MessageLiteOrBuilder {
        public static final PageItem DEFAULT_INSTANCE;
        private static volatile Parser2<PageItem> PARSER;
        public int id;
        public String name = "";
        public int rank;
        public String url = "";
        public String description = "";

        private PageItem() {
        }

        static {
            PageItem pageItem = new PageItem();
            DEFAULT_INSTANCE = pageItem;
            ProtoMessage.registerDefaultInstance(PageItem.class, pageItem);
        }

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object other) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"", "", "", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new PageItem();
                case 4:
                    return new PageItemBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<PageItem> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (PageItem.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class PageItemBuilder extends ProtoMessage.GeneratedBuilder<PageItem, PageItemBuilder> implements MessageLiteOrBuilder {
            PageItemBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class PageListBuilder extends ProtoMessage.GeneratedBuilder<PageList, PageListBuilder> implements MessageLiteOrBuilder {
        PageListBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Appends one item built from the given builder and returns this builder for chaining. The
         * modifiable check must come first because this.instance is read only after copyOnWrite
         * may have replaced it.
         */
        public final PageListBuilder addItems(PageItem.PageItemBuilder pageItemBuilder) {
            if (!this.instance.isModifiable()) {
                copyOnWrite();
            }
            ProtoMessage value = pageItemBuilder.buildPartial();
            PageList pageList = (PageList) this.instance;
            PageItem pageItem = (PageItem) value;
            // Throws NullPointerException if buildPartial returned null, before anything is added.
            pageItem.getClass();
            pageList.ensureItemsMutable();
            pageList.items.add(pageItem);
            return this;
        }
    }
}
