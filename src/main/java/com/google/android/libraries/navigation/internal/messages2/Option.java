/*
 * Groups two nested protobuf lite messages that form a two-level list: Kind holds a count and a
 * list of ItemSummary, and each ItemSummary holds a count and a list of
 * RoutingMessages.RouteRequest. Both messages work the same way: the runtime calls dynamicMethod
 * with an action code and gets the registered default, a new instance, a builder or a lazily built
 * parser. The extra class in each schema objects array tells the runtime which element type to
 * create, which is how parsing descends from Kind to ItemSummary to RouteRequest.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

/**
 * Serves only as a namespace for the two messages; it has no fields or methods of its own.
 */
public final class Option {

    public static final class ItemSummary extends GeneratedMessageLite<ItemSummary, ItemSummary.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<ItemSummary> PARSER;
        public static final ItemSummary DEFAULT_INSTANCE = new ItemSummary();
        public int count;
        /**
         * Never null after construction, because the constructor fills it with the shared empty
         * list. count is a separate int, and nothing in this class keeps it equal to the list
         * size.
         */
        public ProtobufList<RoutingMessages.RouteRequest> items;

        private ItemSummary() {
            // The double cast through raw ProtobufList lets the single shared EMPTY_LIST serve as
            // a list of any element type. New instances and default instances therefore share it
            // rather than each allocating a list.
            this.items = (ProtobufList<RoutingMessages.RouteRequest>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ItemSummary.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            // Method codes from the runtime start at 1.
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                    return null;
                case 2:
                    Object[] objectsCount = new Object[]{"", "", RoutingMessages.RouteRequest.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectsCount);
                case 3:
                    // New instances start with items on the shared empty list, not with null.
                    return new ItemSummary();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        // The lock is on ItemSummary.class, separate from Kind's, so building one
                        // message's parser does not block the other's.
                        synchronized (ItemSummary.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<ItemSummary, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Starts at 2, outside the 0 and 1 that case 1 writes, which marks that no initialization
         * result is stored yet.
         */
        private byte memoizedIsInitialized = 2;
    }

    public static final class Kind extends GeneratedMessageLite<Kind, Kind.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Kind> PARSER;
        public static final Kind DEFAULT_INSTANCE = new Kind();
        public int count;
        /**
         * Starts on the same shared empty list as ItemSummary.items; holding ItemSummary elements
         * is what makes Kind the outer level.
         */
        public ProtobufList<ItemSummary> groups;

        private Kind() {
            this.groups = (ProtobufList<ItemSummary>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Kind.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            // Method codes from the runtime start at 1.
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                    return null;
                case 2:
                    // ItemSummary.class here lets parsing a Kind build ItemSummary elements, which
                    // in turn use RouteRequest.class from their own schema.
                    Object[] objectsCount = new Object[]{"", "", ItemSummary.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectsCount);
                case 3:
                    return new Kind();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Kind.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Any action code outside 1 to 7 ends here, so an unsupported request throws
                    // rather than returning null.
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Kind, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private byte memoizedIsInitialized = 2;
    }


}
