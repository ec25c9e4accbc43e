/*
 * Groups three message types built on ProtoMessage. Incident is a single report with times, place
 * strings, coordinates, waypoints and an IncidentType enum of codes; IncidentList holds a list of
 * Incident; and IncidentTimestamps holds a version, an enabled flag and a growing list of longs.
 * Each type creates and registers its own DEFAULT_INSTANCE during class initialization, seeds its
 * builder from it and serves its base class through a numbered dynamicMethod. Incident and
 * IncidentList keep a per-instance initialization byte, while IncidentTimestamps reports a
 * constant. Only IncidentTimestamps has a builder method that changes data, and it goes through
 * copyOnWrite and ensureTimestampsMutable.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.credentials.Credentials;
import com.google.android.libraries.navigation.internal.guidance2.AttributionInfo;
import com.google.android.libraries.navigation.internal.overlay.Geometry;
import com.google.android.libraries.navigation.internal.routing.Waypoint;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.EmptyLongList;
import com.google.android.libraries.navigation.internal.style.LongList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Holds nested message types only; it declares no fields or methods of its own.
 */
public final class IncidentProto {


  public static final class Incident extends
      ProtoMessage<Incident, Incident.IncidentBuilder> implements
      MessageLiteOrBuilder {
    /**
     * Every string field starts as a non-null empty string. The message-typed fields (location_,
     * the two Coordinate2 ends, the three Waypoint fields and roadSegment_) are left null until
     * set.
     */
    private Incident() {
      title_ = "";
      subtitle_ = "";
      street_ = "";
      city_ = "";
      region_ = "";
      country_ = "";
      postalCode_ = "";
      note_ = "";
      url_ = "";
    }
    /**
     * Codes are sparse: 1 to 11, then 16, 22 to 29 and 127, so gaps such as 0 or 12 to 15 have no
     * constant.
     */
    public enum IncidentType
        implements EnumLite {
      INCIDENT_ROAD_CLOSED(1),
      INCIDENT_ACCIDENT(2),
      INCIDENT_CONSTRUCTION(3),
      INCIDENT_SPEED_TRAP(4),
      INCIDENT_SPEED_CAMERA(5),
      INCIDENT_SUSPECTED_JAM(6),
      INCIDENT_SPEED_LIMIT(7),
      INCIDENT_SUSPECTED_CLOSURE(8),
      INCIDENT_LANE_CLOSURE(9),
      INCIDENT_STALLED_VEHICLE(10),
      INCIDENT_OBJECT_ON_ROAD(11),
      INCIDENT_JAM(16),
      INCIDENT_ICE(22),
      INCIDENT_SNOW(23),
      INCIDENT_FOG(24),
      INCIDENT_FLOOD(25),
      INCIDENT_CHECKPOINT(26),
      INCIDENT_RAILROAD_CROSSING(27),
      INCIDENT_TRAFFIC_LIGHT(28),
      INCIDENT_STOP_SIGN(29),
      INCIDENT_OTHER(127),
      ;
      public final int number;
      private IncidentType(int number) {
        this.number = number;
      }
      @Override
      public final int getNumber() {
        return number;
      }
      @Override
      public final String toString() {
        // Builds a debug string from the class name, the identity hash in hex, the number and the
        // name. For INCIDENT_JAM it ends in number=16 name=INCIDENT_JAM, while the hex part
        // differs per object and between runs.
        return ""
            + IncidentProto.Incident.IncidentType.class.getName()
            + "" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + number
            + " name=" + name() + "";
      }
      /**
       * Maps a number back to its constant through explicit cases. Any number without a case, for
       * example 12 or -1, yields null rather than throwing, so callers have to check for null.
       */
      public static IncidentProto.Incident.IncidentType forNumber(int number) {
        switch (number) {
          case 1: return INCIDENT_ROAD_CLOSED;
          case 2: return INCIDENT_ACCIDENT;
          case 3: return INCIDENT_CONSTRUCTION;
          case 4: return INCIDENT_SPEED_TRAP;
          case 5: return INCIDENT_SPEED_CAMERA;
          case 6: return INCIDENT_SUSPECTED_JAM;
          case 7: return INCIDENT_SPEED_LIMIT;
          case 8: return INCIDENT_SUSPECTED_CLOSURE;
          case 9: return INCIDENT_LANE_CLOSURE;
          case 10: return INCIDENT_STALLED_VEHICLE;
          case 11: return INCIDENT_OBJECT_ON_ROAD;
          case 16: return INCIDENT_JAM;
          case 22: return INCIDENT_ICE;
          case 23: return INCIDENT_SNOW;
          case 24: return INCIDENT_FOG;
          case 25: return INCIDENT_FLOOD;
          case 26: return INCIDENT_CHECKPOINT;
          case 27: return INCIDENT_RAILROAD_CROSSING;
          case 28: return INCIDENT_TRAFFIC_LIGHT;
          case 29: return INCIDENT_STOP_SIGN;
          case 127: return INCIDENT_OTHER;
          default: return null;
        }
      }
      /**
       * Returns the one shared verifier instance, which is also placed in Incident's message info
       * array.
       */
      public static EnumVerifier internalGetVerifier() {
        return IncidentTypeVerifier.INSTANCE;
      }
      private static final class IncidentTypeVerifier implements
           EnumVerifier  {
        public static final EnumVerifier INSTANCE = new IncidentTypeVerifier();
        @Override
        public final boolean isInRange(int number) {
          return IncidentProto.Incident.IncidentType.forNumber(number) != null;
        }
      }
    }


    public static final class IncidentBuilder extends
        GeneratedBuilder<
        IncidentProto.Incident, IncidentProto.Incident.IncidentBuilder>
        implements MessageLiteOrBuilder {
      IncidentBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    protected final Object dynamicMethod(
        int method,
        Object arg) {
      switch (method - 1) {
        case 0: { // get memoized is-initialized
          // Returns the stored byte, which is 2 from the field initializer until case 1 stores 0
          // or 1.
          return MEMOIZED_IS_INITIALIZED;
        }
        case 1: { // set memoized is-initialized
          // Any non-null arg records 1 and null records 0; arg is not read in any other way.
          MEMOIZED_IS_INITIALIZED = (byte) (arg == null ? (byte) 0 : (byte) 1);
          return null;
        }
        case 2: { // build message info
          // The fourth element is the IncidentType verifier rather than a string, placed among the
          // other entries in array order.
          Object[] objects = new Object[] {
            "",
            "",
            "",
            IncidentType.internalGetVerifier(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
        case 3: { // new mutable instance
          return new Incident();
        }
        case 4: { // new builder
          return new IncidentBuilder();
        }
        case 5: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 6: { // parser
          Parser2<IncidentProto.Incident> parser =
              PARSER;
          if (parser == null) {
              // Locks on Incident.class, separate from the locks the sibling types use, so each
              // nested type gets its own single parser.
              synchronized (Incident.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultParser<IncidentProto.Incident>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }



    private byte MEMOIZED_IS_INITIALIZED = 2;
    public int version;
    public long timestamp;
    public long startTime;
    public long endTime;
    /**
     * Starts at 0x7f, which is 127, the number of INCIDENT_OTHER, so
     * IncidentType.forNumber(category_) on a new instance gives INCIDENT_OTHER. The other int and
     * long fields start at 0.
     */
    public int category_ = 0x7f;
    public int confidence;
    public String title_;
    public String subtitle_;
    public String street_;
    public String city_;
    public String region_;
    public String country_;
    public String postalCode_;
    public Credentials location_;
    public Geometry.Coordinate2 startLocation_;
    public Geometry.Coordinate2 endLocation_;
    public Waypoint origin_;
    public Waypoint destination_;
    public String note_;
    public String url_;
    public AttributionInfo roadSegment_;
    public int reportCount;
    public float heading;
    public Waypoint waypoint_;
    private static volatile Parser2<Incident> PARSER;
    public static final Incident DEFAULT_INSTANCE;

    static {
      // Built during class initialization with the private constructor, so its strings are empty
      // and its message fields null.
      DEFAULT_INSTANCE = new Incident();
      ProtoMessage.registerDefaultInstance(Incident.class, DEFAULT_INSTANCE);
    }

  }


  public static final class IncidentList extends
      ProtoMessage<IncidentList, IncidentList.IncidentListBuilder> implements
      MessageLiteOrBuilder {
    private IncidentList() {
      // Every new list starts by sharing the single EmptyProtoList.INSTANCE. The cast through raw
      // ProtoList lets that instance be stored in a ProtoList<Incident> field, and the cast is
      // unchecked at runtime.
      incidents_ = (ProtoList<Incident>) (ProtoList) EmptyProtoList.INSTANCE;
    }

    public static final class IncidentListBuilder extends
        GeneratedBuilder<
        IncidentProto.IncidentList, IncidentProto.IncidentList.IncidentListBuilder>
        implements MessageLiteOrBuilder {
      IncidentListBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    protected final Object dynamicMethod(
        int method,
        Object arg) {
      switch (method - 1) {
        case 0: { // get memoized is-initialized
          return MEMOIZED_IS_INITIALIZED;
        }
        case 1: { // set memoized is-initialized
          // Same rule as Incident: null stores 0, anything else stores 1.
          MEMOIZED_IS_INITIALIZED = (byte) (arg == null ? (byte) 0 : (byte) 1);
          return null;
        }
        case 2: { // build message info
          // The array ends with Incident.class, the element type that incidents_ is declared to
          // hold.
          Object[] objects = new Object[] {
            "",
            "",
            Incident.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
        case 3: { // new mutable instance
          return new IncidentList();
        }
        case 4: { // new builder
          return new IncidentListBuilder();
        }
        case 5: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 6: { // parser
          Parser2<IncidentProto.IncidentList> parser =
              PARSER;
          if (parser == null) {
              synchronized (IncidentList.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultParser<IncidentProto.IncidentList>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }



    private byte MEMOIZED_IS_INITIALIZED = 2;
    public int version;
    public ProtoList<Incident> incidents_;
    private static volatile Parser2<IncidentList> PARSER;
    public static final IncidentList DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new IncidentList();
      ProtoMessage.registerDefaultInstance(IncidentList.class, DEFAULT_INSTANCE);
    }

  }


  public static final class IncidentTimestamps extends
      ProtoMessage<IncidentTimestamps, IncidentTimestamps.IncidentTimestampsBuilder> implements
      MessageLiteOrBuilder {
    private IncidentTimestamps() {
      // New instances share EmptyLongList.INSTANCE until ensureTimestampsMutable swaps in a copy.
      timestamps_ = EmptyLongList.INSTANCE;
    }

    public static final class IncidentTimestampsBuilder extends
        GeneratedBuilder<
        IncidentProto.IncidentTimestamps, IncidentProto.IncidentTimestamps.IncidentTimestampsBuilder>
        implements MessageLiteOrBuilder {
      IncidentTimestampsBuilder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Appends one value and returns this for chaining. The order matters: copyOnWrite runs first
       * when the held instance is not mutable, then ensureTimestampsMutable makes its list
       * modifiable, and only then is the value added. For example, addTimestamp(5).addTimestamp(9)
       * on a new builder leaves timestamps_ holding 5 and then 9.
       */
      public final IncidentProto.IncidentTimestamps.IncidentTimestampsBuilder addTimestamp(long value) {
        if (!instance.isMutable()) {
          copyOnWrite();
        }
        instance.ensureTimestampsMutable();
        instance.timestamps_.add(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        int method,
        Object arg) {
      switch (method - 1) {
        case 0: { // get memoized is-initialized
          // Reports 1 and stores nothing, unlike Incident and IncidentList, which track a byte.
          return (byte) 1;
        }
        case 1: { // set memoized is-initialized
          return null;
        }
        case 2: { // build message info
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
        case 3: { // new mutable instance
          return new IncidentTimestamps();
        }
        case 4: { // new builder
          return new IncidentTimestampsBuilder();
        }
        case 5: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 6: { // parser
          Parser2<IncidentProto.IncidentTimestamps> parser =
              PARSER;
          if (parser == null) {
              synchronized (IncidentTimestamps.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultParser<IncidentProto.IncidentTimestamps>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }




    /**
     * Reads the field once into tmp. If that list reports it is not modifiable, the field is
     * replaced with ProtoMessage.mutableCopy of it; otherwise the list is left as it is, so a call
     * on an already modifiable list does nothing.
     */
    final void ensureTimestampsMutable() {
      LongList tmp = timestamps_;
      if (!tmp.isModifiable()) {
        timestamps_ =
            ProtoMessage.mutableCopy(tmp);
      }
    }

    public int version;
    public boolean enabled;
    public LongList timestamps_;
    private static volatile Parser2<IncidentTimestamps> PARSER;
    public static final IncidentTimestamps DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new IncidentTimestamps();
      ProtoMessage.registerDefaultInstance(IncidentTimestamps.class, DEFAULT_INSTANCE);
    }

  }

}
