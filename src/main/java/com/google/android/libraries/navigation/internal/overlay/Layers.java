/*
 * Defines LayerList, a message whose layers field is a list of Layer messages, and Tile2, a
 * standalone message with count, size, title and description. Each message type registers a
 * default instance when its class initializes, and each builder starts from its own type's
 * default. Every type answers requests through a dispatch method a that returns or stores the
 * memoized initialization byte, or returns message info, a new instance, a builder, the default or
 * a parser created once under a lock.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufList;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Layers {

    public static final class LayerList extends GeneratedMessageLite<LayerList, LayerList.LayerListBuilder> implements MessageLiteOrBuilder {
        public static final LayerList DEFAULT_INSTANCE;
        private LayerList() {}

        static {
            LayerList defaultInstance = new LayerList();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(LayerList.class, defaultInstance);
        }

        private byte memoizedIsInitialized = 2;
        /**
         * Every new LayerList starts with the same object held in cx_2.a. Passing through the raw
         * ProtobufList type is what allows the cast to ProtobufList<Layer>; being a generic cast,
         * it checks no elements at run time.
         */
        public ProtobufList<Layer> layers = (ProtobufList<Layer>) (ProtobufList) cx_2.a;

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                // Names Layer.class next to the single field entry; this is the only place the
                // message info refers to the element type of layers.
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Layer.class});
                case 3: return new LayerList();
                case 4: return new LayerListBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<LayerList> p = PARSER;
                    if (p == null) {
                        synchronized (LayerList.class) {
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

        private static volatile Parser<LayerList> PARSER;

        public static final class LayerListBuilder extends GeneratedMessageLite.Builder<LayerList, LayerListBuilder> implements MessageLiteOrBuilder {
            LayerListBuilder() {
                super(LayerList.DEFAULT_INSTANCE);
            }
        }

        public static final class Layer extends GeneratedMessageLite<Layer, Layer.LayerBuilder> implements MessageLiteOrBuilder {
            /**
             * Shadows LayerList.DEFAULT_INSTANCE inside Layer, so within this class the bare name
             * refers to the Layer default.
             */
            public static final Layer DEFAULT_INSTANCE;
            private Layer() {}

            static {
                Layer defaultInstance = new Layer();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(Layer.class, defaultInstance);
            }

            public String name;
            public int weight;
            public String label;
            public com.google.android.libraries.navigation.internal.style.ByteString data;
            public long timestamp;
            public int index;
            private byte memoizedIsInitialized = 2;

            {
                // Gives name and label an empty string and data ByteString.EMPTY, so none of these
                // three reference fields is null in a new Layer; weight, timestamp and index start
                // at 0.
                name = "";
                data = com.google.android.libraries.navigation.internal.style.ByteString.EMPTY;
                label = "";
            }

            @Override
            protected final Object a(int i, Object obj) {
                switch (i - 1) {
                    case 0: return memoizedIsInitialized;
                    case 1:
                        memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                        return null;
                    case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
                    case 3: return new Layer();
                    case 4: return new LayerBuilder();
                    case 5: return DEFAULT_INSTANCE;
                    case 6: {
                        Parser<Layer> p = PARSER;
                        if (p == null) {
                            // Locks on Layer.class, not LayerList.class, so the two types create
                            // their parsers under separate locks.
                            synchronized (Layer.class) {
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

            private static volatile Parser<Layer> PARSER;

            /**
             * Passes Layer's own default, not LayerList's, to the builder superclass.
             */
            public static final class LayerBuilder extends GeneratedMessageLite.Builder<Layer, LayerBuilder> implements MessageLiteOrBuilder {
                LayerBuilder() {
                    super(Layer.DEFAULT_INSTANCE);
                }
            }
        }
    }

    /**
     * Stands apart from LayerList and Layer: none of its fields refers to them.
     */
    public static final class Tile2 extends GeneratedMessageLite<Tile2, Tile2.TileBuilder> implements MessageLiteOrBuilder {
        public static final Tile2 DEFAULT_INSTANCE;
        private Tile2() {}

        static {
            Tile2 defaultInstance = new Tile2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Tile2.class, defaultInstance);
        }

        public int count;
        public long size;
        public String title;
        public String description;
        private byte memoizedIsInitialized = 2;

        {
            // Gives title and description non-null starting values, while count and size start at
            // 0.
            title = "";
            description = "";
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0: return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3: return new Tile2();
                case 4: return new TileBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Tile2> p = PARSER;
                    if (p == null) {
                        synchronized (Tile2.class) {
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

        private static volatile Parser<Tile2> PARSER;

        public static final class TileBuilder extends GeneratedMessageLite.Builder<Tile2, TileBuilder> implements MessageLiteOrBuilder {
            TileBuilder() {
                super(Tile2.DEFAULT_INSTANCE);
            }
        }
    }
}
