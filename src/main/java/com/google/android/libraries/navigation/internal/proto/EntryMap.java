/*
 * EntryMap is a lite protocol-buffer message that wraps one map, entries_, from String keys to
 * EmptyMessage values. CacheInfo holds an EntryMap in its entryMap_ field. The dispatch method a
 * serves the framework with one of these: a constant initialization flag, schema info that carries
 * the map's default entry from the EntryDefaults holder, a new instance or builder, the shared
 * default instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.WireFormat.FieldType;

public final class EntryMap extends GeneratedMessageLite<EntryMap, EntryMap.EntryMapBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<EntryMap> PARSER;
    public static final EntryMap DEFAULT_INSTANCE;
    /**
     * Every new instance starts out pointing at the one shared EMPTY_MAP_FIELD rather than at a
     * map of its own. Changing that object in place would change it for every instance that shares
     * it.
     */
    public MapFieldLite<String, EmptyMessage> entries_ = (MapFieldLite<String, EmptyMessage>) MapFieldLite.EMPTY_MAP_FIELD;

    private EntryMap() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
        	case 0:
        		return (byte) 1;
        	case 1:
        		return null;
        	case 2:
        		// The second slot holds the default map entry, which gives the schema the key type
        		// (strings) and the value type (EmptyMessage messages).
        		Object[] objArr = new Object[2];
        		objArr[0] = "";
        		objArr[1] = EntryDefaults.entryConverter;
        		return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        	case 3:
        		return new EntryMap();
        	case 4:
        		return new EntryMapBuilder();
        	case 5:
        		return DEFAULT_INSTANCE;
        	case 6:
        		Parser<EntryMap> parser = PARSER;
        		if (parser == null) {
        			synchronized (EntryMap.class) {
        				parser = PARSER;
        				if (parser == null) {
        					// The parser is built on the registered default instance and published
        					// through the volatile field.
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

    public static final class EntryMapBuilder extends GeneratedMessageLite.Builder<EntryMap, EntryMap.EntryMapBuilder> implements MessageLiteOrBuilder {
        EntryMapBuilder() {
            super(EntryMap.DEFAULT_INSTANCE);
        }
    }

    // Default entry describing the key and value types of entries_.
    private static final class EntryDefaults {
        /**
         * This entry sits in a nested holder class, so it is built only when EntryDefaults is
         * first touched. In this file that happens in the schema-info branch of a, which also
         * triggers EmptyMessage's class initialization at that point.
         */
        public static final MapEntryLite<String, EmptyMessage> entryConverter = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, EmptyMessage.DEFAULT_INSTANCE);
    }

    static {
        EntryMap entryMap = new EntryMap();
        DEFAULT_INSTANCE = entryMap;
        // The default instance is registered once, when the class is initialized.
        registerDefaultInstance(EntryMap.class, entryMap);
    }
}
