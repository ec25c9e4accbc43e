/*
 * Holds a RouteMessage, a LocationMessage and an int in an extendable message, paired with an
 * ExtendableBuilder. One default instance is created and registered at class load. dynamicMethod
 * turns op codes into memo state, message info, new instances, builders, that default instance, or
 * a parser shared across threads.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SegmentInfo extends ProtoMessage.ExtendableMessage<SegmentInfo, SegmentInfo.Builder> {
  public static final SegmentInfo defaultInstance;
  public RouteMessage segment;
  public LocationProtoHolder.LocationMessage origin;
  public int count;
  private byte memoizedIsInitialized = 2;
  private static volatile Parser2<SegmentInfo> parser;
  static {
    defaultInstance = new SegmentInfo();
    ProtoMessage.registerDefaultInstance(SegmentInfo.class, defaultInstance);
  }

  private SegmentInfo() {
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
      // Returns an instance with every field at its Java default, meaning null objects and a zero
      // count, because the private constructor sets nothing.
      case 3: return new SegmentInfo();
      case 4: return new Builder();
      case 5: return defaultInstance;
      case 6: var p = parser;
        if (p == null) {
          synchronized (SegmentInfo.class) {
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

  public static final class Builder extends ProtoMessage.ExtendableBuilder<SegmentInfo, Builder> {
    Builder() {
      super(defaultInstance);
    }
  }
}
