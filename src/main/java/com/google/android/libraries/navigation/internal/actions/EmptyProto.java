/*
 * Defines a message type with no fields on the GeneratedMessageLite runtime. One default instance
 * is built and registered when the class loads. The dispatch method a then hands the runtime that
 * instance, fresh instances, fresh builders and a parser that is created once and shared.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

/** Message without fields. */
public final class EmptyProto extends GeneratedMessageLite<EmptyProto, EmptyProto.Builder> implements MessageLiteOrBuilder {
  public static final EmptyProto DEFAULT_INSTANCE;
  private EmptyProto() {
  }

  // Handles the generated-message operation selected by methodToDispatch.
  @Override
  protected final Object a(
      int methodToDispatch, Object arg0) {
    Object defaultValuesToSet;
    // Subtracting one maps methodToDispatch 1 through 7 onto cases 0 through 6; for example 7
    // reaches case 6 and returns the parser, while 0 or 8 fall to default and throw
    // UnsupportedOperationException.
    switch (methodToDispatch - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        defaultValuesToSet = new Object[] {};
        return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
      case 3:
        return new EmptyProto();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser with double-checked locking.
          Parser<EmptyProto> localPROTOBUF_IMPLEMENTATION;
          localPROTOBUF_IMPLEMENTATION = PARSER;
          if (localPROTOBUF_IMPLEMENTATION == null) {
            synchronized (EmptyProto.class) {
              // PARSER is read again under the lock so that a thread which waited on the lock
              // reuses the parser another thread just built instead of making a second one.
              localPROTOBUF_IMPLEMENTATION = PARSER;
              if (localPROTOBUF_IMPLEMENTATION == null) {
                localPROTOBUF_IMPLEMENTATION =
                    new DefaultInstanceBasedParser<EmptyProto>(DEFAULT_INSTANCE);
                PARSER = localPROTOBUF_IMPLEMENTATION;
              }
            }
          }
          return localPROTOBUF_IMPLEMENTATION;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Volatile, so a thread that sees a non-null PARSER without taking the lock also sees a fully
   * constructed parser.
   */
  private static volatile Parser<EmptyProto> PARSER;

  /** Builder for {@link EmptyProto} */
  public static final class Builder extends GeneratedMessageLite.Builder<EmptyProto, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // DEFAULT_INSTANCE is assigned before registration, so the registered object and the field are
    // the same instance, and Builder, which passes DEFAULT_INSTANCE to its superclass, never gets
    // null.
    EmptyProto instance = new EmptyProto();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(EmptyProto.class, instance);
  }
}
