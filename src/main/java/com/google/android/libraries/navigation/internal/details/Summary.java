/*
 * Summary is a lite message with no fields; Index2 uses it as the value type of its map. Its
 * dispatch method a answers the runtime's numbered operations with a fixed initialized flag, an
 * empty schema, new instances, builders, the shared default instance and a parser built on first
 * use. The static block registers the default instance while the class initializes, and Index2
 * reads that instance as the default value of its map entries.
 */
package com.google.android.libraries.navigation.internal.details;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Summary extends 
    GeneratedMessageLite<Summary, Summary.Builder>
    implements MessageLiteOrBuilder {
  private Summary() {
  }
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // Returns 1 for every instance.
        return (byte) 1;
      }
      case 1: {
        // The argument is ignored; nothing is stored.
        return null;
      }
      case 2: {
        // No fields, so the schema array is empty.
        final Object[] objects = new Object[0];
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new Summary();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked creation: the check inside the lock stops two first callers from each
        // building a parser.
        Parser<Summary> parser = PARSER;
        if (parser == null) {
          synchronized (Summary.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Summary>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Thrown for any operation number outside 1 to 7.
    throw new UnsupportedOperationException();
  }
  
  public static final Summary DEFAULT_INSTANCE;
  
  static {
    final Summary summary = new Summary();
    DEFAULT_INSTANCE = summary;
    // Registered only after it is stored in DEFAULT_INSTANCE, so Index2's codec never reads a null
    // here.
    registerDefaultInstance(Summary.class, summary);
  }
  
  private static volatile Parser<Summary> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Summary, Summary.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // Builders start from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
