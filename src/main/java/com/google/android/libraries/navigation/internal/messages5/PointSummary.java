/*
 * Holds a RouteMessage, a LocationMessage and an int in an extendable message, so its Builder
 * extends ExtendableBuilder to match. The class registers one default instance at load time.
 * dynamicMethod then serves memo state, message info, new instances, builders, that instance, and
 * a parser that is built once and shared.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PointSummary extends ProtoMessage.ExtendableMessage<PointSummary, PointSummary.Builder> {
  public static final PointSummary defaultInstance;
  public RouteMessage point;
  public LocationProtoHolder.LocationMessage label;
  public int count;
  private byte memoizedIsInitialized = 2;
  private static volatile Parser2<PointSummary> parser;
  static {
    defaultInstance = new PointSummary();
    ProtoMessage.registerDefaultInstance(PointSummary.class, defaultInstance);
  }

  private PointSummary() {
  }

  @Override
  protected final Object dynamicMethod(int op, Object a0) {
    // Cases: memoized state get/set, message info, new instance, new builder, default instance, parser.
    switch (op - 1) {
      default: throw new UnsupportedOperationException();
      case 0: return memoizedIsInitialized;
      case 1: memoizedIsInitialized = (byte) (a0 == null ? 0 : 1); return null;
      case 2: return ProtoMessage.newMessageInfo(
        defaultInstance, "", new Object[]{"", "", ""}
        );
      case 3: return new PointSummary();
      case 4: return new Builder();
      case 5: return defaultInstance;
      // Double-checked locking: the unlocked read skips the monitor once a parser exists, and the
      // second read inside the lock stops two racing threads from each storing their own parser.
      case 6: var p = parser;
        if (p == null) {
          synchronized (PointSummary.class) {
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

  public static final class Builder extends ProtoMessage.ExtendableBuilder<PointSummary, Builder> {
    Builder() {
      super(defaultInstance);
    }
  }
}
