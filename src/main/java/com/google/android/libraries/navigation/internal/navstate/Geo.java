/*
 * Groups two protobuf-lite messages. Point2 holds flags, a timestamp and integer latitude and
 * longitude. Segment2 holds flags, a length and a nested Point2. Unlike the simplest messages,
 * both keep a memoized initialization state that dispatch reads and writes. Both also register
 * their default instance at class load and hand out a parser built once on first request. Geo
 * itself is only a container with no members.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Geo {

  public static final class Point2 extends GeneratedMessageLite<Point2, Point2.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<Point2> PARSER;
    public static final Point2 DEFAULT_INSTANCE = new Point2();
    public int flags_;
    public long timestamp_;
    public int latitude_;
    public int longitude_;
    /**
     * Memo for the runtime's initialization check: 1 means initialized, 0 means not, and any other
     * value, such as the starting 2, tells the runtime it must still compute the answer.
     */
    private byte memoizedIsInitialized = 2;

    static {
      GeneratedMessageLite.registerDefaultInstance(Point2.class, DEFAULT_INSTANCE);
    }

    private Point2() {}

    // Operations requested by the protobuf runtime, numbered from 1.
    @Override
    protected final Object dispatch(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // Returns the stored memo rather than a fixed 1, so once the runtime has recorded a
          // result it can skip repeating the check.
          return memoizedIsInitialized;
        case 1:
          // The runtime passes a non-null argument to record success and null to record failure;
          // these are stored as 1 and 0.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          Object[] objects = new Object[4];
          objects[0] = "";
          objects[1] = "";
          objects[2] = "";
          objects[3] = "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        case 3:
          return new Point2();
        case 4:
          return new Point2.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // The volatile read lets callers skip the lock after the first parser exists; the
          // re-check inside the lock keeps two threads from each publishing one.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Point2.class) {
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
        extends GeneratedMessageLite.Builder<Point2, Point2.Builder>
        implements MessageLiteOrBuilder {

      Builder() {
        super(Point2.DEFAULT_INSTANCE);
      }
    }
  }

  public static final class Segment2 extends GeneratedMessageLite<Segment2, Segment2.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<Segment2> PARSER;
    public static final Segment2 DEFAULT_INSTANCE = new Segment2();
    public int flags_;
    /**
     * Nested message reference; it is null in every new instance until a value is assigned.
     */
    public Point2 point_;
    public long length_;
    private byte memoizedIsInitialized = 2;

    static {
      GeneratedMessageLite.registerDefaultInstance(Segment2.class, DEFAULT_INSTANCE);
    }

    private Segment2() {}

    // Operations requested by the protobuf runtime, numbered from 1.
    @Override
    protected final Object dispatch(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // Same memo scheme as Point2: starts at 2 until the runtime stores 1 or 0 through case
          // 1.
          return memoizedIsInitialized;
        case 1:
          // Non-null argument means the check passed (1); null means it failed (0).
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          Object[] objects = new Object[3];
          objects[0] = "";
          objects[1] = "";
          objects[2] = "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        case 3:
          return new Segment2();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates one parser for Segment2 under the class lock and returns the cached one
          // on later calls.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Segment2.class) {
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
        extends GeneratedMessageLite.Builder<Segment2, Builder>
        implements MessageLiteOrBuilder {

      Builder() {
        super(Segment2.DEFAULT_INSTANCE);
      }
    }
  }
}
