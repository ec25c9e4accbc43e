/*
 * Lite message wrapping one map from strings to uint64 values, held in a MapFieldLite. A fresh
 * message shares the empty map field. Writes go through mutableEntries, which first swaps in a
 * mutable copy, and the builder's putAllEntries first makes sure its message is mutable. Like the
 * other messages, it registers a default instance statically and builds its parser lazily.
 */
package com.google.android.libraries.navigation.internal.da;

import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

import java.util.Map;

public final class StringLongMapProtos {

  public static final class StringLongMap extends GeneratedMessageLite<
      StringLongMap, StringLongMap.StringLongMapBuilder> implements MessageLiteOrBuilder {
    /**
     * Starts on the shared empty map field instead of allocating a map per message; the unchecked
     * cast only narrows its generic type.
     */
    private StringLongMap() {
      MapFieldLite<String, Long> mapFieldLite = (MapFieldLite<String, Long>) MapFieldLite.EMPTY_MAP_FIELD;
      entries = mapFieldLite;
    }

    /**
     * As a nested holder class, the entry metadata is built on first use by the message-info
     * branch of a, not when StringLongMap loads; values are uint64 with default 0.
     */
    private static final class EntryMetadata {
      public static final MapEntryLite<String, Long> METADATA =
          MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.UINT64, 0L);
    }

    public static final StringLongMap DEFAULT_INSTANCE;
    private static volatile Parser<StringLongMap> parser = null;

    public MapFieldLite<String, Long> entries;


    public static final class StringLongMapBuilder extends GeneratedMessageLite.Builder<StringLongMap, 
        StringLongMapBuilder> implements MessageLiteOrBuilder {
      StringLongMapBuilder() {
        super(StringLongMap.DEFAULT_INSTANCE);
      }

      /**
       * Copies the builder's message first when it is not mutable, so the put does not alter a
       * shared immutable message.
       */
      public final StringLongMapBuilder putAllEntries(Map<String, Long> values) {
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        ((StringLongMap) this.instance).mutableEntries().putAll(values);
        return this;
      }

    }

    /**
     * Copy-on-write: the first write replaces a non-mutable map, such as the shared empty one,
     * with a mutable copy, and later calls reuse that copy.
     */
    final MapFieldLite<String, Long> mutableEntries() {
      MapFieldLite<String, Long> mapFieldLite = this.entries;
      if (!mapFieldLite.isMutable) {
        this.entries = mapFieldLite.mutableCopy();
      }
      return this.entries;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      Parser<StringLongMap> parser;
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;


        case 2:
          {
            // One string slot and the entry metadata that gives the key and value types.
            Object[] objects = new Object[2];
            objects[0] = "";
            objects[1] = EntryMetadata.METADATA;
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
          }


        case 3:
          return new StringLongMap();


        case 4:

          return new StringLongMapBuilder();


        case 5:
          return DEFAULT_INSTANCE;


        case 6:
          parser = StringLongMap.parser;
          if (parser == null) {

            synchronized (StringLongMap.class) {
              parser = StringLongMap.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                StringLongMap.parser = parser;
              }
            }
          }
          return parser;

        default:
            throw new UnsupportedOperationException();
      }
    }

    static {
      StringLongMap stringLongMap = new StringLongMap();
      DEFAULT_INSTANCE = stringLongMap;
      registerDefaultInstance(StringLongMap.class, stringLongMap);
    }
  }

}
