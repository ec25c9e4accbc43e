/*
 * Holds a SessionState, a RouteSegments and an int as a plain ProtoMessage. The static block
 * builds and registers the default instance before any builder or parser can use it. dynamicMethod
 * dispatches op codes to memo state, message info, fresh instances, builders, the default instance
 * and a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StepInfo extends ProtoMessage<StepInfo, StepInfo.Builder> implements MessageLiteOrBuilder {
  public static final StepInfo defaultInstance;
  public SessionState position;
  public RouteSegments details;
  public int count;
  private byte memoizedIsInitialized = 2;
  private static volatile Parser2<StepInfo> parser;
  static {
    defaultInstance = new StepInfo();
    ProtoMessage.registerDefaultInstance(StepInfo.class, defaultInstance);
  }

  private StepInfo() {
  }

  @Override
  protected final Object dynamicMethod(int op, Object a0) {
    // Cases: memoized state get/set, message info, new instance, new builder, default instance, parser.
    switch (op - 1) {
      default: throw new UnsupportedOperationException();
      case 0: return memoizedIsInitialized;
      // Stores 0 for a null a0 and 1 otherwise. The a0 object itself is not kept.
      case 1: memoizedIsInitialized = (byte) (a0 == null ? 0 : 1); return null;
      case 2: return ProtoMessage.newMessageInfo(
        defaultInstance, "", new Object[]{"", "", ""}
        );
      case 3: return new StepInfo();
      case 4: return new Builder();
      case 5: return defaultInstance;
      // Copies the volatile field into a local, so the fast path reads it only once.
      case 6: var p = parser;
        if (p == null) {
          synchronized (StepInfo.class) {
            p = parser;
            if (p == null) {
              p = new ProtoMessage.DefaultParser<>(defaultInstance);
              parser = p;
            }
          }
        }
        return p;
    }
  }

  public static final class Builder extends ProtoMessage.GeneratedBuilder<StepInfo, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(defaultInstance);
    }
  }
}
