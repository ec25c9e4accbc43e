/*
 * Defines RouteLabelsMessage, which carries a version number and a nested LabelMap of
 * string-to-string entries. Each message class follows one scheme: a static block builds and
 * registers a default instance, and builders are seeded from it. dynamicMethod answers runtime
 * requests and makes the parser once under a class lock. LabelMap's message info passes a
 * prototype map entry with string key and value types, held in a private nested class. LabelMap's
 * entries start as the shared empty map field.
 */
package com.google.android.libraries.navigation.internal.routelabels;

import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteLabels {

    public static final class RouteLabelsMessage extends ProtoMessage<RouteLabelsMessage, RouteLabelsMessage.RouteLabelsBuilder> implements MessageLiteOrBuilder {
        public static final RouteLabelsMessage DEFAULT_INSTANCE;
        private static volatile Parser2<RouteLabelsMessage> PARSER;
        public int version;
        /**
         * No initializer, so labels is null on the default instance and on every new instance from
         * case 3 until assigned.
         */
        public LabelMap labels;

        public static final class LabelMap extends ProtoMessage<LabelMap, LabelMap.LabelMapBuilder> implements MessageLiteOrBuilder {
            public static final LabelMap DEFAULT_INSTANCE;
            private static volatile Parser2<LabelMap> PARSER;
            /**
             * Starts as the shared EMPTY_MAP_FIELD cast to String keys and values, so every fresh
             * LabelMap shares that one object.
             */
            public MapFieldLite<String, String> entries = (MapFieldLite<String, String>) MapFieldLite.EMPTY_MAP_FIELD;

            private LabelMap() {
            }

            static {
                LabelMap labelMap = new LabelMap();
                DEFAULT_INSTANCE = labelMap;
                ProtoMessage.registerDefaultInstance(LabelMap.class, labelMap);
            }

            @Override
            protected final Object dynamicMethod(int methodToInvoke, Object other) {
                // Request n goes to case n - 1, so request 3 (message info) runs case 2, the only
                // place that touches LabelMapDefaultEntry.
                switch (methodToInvoke - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        // Reading the prototype entry here is also what first loads
                        // LabelMapDefaultEntry and runs its static block.
                        Object[] objects = {"", LabelMapDefaultEntry.DEFAULT_ENTRY};
                        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    case 3:
                        return new LabelMap();
                    case 4:
                        return new LabelMapBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        // Parser built once under the LabelMap class lock. The re-read inside the
                        // lock keeps a second waiting thread from replacing it.
                        Parser2<LabelMap> parser2 = PARSER;
                        if (parser2 == null) {
                            synchronized (LabelMap.class) {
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

            public static final class LabelMapBuilder extends ProtoMessage.GeneratedBuilder<LabelMap, LabelMapBuilder> implements MessageLiteOrBuilder {
                LabelMapBuilder() {
                    super(DEFAULT_INSTANCE);
                }
            }

            /**
             * Holder class: Java initializes it only on first access, so DEFAULT_ENTRY is built
             * when LabelMap's message info is first requested rather than when LabelMap loads.
             */
            private static final class LabelMapDefaultEntry {
                public static final MapEntryLite<String, String> DEFAULT_ENTRY;

                static {
                    FieldType fieldType = FieldType.STRING;
                    // The same STRING type serves key and value, matching the String, String map
                    // field in entries.
                    DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
                }
            }
        }

        private RouteLabelsMessage() {
        }

        static {
            RouteLabelsMessage routeLabelsMessage = new RouteLabelsMessage();
            DEFAULT_INSTANCE = routeLabelsMessage;
            ProtoMessage.registerDefaultInstance(RouteLabelsMessage.class, routeLabelsMessage);
        }

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object other) {
            switch (methodToInvoke - 1) {
                case 0:
                    // No memoized flag is kept for these messages, so the read request always
                    // answers 1 and the set request does nothing.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteLabelsMessage();
                case 4:
                    return new RouteLabelsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<RouteLabelsMessage> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (RouteLabelsMessage.class) {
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

        public static final class RouteLabelsBuilder extends ProtoMessage.GeneratedBuilder<RouteLabelsMessage, RouteLabelsBuilder> implements MessageLiteOrBuilder {
            RouteLabelsBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
