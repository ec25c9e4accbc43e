/*
 * Holds client switches (an int flags field, six booleans and an int list) as a
 * protocol-buffer-lite message that answers its runtime's numbered requests through dynamicMethod.
 * The static block builds DEFAULT_INSTANCE with the private constructor and registers it. Builder
 * and the lazily created parser both start from that instance, so it has to be set before either
 * is made.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ClientOptions extends GeneratedMessageLite<ClientOptions, ClientOptions.Builder> implements MessageLiteOrBuilder {
  /** Default instance. */
  public static final ClientOptions DEFAULT_INSTANCE;
  /** Parser, lazily initialized for thread safety. */
  private static volatile Parser<ClientOptions> parser;

  public static final class Builder extends GeneratedMessageLite.Builder<ClientOptions, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public int flags;
  public boolean compressionEnabled;
  public boolean gmmServerEnabled;
  public boolean clearcutEnabled;
  public boolean dualWrite;
  public boolean cacheEnabled;
  /**
   * Starts as the shared IntArrayList.EMPTY_LIST, so a fresh instance reads an empty list, never
   * null.
   */
  public IntList items = IntArrayList.EMPTY_LIST;
  public boolean debugMode;

  private ClientOptions() {
    super();
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    // The request number is lowered by one, so 1 selects case 0, which always reports 1, and 7
    // selects the parser case; 0, 8 or any other value reaches the exception.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects
        );
      case 3:
        return new ClientOptions();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field is read once into a local, and only a null result takes the class
        // lock and re-reads it, so racing first calls store a single parser and later calls skip
        // the lock.
        Parser<ClientOptions> parser = ClientOptions.parser;
        if (parser == null) {
          synchronized (ClientOptions.class) {
            parser = ClientOptions.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              ClientOptions.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    ClientOptions obj = new ClientOptions();
    DEFAULT_INSTANCE = obj;
    GeneratedMessageLite.registerDefaultInstance(ClientOptions.class, obj);
  }
}
