/*
 * Index2 is a lite message whose one field is a map from int keys to Summary messages. Its
 * dispatch method a supplies the runtime's numbered operations, and the schema for the map is
 * built from a map-entry codec in a nested holder class. That holder is only initialized when the
 * schema is first requested, and initializing it in turn initializes Summary, because the codec
 * takes Summary.DEFAULT_INSTANCE as the default value. The default instance, builders and parser
 * follow the same pattern as the other messages.
 */
package com.google.android.libraries.navigation.internal.details;

import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Index2 extends 
    GeneratedMessageLite<Index2, Index2.Builder>
    implements MessageLiteOrBuilder {
  private Index2() {
    // Every new instance starts with the shared empty map field; the cast only fixes the generic
    // type.
    this.entries = (MapFieldLite<Integer, Summary>) MapFieldLite.EMPTY_MAP_FIELD;
  }
  public MapFieldLite<Integer, Summary> entries;
  @Override
  protected final Object a(
      int method,
      Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // Returns 1 without looking at the map contents.
        return (byte) 1;
      }
      case 1: {
        // arg0 is unused and nothing is kept.
        return null;
      }
      case 2: {
        // Two entries describe one field: the first entry, then the codec giving the key and value
        // types for the map.
        final Object[] objects = new Object[] {
          "",
          EntryDefaults.ENTRY_CODEC
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new Index2();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // On first use, racing threads recheck PARSER under the class lock, so only one parser is
        // created; later calls just read the volatile field.
        Parser<Index2> parser = PARSER;
        if (parser == null) {
          synchronized (Index2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Index2>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any number other than 1 through 7 lands here.
    throw new UnsupportedOperationException();
  }
  public static final Index2 DEFAULT_INSTANCE;
  static {
    final Index2 index = new Index2();
    DEFAULT_INSTANCE = index;
    registerDefaultInstance(Index2.class, index);
  }
  
  private static volatile Parser<Index2> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Index2, Index2.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // A builder is constructed from DEFAULT_INSTANCE, whose map is the empty one.
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * As a nested holder, this class and its codec are initialized on first access, which happens in
   * case 2, not when Index2 is loaded.
   */
  private static final class EntryDefaults {
    /**
     * Keys are INT32 with default 0 and values are MESSAGE with Summary's default instance as the
     * default.
     */
    public static final MapEntryLite<Integer, Summary> ENTRY_CODEC =
        MapEntryLite.newDefaultInstance(
            FieldType.INT32, 0,
            FieldType.MESSAGE, Summary.DEFAULT_INSTANCE
            );
  }
}
