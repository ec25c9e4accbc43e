/*
 * Holds one protobuf-lite message, Waypoint2, which mixes int counters, a nested location list
 * message, a nested Geo.Segment2, and four int fields that start at -1 instead of 0. Like the Geo
 * messages, it memoizes its initialization result through dispatch. It also registers its default
 * instance when the class loads and builds its parser lazily under the class lock.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.mapstyle.IntListHolder;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Route {

  public static final class Waypoint2 extends GeneratedMessageLite<Waypoint2, Waypoint2.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<Waypoint2> PARSER;
    public static final Waypoint2 DEFAULT_INSTANCE = new Waypoint2();
    public int bits_;
    public IntListHolder.IntListMessage location_;
    public int duration_, distance_;
    public int count_;
    public Geo.Segment2 segment_;
    private byte memoizedIsInitialized = 2;
    /**
     * These four fields start at -1 in every instance, the default one included, so a never-set
     * value reads as -1 rather than 0.
     */
    public int startIndex_ = -1;
    public int endIndex_ = -1;
    public int speed_ = -1;
    public int heading_ = -1;

    static {
      GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, DEFAULT_INSTANCE);
    }

    private Waypoint2() {}

    // Operations requested by the protobuf runtime, numbered from 1.
    @Override
    protected final Object dispatch(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // Returns the memo: 2 until the runtime stores a result, then 1 for initialized or 0 for
          // not.
          return memoizedIsInitialized;
        case 1:
          // A non-null argument records a passed check as 1; null records a failed one as 0.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          Object[] objects = new Object[10];
          objects[0] = "";
          objects[1] = "";
          objects[2] = "";
          objects[3] = "";
          objects[4] = "";
          objects[5] = "";
          objects[6] = "";
          objects[7] = "";
          objects[8] = "";
          objects[9] = "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        case 3:
          return new Waypoint2();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Double-checked locking: the volatile read skips the lock once a parser exists, and the
          // re-read under the lock keeps concurrent first calls from creating two.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Waypoint2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<Waypoint2, Waypoint2.Builder>
        implements MessageLiteOrBuilder {

      Builder() {
        super(Waypoint2.DEFAULT_INSTANCE);
      }
    }
  }

}
