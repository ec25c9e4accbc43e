/*
 * Declares a protobuf-lite message with an int field and a nested IntMapMessage field, and also
 * defines IntMapMessage itself, which holds an int and an int-to-int map. Each class builds and
 * registers its default instance in a static block. Each Builder starts from that instance, so the
 * default must exist before any builder is made. The library reaches instance creation, builders,
 * the default instance and the parser through dynamicMethod, which is keyed by an int code.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MapEntryLite;
import com.google.android.libraries.navigation.internal.protobuf.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements MessageLiteOrBuilder {
    public static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser<ConfigMessage> PARSER;
    public int intervalSeconds;
    public IntMapMessage intMap;

    public static final class IntMapMessage extends GeneratedMessageLite<IntMapMessage, IntMapMessage.Builder> implements MessageLiteOrBuilder {
        public static final IntMapMessage DEFAULT_INSTANCE;
        private static volatile Parser<IntMapMessage> PARSER;
        public int mapId;
        /**
         * Starts as the library's shared empty map field, so every new message points at the same
         * object until a writable map replaces it.
         */
        public MapFieldLite<Integer, Integer> values = (MapFieldLite<Integer, Integer>) MapFieldLite.EMPTY_MAP_FIELD;

        private IntMapMessage() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IntMapMessage, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(IntMapMessage.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            // Codes arrive one-based and are shifted to zero-based cases. For example, i = 7 lands
            // in case 6 and returns the parser, while i = 0 becomes -1 and throws.
            switch (i - 1) {
                case 0:
                    // Always reports the message as initialized, and case 1 ignores the value it
                    // is given, because nothing is cached here.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The map field's default entry is passed among the field objects, which tells
                    // the library the key and value types of the map.
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EntryDefaults.defaultEntry});
                case 3:
                    return new IntMapMessage();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<IntMapMessage> parser = PARSER;
                    if (parser == null) {
                        // Double-checked locking: two threads may both see null, but only the
                        // first to enter the lock builds the parser, and the second rereads PARSER
                        // inside and reuses it.
                        synchronized (IntMapMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            IntMapMessage intMapMessage = new IntMapMessage();
            DEFAULT_INSTANCE = intMapMessage;
            registerDefaultInstance(IntMapMessage.class, intMapMessage);
        }

        /**
         * Holder class whose static block runs only when defaultEntry is first read, which here
         * happens when case 2 builds the message info.
         */
        private static final class EntryDefaults {
            public static final MapEntryLite<Integer, Integer> defaultEntry;

            static {
                FieldType fieldType = FieldType.INT32;
                Integer defaultValue = 0;
                // Key and value are both INT32 with default 0, so a missing key or value in an
                // entry reads as 0.
                defaultEntry = MapEntryLite.newDefaultInstance(fieldType, defaultValue, fieldType, defaultValue);
            }
        }
    }

    private ConfigMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ConfigMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // DEFAULT_INSTANCE must be set before any Builder is created, because the Builder
        // constructor passes it to the superclass.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
