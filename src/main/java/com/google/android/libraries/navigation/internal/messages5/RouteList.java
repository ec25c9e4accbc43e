/*
 * Holds a header Step, a list of Steps, a list of RouteSegments and an int. It also nests Step, an
 * extendable message with its own default instance, parser and builder. RouteList and Step each
 * register their default instance when their class loads, and both answer the same numbered
 * dynamicMethod requests. An instance initializer sets both lists before any constructor body
 * runs, so the default instance and every new instance start with non-null lists.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteList extends ProtoMessage<RouteList, RouteList.Builder> implements MessageLiteOrBuilder {
  public static final RouteList defaultInstance;
  public RouteList.Step header;
  public ProtoList<RouteList.Step> steps;
  public ProtoList<RouteSegments> extras;
  public int count;
  private byte memoizedIsInitialized = 2;
  private static volatile Parser2<RouteList> parser;
  static {
    defaultInstance = new RouteList();
    ProtoMessage.registerDefaultInstance(RouteList.class, defaultInstance);
  }

  {
    // Both lists start out as the shared empty list.
    extras =
      (ProtoList) (steps =
        (ProtoList) ProtoLists.emptyList);
    }

  private RouteList() {
  }

  @Override
  protected final Object dynamicMethod(int op, Object a0) {
    // Cases: memoized state get/set, message info, new instance, new builder, default instance, parser.
    switch (op - 1) {
      default: throw new UnsupportedOperationException();
      case 0: return memoizedIsInitialized;
      case 1: memoizedIsInitialized = (byte) (a0 == null ? 0 : 1); return null;
      // Unlike the other arrays here, this one also carries RouteList.Step.class and
      // RouteSegments.class, the same classes as the element types of steps and extras.
      case 2: return ProtoMessage.newMessageInfo(
        defaultInstance, "", new Object[]{"", "", RouteList.Step.class, "", "", RouteSegments.class}
        );
      case 3: return new RouteList();
      case 4: return new Builder();
      case 5: return defaultInstance;
      case 6: var p = parser;
        if (p == null) {
          synchronized (RouteList.class) {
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

  /**
   * Step is its own message class, with a separately registered default instance and parser. Its
   * static block runs on Step's first active use, not when RouteList loads.
   */
  public static final class Step extends ProtoMessage.ExtendableMessage<Step, Step.Builder> {
    public static final Step defaultInstance;
    public LocationProtoHolder.LocationMessage destination;
    public RouteMessage origin;
    public int count;
    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<Step> parser;
    static {
      defaultInstance = new Step();
      ProtoMessage.registerDefaultInstance(Step.class, defaultInstance);
    }

    private Step() {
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
        case 3: return new Step();
        case 4: return new Builder();
        case 5: return defaultInstance;
        case 6: var p = parser;
          if (p == null) {
            // Locks on Step.class rather than RouteList.class, so the two parsers are built under
            // separate monitors.
            synchronized (Step.class) {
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

    public static final class Builder extends ProtoMessage.ExtendableBuilder<Step, Builder> {
      Builder() {
        super(defaultInstance);
      }
    }
  }

  /**
   * Builds RouteList itself. Step messages use Step.Builder instead, which extends
   * ExtendableBuilder to match Step's extendable base.
   */
  public static final class Builder extends ProtoMessage.GeneratedBuilder<RouteList, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(defaultInstance);
    }
  }
}
