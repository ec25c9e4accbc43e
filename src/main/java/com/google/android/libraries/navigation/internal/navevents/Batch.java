/*
 * Defines the Batch message: a flags int plus eight lists whose elements are the nested Pin,
 * Segment2, Checkpoint and Leg messages, with Position held by Leg, Segment2 and Pin. Every type
 * answers requests through a(int, Object), keeps one default instance set up in a static
 * initializer, and builds its parser lazily under double-checked locking. Callers fill a Batch
 * through Batch.Builder, whose add methods finish a nested builder with m() and append the result
 * after the matching ensure*Mutable call.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * Pin is the element type of four lists (pins, markers, anchors, stops), Checkpoint of two
 * (distances, waypoints), and Segment2 and Leg of one each.
 */
public final class Batch extends ap_2<Batch, Batch.Builder> implements cl_2 {
  public int flags;
  public bk_2<Segment2> segments;
  public bk_2<Pin> pins;
  public bk_2<Pin> markers;
  public bk_2<Leg> legs;
  public bk_2<Checkpoint> distances;
  public bk_2<Pin> anchors;
  public bk_2<Pin> stops;
  public bk_2<Checkpoint> waypoints;

  /**
   * All eight list fields start as the same object, cx_2.a, so an in-place write to one would show
   * through all of them; the Builder add methods call the matching ensure*Mutable before each add.
   */
  private Batch() {
    cx_2 empty = cx_2.a;
    stops = empty;
    waypoints = empty;
    distances = empty;
    anchors = empty;
    pins = empty;
    segments = empty;
    markers = empty;
    legs = empty;
  }

  /**
   * Assigned only in the static block at the end of the class, after the fresh instance is passed
   * to a(Batch.class, ...); the Builder constructor and dispatch cases 2, 5 and 6 read it.
   */
  public static final Batch defaultInstance;
  /**
   * Created on the first case 6 request and reused after that; volatile, so a thread that reads a
   * non-null value also sees the fully built parser.
   */
  private static volatile ct_2<Batch> parser;

