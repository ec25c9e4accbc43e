/*
 * A lite protobuf message with no fields. The runtime reaches it only through dynamicMethod, which
 * supplies new instances, builders, an empty field list, the registered default and one lazily
 * made shared parser. Because there is no state, every instance carries the same content as
 * DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Empty extends GeneratedMessageLite<Empty, Empty.Builder> implements MessageLiteOrBuilder {

  private Empty() {
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Empty, Builder> implements MessageLiteOrBuilder {
   


    Builder() {
      // Every builder starts from the registered default, so DEFAULT_INSTANCE must be assigned
      // before the first Builder is made.
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  protected final java.lang.Object dynamicMethod(int method,
      java.lang.Object arg0) {
    // Subtracting one maps runtime codes 1 through 7 onto cases 0 through 6; any other code ends
    // in the exception below.
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Empty();
      }
      case 4: { // new builder
        return new Builder();
      }
      case 2: { // build message info
          // No entries are needed, because there are no fields, enum checks or nested types to
          // describe.
          java.lang.Object[] objects = new java.lang.Object[] {
          };
          java.lang.String info =
              "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser<Empty> parser = PARSER;
        if (parser == null) {
          synchronized (Empty.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Empty>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // get memoized is-initialized
        // With no fields nothing can be missing, so the result is a fixed 1 and nothing is
        // memoized.
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Empty DEFAULT_INSTANCE;
  static {
    Empty defaultInstance = new Empty();
    
    
    GeneratedMessageLite.registerDefaultInstance(
        Empty.class, defaultInstance);

    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<Empty> PARSER;

  
}
