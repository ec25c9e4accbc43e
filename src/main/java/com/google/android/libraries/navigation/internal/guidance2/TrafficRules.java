/*
 * Describes a traffic rule as a message with names and ids, several repeated lists, start and end
 * times, and nested messages such as TimeWindow and Extras. Like the other messages here, it keeps
 * one static default instance and answers operations through a(int, Object). It also stores a
 * memoized byte that operation 2 writes and operation 1 reads back. TrafficRulesBuilder edits the
 * message held in b. Each of its list mutators first runs the y()/o() step, then the matching
 * ensure…IsMutable method, then the list change. PlateRestriction numbers its constants 0 through
 * 18, and its verifier is among the objects handed over in case 2.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.a_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.details.Detail;
import com.google.android.libraries.navigation.internal.geo.Geometry;

public final class TrafficRules extends ap_2<TrafficRules, TrafficRules.TrafficRulesBuilder> implements cl_2 {
  public static final TrafficRules defaultInstance;
  public int bitField0;
  /**
   * name and id start as empty strings and count starts at 1; the other ints and booleans start at
   * 0 and false.
   */
  public String name = "";
  public String id = "";
  public int kind;
  public bk_2<RouteSteps> stops_;
  /**
   * Message-typed fields such as vehicle, penalty, schedule, plate, zone, metadata, geometry,
   * extrasInfo and extras are never set by the constructor and start null.
   */
  public RouteOrigin vehicle;
  public bk_2<AudioOutput> limits_;
  public bk_2<String> tags_;
  public int count = 1;
  public boolean enforced;
  public int priority;
  public boolean exempt;
  public String label;
  public AlertSettings penalty;
  public AudioOutput schedule;
  public StopPair plate;
  public int version;
  public int rank;
  public LaneDetails zone;
  /**
   * windows holds BadgeInfo messages and is a different list from timeWindows, which holds
   * TimeWindow messages; addAllWindows fills timeWindows.
   */
  public bk_2<BadgeInfo> windows;
  public bk_2<TrafficRules.TimeWindow> timeWindows;
  public q_2 startTime;
  public q_2 endTime;
  public ExpenseInfo metadata;
  public Geometry geometry;
  public TrafficRules.Extras extrasInfo;
  public CueBatch extras;
  public String description;
  
  /**
   * Starts at 2 and becomes 0 or 1 only when operation 2 runs; operation 1 returns whatever it
   * holds at that moment.
   */
  private byte memoizedIsInitialized = 2;
  
  private static volatile ct_2<TrafficRules> PARSER;
  
  static {
    defaultInstance = new TrafficRules();
    ap_2.a(TrafficRules.class, defaultInstance);
  }
  
  private TrafficRules() {
    // One shared cx_2.a list fills all five repeated fields, so stops_, limits_, tags_, windows
    // and timeWindows start as the same object; the ensure…IsMutable methods replace a field's
    // list with the one ap_2.a returns before it is changed.
    cx_2 emptyList = cx_2.a;
    stops_ = emptyList;
    limits_ = emptyList;
    tags_ = emptyList;
    label = "";
    // The chained assignment leaves both times holding the same q_2.a value.
    endTime = startTime = q_2.a;
    windows = emptyList;
    timeWindows = emptyList;
    description = "";
  }
  
  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    // Case labels are out of order, but matching is by value, so case 0 still serves operation 1;
    // anything outside 1..7 reaches default.
    switch (operation - 1) {
      case 1:
        // Operation 2 stores 1 for a non-null argument and 0 for null; later calls to operation 1
        // return that byte, or 2 if nothing was stored yet.
        byte b = (byte)(argument == null ? 0 : 1);
        memoizedIsInitialized = b;
        return null;
      case 2:
        {
          // Entries include the classes of RouteSteps, BadgeInfo, AudioOutput and TimeWindow and
          // the verifiers for PlateRestriction and RouteProgress.ProgressMode, at fixed slots
          // among empty strings; the array is rebuilt on every call.
          Object[] objects = {"", "", "", "", RouteSteps.class, "", "", "", "", "", "", "", "", "", "",
                  "", "", "", "", BadgeInfo.class, "", TrafficRules.PlateRestriction.verifier(), "", "", RouteProgress.ProgressMode.verifier(), "", "", "",
                  "", AudioOutput.class, "", TrafficRules.TimeWindow.class, "", ""};
          return ap_2.a(defaultInstance, "", objects);
        }
      case 3:
        return new TrafficRules();
      case 4:
        return new TrafficRules.TrafficRulesBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          // Same double-checked creation as the other parsers: one unlocked read, then a locked
          // re-read, so at most one parser is stored.
          ct_2<TrafficRules> localParser = PARSER;
          if (localParser == null) {
            synchronized (TrafficRules.class) {
              localParser = PARSER;
              if (localParser == null) {
                localParser = new ap_2.a_2<TrafficRules>(defaultInstance);
                PARSER = localParser;
              }
            }
          }
          return localParser;
        }
      case 0:
        return memoizedIsInitialized;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  /**
   * When c() is false, limits_ is replaced by the list ap_2.a returns for it; when c() is true,
   * the list is kept as is.
   */
  final void ensureLimitsIsMutable() {
    bk_2<AudioOutput> localList = limits_;
    if (!localList.c()) {
      limits_ = ap_2.a(localList);
    }
  }
  
  /**
   * Same check as for limits_, applied to timeWindows; addAllWindows calls it right before adding.
   */
  final void ensureTimeWindowsIsMutable() {
    bk_2<TrafficRules.TimeWindow> localList = timeWindows;
    if (!localList.c()) {
      timeWindows = ap_2.a(localList);
    }
  }
  
  /**
   * Same check for stops_; every add, set and remove on stops in the builder calls it first.
   */
  final void ensureStopsIsMutable() {
    bk_2<RouteSteps> localList = stops_;
    if (!localList.c()) {
      stops_ = ap_2.a(localList);
    }
  }
  
  public static final class TrafficRulesBuilder extends ap_2.b_2<TrafficRules, TrafficRules.TrafficRulesBuilder> implements cl_2 {
    TrafficRulesBuilder() {
      super(TrafficRules.defaultInstance);
    }
    
    /**
     * Reads b directly, with no y()/o() step, since nothing is changed.
     */
    public final RouteSteps getStop(int index) {
      TrafficRules localTrafficRules = (TrafficRules)this.b;
      return localTrafficRules.stops_.get(index);
    }
    
    /**
     * Despite the name, values go into timeWindows, not the BadgeInfo list named windows.
     */
    public final TrafficRules.TrafficRulesBuilder addAllWindows(Iterable<? extends TrafficRules.TimeWindow> values) {
      boolean bool = this.b.y();
      if (!bool) {
        o();
      }
      // b is cast only after the y()/o() step, so the message used is whatever b holds once o()
      // has run.
      TrafficRules message = (TrafficRules)this.b;
      message.ensureTimeWindowsIsMutable();
      a_2.a(values, message.timeWindows);
      return this;
    }
    
    /**
     * Appends AudioOutput values to limits_; ensureLimitsIsMutable runs before a_2.a, so a_2.a
     * receives limits_ after any replacement.
     */
    public final TrafficRules.TrafficRulesBuilder addAllLimits(Iterable<? extends AudioOutput> values) {
      boolean bool = this.b.y();
      if (!bool) {
        o();
      }
      TrafficRules message = (TrafficRules)this.b;
      message.ensureLimitsIsMutable();
      a_2.a(values, message.limits_);
      return this;
    }
    
    // Always removes the first stop; the index is not used.
    public final TrafficRules.TrafficRulesBuilder removeStop(int index) {
      boolean bool = this.b.y();
      if (!bool) {
        o();
      }
      TrafficRules message = (TrafficRules)this.b;
      message.ensureStopsIsMutable();
      // For stops [s0, s1, s2], removeStop(2) leaves [s1, s2].
      message.stops_.remove(0);
      return this;
    }
    
    public final TrafficRules.TrafficRulesBuilder addStop(RouteSteps.RouteStepsBuilder builder) {
      boolean bool = this.b.y();
      if (!bool) {
        o();
      }
      TrafficRules message = (TrafficRules)this.b;
      // The result of builder.m() is cast to a stop; getClass() throws NullPointerException on
      // null before stops_ is touched.
      RouteSteps stop = (RouteSteps)builder.m();
      stop.getClass();
      message.ensureStopsIsMutable();
      message.stops_.add(stop);
      return this;
    }
    
    public final TrafficRules.TrafficRulesBuilder addStop(RouteSteps stop) {
      boolean bool = this.b.y();
      if (!bool) {
        o();
      }
      TrafficRules message = (TrafficRules)this.b;
      // The getClass() call is a null check: a null stop throws before ensureStopsIsMutable,
      // leaving stops_ as it was.
      stop.getClass();
      message.ensureStopsIsMutable();
      message.stops_.add(stop);
      return this;
    }
    
    public final TrafficRules.TrafficRulesBuilder setStop(int index, RouteSteps.RouteStepsBuilder builder) {
      boolean bool = b.y();
      if (!bool) {
        o();
      }
      TrafficRules message = (TrafficRules)b;
      RouteSteps stop = (RouteSteps)builder.m();
      stop.getClass();
      message.ensureStopsIsMutable();
      // Overwrites the element at index rather than inserting a new one.
      message.stops_.set(index, stop);
      return this;
    }
    
    public final TrafficRules.TrafficRulesBuilder setStop(int index, RouteSteps stop) {
      boolean bool = b.y();
      if (!bool) {
        o();
      }
      TrafficRules message = (TrafficRules)b;
      stop.getClass();
      message.ensureStopsIsMutable();
      message.stops_.set(index, stop);
      return this;
    }
  }
  
  /**
   * Three scalar fields, startHour, endHour and overnight, all starting at 0 or false.
   */
  public static final class TimeWindow extends ap_2<TrafficRules.TimeWindow, TrafficRules.TimeWindow.TimeWindowBuilder> implements cl_2 {
    public static final TrafficRules.TimeWindow DEFAULT_INSTANCE;
    public int endHour;
    public boolean overnight;
    public int startHour;
    
    private static volatile ct_2<TimeWindow> PARSER;
    
    static {
      DEFAULT_INSTANCE = new TrafficRules.TimeWindow();
      ap_2.a(TrafficRules.TimeWindow.class, DEFAULT_INSTANCE);
    }
    
    @Override
    protected final Object a(int operation, Object argument) {
      switch (operation - 1) {
        case 0:
          // No memoized byte here: operation 1 always returns 1, and operation 2 ignores its
          // argument.
          return Byte.valueOf((byte)1);
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"", "", ""};
            return ap_2.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new TimeWindow();
        case 4:
          return new TrafficRules.TimeWindow.TimeWindowBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            ct_2<TimeWindow> parser = PARSER;
            if (parser == null) {
              synchronized (TimeWindow.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<TimeWindow>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
      }
      throw new UnsupportedOperationException();
    }
    
    private TimeWindow() {}
    
    public static final class TimeWindowBuilder extends ap_2.b_2<TrafficRules.TimeWindow, TrafficRules.TimeWindow.TimeWindowBuilder> implements cl_2 {
      TimeWindowBuilder() {
        super(TrafficRules.TimeWindow.DEFAULT_INSTANCE);
      }
    }
  }
  
  /**
   * Numbers run from 0 to 18 with no gaps, in declaration order, so fromNumber accepts exactly
   * that range.
   */
  public enum PlateRestriction implements aw_2 {
    UNKNOWN_LICENSE_PLATE_RESTRICTION(0),
    NONE(1),
    EVEN_ONLY(2),
    ODD_ONLY(3),
    RODIZIO_1_2(4),
    RODIZIO_3_4(5),
    RODIZIO_5_6(6),
    RODIZIO_7_8(7),
    RODIZIO_9_0(8),
    MANILA_1_2(9),
    MANILA_3_4(10),
    MANILA_5_6(11),
    MANILA_7_8(12),
    MANILA_9_0(13),
    SANTIAGO_4_5(14),
    SANTIAGO_6_7(15),
    SANTIAGO_8_9(16),
    SANTIAGO_0_1(17),
    SANTIAGO_2_3(18);
    
    private final int number;
    
    PlateRestriction(int number) {
      this.number = number;
    }
    
    @Override
    public final int a() {
      return number;
    }
    
    @Override
    public final String toString() {
      return "" + PlateRestriction.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + "";
    }
    
    /**
     * default is listed first but only catches numbers no case names; for example, 10 gives
     * MANILA_3_4, while 19 or -1 give null.
     */
    public static PlateRestriction fromNumber(int number) {
      PlateRestriction localPlateRestriction;
      switch (number) {
        default:
          localPlateRestriction = null;
          break;
        case 0:
          localPlateRestriction = UNKNOWN_LICENSE_PLATE_RESTRICTION;
          break;
        case 1:
          localPlateRestriction = NONE;
          break;
        case 2:
          localPlateRestriction = EVEN_ONLY;
          break;
        case 3:
          localPlateRestriction = ODD_ONLY;
          break;
        case 4:
          localPlateRestriction = RODIZIO_1_2;
          break;
        case 5:
          localPlateRestriction = RODIZIO_3_4;
          break;
        case 6:
          localPlateRestriction = RODIZIO_5_6;
          break;
        case 7:
          localPlateRestriction = RODIZIO_7_8;
          break;
        case 8:
          localPlateRestriction = RODIZIO_9_0;
          break;
        case 9:
          localPlateRestriction = MANILA_1_2;
          break;
        case 10:
          localPlateRestriction = MANILA_3_4;
          break;
        case 11:
          localPlateRestriction = MANILA_5_6;
          break;
        case 12:
          localPlateRestriction = MANILA_7_8;
          break;
        case 13:
          localPlateRestriction = MANILA_9_0;
          break;
        case 14:
          localPlateRestriction = SANTIAGO_4_5;
          break;
        case 15:
          localPlateRestriction = SANTIAGO_6_7;
          break;
        case 16:
          localPlateRestriction = SANTIAGO_8_9;
          break;
        case 17:
          localPlateRestriction = SANTIAGO_0_1;
          break;
        case 18:
          // The last case needs no break because nothing follows it inside the switch.
          localPlateRestriction = SANTIAGO_2_3;
        }
      return localPlateRestriction;
    }
    
    /**
     * The returned verifier checks fromNumber(number) != null, so it accepts 0 through 18.
     */
    public static ay_2 verifier() {
      return PlateRestrictionVerifier.INSTANCE;
    }
    
  }
  
  /**
   * Holds a single detail field and, like TrafficRules, a memoized byte starting at 2 that
   * operation 2 sets and operation 1 returns.
   */
  public static final class Extras extends ap_2<TrafficRules.Extras, TrafficRules.Extras.ExtrasBuilder> implements cl_2 {
    public static final TrafficRules.Extras DEFAULT_INSTANCE;
    public int bitField0;
    public Detail detail;
    private byte memoizedIsInitialized = 2;
    
    private static volatile ct_2<Extras> PARSER;
    
    static {
      DEFAULT_INSTANCE = new TrafficRules.Extras();
      ap_2.a(TrafficRules.Extras.class, DEFAULT_INSTANCE);
    }
    
    @Override
    protected final Object a(int operation, Object argument) {
      // There is no default label: operations with no case, below 1 or above 7, leave the switch
      // and throw.
      switch (operation - 1) {
        case 1:
          byte b = (byte)(argument == null ? 0 : 1);
          memoizedIsInitialized = b;
          return null;
        case 2:
          {
            Object[] objects = {"", ""};
            return ap_2.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new Extras();
        case 4:
          return new TrafficRules.Extras.ExtrasBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            ct_2<Extras> localParser = PARSER;
            if (localParser == null) {
              synchronized (Extras.class) {
                localParser = PARSER;
                if (localParser == null) {
                  localParser = new ap_2.a_2<Extras>(DEFAULT_INSTANCE);
                  PARSER = localParser;
                }
              }
            }
            return localParser;
          }
        case 0:
          return memoizedIsInitialized;
      }
      throw new UnsupportedOperationException();
    }
    
    private Extras() {}
    
    public static final class ExtrasBuilder extends ap_2.b_2<TrafficRules.Extras, TrafficRules.Extras.ExtrasBuilder> implements cl_2 {
      ExtrasBuilder() {
        super(TrafficRules.Extras.DEFAULT_INSTANCE);
      }
    }
  }
}