  // Message runtime dispatch: init flag, field info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int i, Object obj) {
    // The code is shifted down by one, so codes 1 to 7 select cases 0 to 6: a(7, null) reaches
    // case 6 and returns the parser, while 0 or 8 fall to default and throw; obj is ignored in
    // every case.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
      {
        // The class entries match the list fields' element types: Pin four times, Checkpoint
        // twice, Segment2 and Leg once each, the same counts as the eight bk_2 fields above, so
        // keep the array in step when those fields change.
        Object[] objArr = {
            "", "", Pin.class, "", Segment2.class,
            "", Pin.class, "", Checkpoint.class,
            "", Checkpoint.class, "", Pin.class,
            "", Pin.class, "", Leg.class
        };
        return a(defaultInstance, "", objArr);
      }
      case 3:
        // Returns a new empty instance on each call, unlike case 5, which returns the shared
        // defaultInstance.
        return new Batch();
      case 4:
        return new Batch.Builder();
      case 5:
        return defaultInstance;
      case 6:
        // The volatile field is read once into a local, and the class lock is taken only when that
        // copy is null, so threads racing here still store and return one parser.
        ct_2<Batch> parser = Batch.parser;
        if (parser == null) {
          synchronized (Batch.class) {
            // Read again under the lock because another thread may have stored a parser between
            // the first check and taking the monitor.
            parser = Batch.parser;
            if (parser == null) {
              // Built from defaultInstance, so the static initializer must have run; it is stored
              // only once construction finishes.
              parser = new ap_2.a_2<>(defaultInstance);
              Batch.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * When c() on the current list is false, the field is replaced by a(list) and later adds go to
   * that replacement; otherwise the list is kept. The seven methods below follow the same pattern,
   * each touching only its own field.
   */
  final void ensurePinsMutable() {
    bk_2<Pin> list = pins;
    if (!list.c()) {
      pins = a(list);
    }
  }

  final void ensureSegmentsMutable() {
    bk_2<Segment2> list = segments;
    if (!list.c()) {
      segments = a(list);
    }
  }

  final void ensureStopsMutable() {
    bk_2<Pin> list = stops;
    if (!list.c()) {
      stops = a(list);
    }
  }

  final void ensureWaypointsMutable() {
    bk_2<Checkpoint> list = waypoints;
    if (!list.c()) {
      waypoints = a(list);
    }
  }

  final void ensureDistancesMutable() {
    bk_2<Checkpoint> list = distances;
    if (!list.c()) {
      distances = a(list);
    }
  }

  final void ensureAnchorsMutable() {
    bk_2<Pin> list = anchors;
    if (!list.c()) {
      anchors = a(list);
    }
  }

  final void ensureMarkersMutable() {
    bk_2<Pin> list = markers;
    if (!list.c()) {
      markers = a(list);
    }
  }

  final void ensureLegsMutable() {
    bk_2<Leg> list = legs;
    if (!list.c()) {
      legs = a(list);
    }
  }

  /**
   * Holds an int index, a float distance and an int count; its case 2 array has three entries to
   * match.
   */
  public static final class Checkpoint extends ap_2<Checkpoint, Checkpoint.Builder> implements cl_2 {
    public int index;
    public float distance;
    public int count;

    private Checkpoint() {}
    /**
     * Initialized in its declaration, which runs before the static block below, so
     * a(Checkpoint.class, defaultInstance) gets a non-null instance; the other nested types follow
     * the same order.
     */
    public static final Checkpoint defaultInstance = new Checkpoint();
    private static volatile ct_2<Checkpoint> parser;

    static {
      a(Checkpoint.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
        {
          Object[] objArr = {"", "", ""};
          return a(defaultInstance, "", objArr);
        }
        case 3:
          return new Checkpoint();
        case 4:
          return new Checkpoint.Builder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Checkpoint> parser = Checkpoint.parser;
          if (parser == null) {
            synchronized (Checkpoint.class) {
              parser = Checkpoint.parser;
              if (parser == null) {
                parser = new ap_2.a_2<>(defaultInstance);
                Checkpoint.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * The package-private constructor means only code in this package, such as dispatch case 4,
     * creates one.
     */
    public static final class Builder extends ap_2.b_2<Checkpoint, Builder> implements cl_2 {
      Builder() {
        super(Checkpoint.defaultInstance);
      }
    }
  }

  public static final class Leg extends ap_2<Leg, Leg.Builder> implements cl_2 {
    public int startIndex;
    public int endIndex;
    /**
     * Left null by the private constructor until it is set.
     */
    public Position position;

    private Leg() {}
    public static final Leg defaultInstance = new Leg();
    private static volatile ct_2<Leg> parser;

    static {
      a(Leg.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
        {
          Object[] objArr = {"", "", ""};
          return a(defaultInstance, "", objArr);
        }
        case 3:
          return new Leg();
        case 4:
          return new Leg.Builder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Leg> parser = Leg.parser;
          if (parser == null) {
            synchronized (Leg.class) {
              parser = Leg.parser;
              if (parser == null) {
                parser = new ap_2.a_2<>(defaultInstance);
                Leg.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final class Builder extends ap_2.b_2<Leg, Builder> implements cl_2 {
      Builder() {
        super(Leg.defaultInstance);
      }
    }
  }

  /**
   * Its four scalar fields are reached from Leg, Segment2 and Pin through their position field;
   * the case 2 array has four entries to match.
   */
  public static final class Position extends ap_2<Position, Position.Builder> implements cl_2 {
    public float tilt;
    public float heading;
    public int flags;
    public float zoom;

    private Position() {}
    public static final Position defaultInstance = new Position();
    private static volatile ct_2<Position> parser;

    static {
      a(Position.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
        {
          Object[] objArr = {"", "", "", ""};
          return a(defaultInstance, "", objArr);
        }
        case 3:
          return new Position();
        case 4:
          return new Position.Builder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Position> parser = Position.parser;
          if (parser == null) {
            synchronized (Position.class) {
              parser = Position.parser;
              if (parser == null) {
                parser = new ap_2.a_2<>(defaultInstance);
                Position.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final class Builder extends ap_2.b_2<Position, Builder> implements cl_2 {
      Builder() {
        super(Position.defaultInstance);
      }
    }
  }

  public static final class Segment2 extends ap_2<Segment2, Segment2.Builder> implements cl_2 {
    public int index;
    public int count;
    public Position position;

    private Segment2() {}
    public static final Segment2 defaultInstance = new Segment2();
    private static volatile ct_2<Segment2> parser;

    static {
      a(Segment2.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
        {
          Object[] objArr = {"", "", ""};
          return a(defaultInstance, "", objArr);
        }
        case 3:
          return new Segment2();
        case 4:
          return new Segment2.Builder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Segment2> parser = Segment2.parser;
          if (parser == null) {
            synchronized (Segment2.class) {
              parser = Segment2.parser;
              if (parser == null) {
                parser = new ap_2.a_2<>(defaultInstance);
                Segment2.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final class Builder extends ap_2.b_2<Segment2, Builder> implements cl_2 {
      Builder() {
        super(Segment2.defaultInstance);
      }
    }
  }

  /**
   * One built Pin may go into any of Batch's four Pin lists, depending on which add method
   * receives it.
   */
  public static final class Pin extends ap_2<Pin, Pin.Builder> implements cl_2 {
    public int index;
    public int count;
    public Position position;

    private Pin() {}
    public static final Pin defaultInstance = new Pin();
    private static volatile ct_2<Pin> parser;

    static {
      a(Pin.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
        {
          Object[] objArr = {"", "", ""};
          return a(defaultInstance, "", objArr);
        }
        case 3:
          return new Pin();
        case 4:
          return new Pin.Builder();
        case 5:
          return defaultInstance;
        case 6:
          ct_2<Pin> parser = Pin.parser;
          if (parser == null) {
            synchronized (Pin.class) {
              parser = Pin.parser;
              if (parser == null) {
                parser = new ap_2.a_2<>(defaultInstance);
                Pin.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final class Builder extends ap_2.b_2<Pin, Builder> implements cl_2 {
      Builder() {
        super(Pin.defaultInstance);
      }
    }
  }

  /**
   * Each add method runs the same steps for its own list: the y()/o() check on b, the cast to
   * Batch, m() on the nested builder, a null check, the ensure call, then add; each returns this
   * so calls chain.
   */
  public static final class Builder extends ap_2.b_2<Batch, Builder> implements cl_2 {
    Builder() {
      super(Batch.defaultInstance);
    }

    public final Builder addLegs(Batch.Leg.Builder builder) {
      // o() runs only when b.y() is false, and b is read after it, so the cast below sees whatever
      // b holds once o() has finished.
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Leg leg = (Batch.Leg) builder.m();
      // getClass() is called only so a null from m() throws NullPointerException before the list
      // is touched.
      leg.getClass();
      // Must precede add, since legs may still be the cx_2.a object shared by every list field
      // since construction.
      batch.ensureLegsMutable();
      batch.legs.add(leg);
      return this;
    }

    public final Builder addStops(Batch.Pin.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Pin pin = (Batch.Pin) builder.m();
      pin.getClass();
      batch.ensureStopsMutable();
      batch.stops.add(pin);
      return this;
    }

    public final Builder addMarkers(Batch.Pin.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Pin pin = (Batch.Pin) builder.m();
      pin.getClass();
      batch.ensureMarkersMutable();
      batch.markers.add(pin);
      return this;
    }

    /**
     * distances and waypoints both take Checkpoint, so calling the wrong one of these two methods
     * files the element in the other list without any error.
     */
    public final Builder addDistances(Batch.Checkpoint.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Checkpoint checkpoint = (Batch.Checkpoint) builder.m();
      checkpoint.getClass();
      batch.ensureDistancesMutable();
      batch.distances.add(checkpoint);
      return this;
    }

    public final Builder addAnchors(Batch.Pin.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Pin pin = (Batch.Pin) builder.m();
      pin.getClass();
      batch.ensureAnchorsMutable();
      batch.anchors.add(pin);
      return this;
    }

    public final Builder addSegments(Batch.Segment2.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Segment2 segment2 = (Batch.Segment2) builder.m();
      segment2.getClass();
      batch.ensureSegmentsMutable();
      batch.segments.add(segment2);
      return this;
    }

    public final Builder addPins(Batch.Pin.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Pin pin = (Batch.Pin) builder.m();
      pin.getClass();
      batch.ensurePinsMutable();
      batch.pins.add(pin);
      return this;
    }

    public final Builder addWaypoints(Batch.Checkpoint.Builder builder) {
      if (!b.y()) {
        o();
      }
      Batch batch = (Batch) b;

      Batch.Checkpoint checkpoint = (Batch.Checkpoint) builder.m();
      checkpoint.getClass();
      batch.ensureWaypointsMutable();
      batch.waypoints.add(checkpoint);
      return this;
    }
  }

  static {
    // A blank static final may be assigned only once, so the instance is built, passed to
    // a(Batch.class, ...) and only then stored in defaultInstance.
    Batch batch = new Batch();

    a(Batch.class, batch);
    defaultInstance = batch;
  }
}
