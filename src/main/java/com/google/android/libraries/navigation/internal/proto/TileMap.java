/*
 * TileMap is a lite protocol-buffer message that holds a bit field and a map, tiles_, from String
 * keys to EmptyOptions.EmptyMessage values; PagedResult holds one in its tileMap_ field. Its
 * dispatch method a returns a constant initialization flag and schema info that includes the map's
 * default entry from the TileDefaults holder. It also returns a new instance or builder, the
 * default instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.WireFormat.FieldType;
import com.google.android.libraries.navigation.internal.mapfields.EmptyOptions;

public final class TileMap extends GeneratedMessageLite<TileMap, TileMap.TileMapBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<TileMap> PARSER;
    public static final TileMap DEFAULT_INSTANCE;
    public int bitField0_;
    /**
     * The value type is EmptyOptions.EmptyMessage from the mapfields package, not the EmptyMessage
     * declared in this package that EntryMap uses. New instances share the one EMPTY_MAP_FIELD.
     */
    public MapFieldLite<String, EmptyOptions.EmptyMessage> tiles_ = (MapFieldLite<String, EmptyOptions.EmptyMessage>) MapFieldLite.EMPTY_MAP_FIELD;

    private TileMap() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // The flag is constant: nothing is cached, and the next branch ignores its
                // argument.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array has three slots, the last being the default map entry. Reading
                // TileDefaults here is what first builds that entry.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", TileDefaults.tileConverter});
            case 3:
                return new TileMap();
            case 4:
                return new TileMapBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TileMap> parser = PARSER;
                if (parser == null) {
                    synchronized (TileMap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is created once and published through the volatile field.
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

    public static final class TileMapBuilder extends GeneratedMessageLite.Builder<TileMap, TileMap.TileMapBuilder> implements MessageLiteOrBuilder {
        TileMapBuilder() {
            super(TileMap.DEFAULT_INSTANCE);
        }
    }

    // Default entry describing the key and value types of tiles_.
    private static final class TileDefaults {
        /**
         * The default entry has STRING keys and MESSAGE values, with EmptyOptions.EmptyMessage's
         * default instance as the default value. The holder class delays building it until first
         * use.
         */
        public static final MapEntryLite<String, EmptyOptions.EmptyMessage> tileConverter = MapEntryLite.newDefaultInstance(FieldType.STRING,
            "",
            FieldType.MESSAGE,
            EmptyOptions.EmptyMessage.DEFAULT_INSTANCE);

    }

    static {
        // The default instance is registered when the class is initialized; TileMapBuilder and the
        // parser both start from it.
        TileMap tileMap = new TileMap();
        DEFAULT_INSTANCE = tileMap;
        GeneratedMessageLite.registerDefaultInstance(TileMap.class, tileMap);
    }
}
