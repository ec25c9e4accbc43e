/*
 * A lite protobuf message with no fields. dynamicMethod is its only logic, turning runtime
 * operation codes into a fresh instance, a builder, an empty message description, the shared
 * default instance or a parser built once and reused.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyResponse extends GeneratedMessageLite<EmptyResponse, EmptyResponse.Builder> implements MessageLiteOrBuilder {

  private EmptyResponse() {
  }

  public static final class Builder extends GeneratedMessageLite.Builder<
      EmptyResponse, Builder> implements MessageLiteOrBuilder {


    Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  protected final java.lang.Object dynamicMethod(int method,
      java.lang.Object arg0) {
    // Codes are one-based while the cases are zero-based, so code 3 becomes case 2 and builds the
    // message info; an unmatched code throws.
    switch (method - 1) {
      case 3: { // new mutable instance
        return new EmptyResponse();
      }
      case 4: { // new builder
        return new Builder();
      }
      case 2: { // build message info
          // An empty object list matches a message that declares no fields.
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
        Parser<EmptyResponse> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EmptyResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // get memoized is-initialized
        // With no fields nothing can be missing, so the check always answers 1 and case 1 keeps
        // nothing.
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final EmptyResponse DEFAULT_INSTANCE;
  static {
    EmptyResponse defaultInstance = new EmptyResponse();


    // The local instance is registered first and only then published in DEFAULT_INSTANCE, which
    // builders wrap.
    GeneratedMessageLite.registerDefaultInstance(
        EmptyResponse.class, defaultInstance);

    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<EmptyResponse> PARSER;

}
