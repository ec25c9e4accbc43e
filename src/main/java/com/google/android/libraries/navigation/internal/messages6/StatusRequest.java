package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.overlay.Coordinate2;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class StatusRequest extends GeneratedMessageLite<StatusRequest, StatusRequest.Builder> implements MessageLiteOrBuilder {
  /** Default instance. */
  public static final StatusRequest DEFAULT_INSTANCE;
  /** Parser, lazily initialized for thread safety. */
  private static volatile Parser<StatusRequest> parser;

  private byte memoizedIsInitialized = 2;

  public static final class Builder extends GeneratedMessageLite.Builder<StatusRequest, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public Coordinate2 payload;
  public int count;

  private StatusRequest() {
    super();
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
        return null;
      case 2:
        Object[] objects = new Object[]{
            "",
            ""
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects
        );
      case 3:
        return new StatusRequest();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<StatusRequest> parser = StatusRequest.parser;
        if (parser == null) {
          synchronized (StatusRequest.class) {
            parser = StatusRequest.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              StatusRequest.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    StatusRequest obj = new StatusRequest();
    DEFAULT_INSTANCE = obj;
    GeneratedMessageLite.registerDefaultInstance(StatusRequest.class, obj);
  }
}
