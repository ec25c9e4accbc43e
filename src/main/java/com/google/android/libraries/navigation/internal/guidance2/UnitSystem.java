/*
 * Holds one step cue record: int priority, type and groupId, a RouteStep visibility, and roadName,
 * towardName, exitNumber and title strings that start out empty. It also nests two number-keyed
 * enums, StepCuePriority and StepCueType. The static block builds DEFAULT_INSTANCE and hands it to
 * ap_2.a. After that, a(int, Object) serves numbered requests: reading or setting the stored state
 * byte, the object array with both enums' verifiers, new instances and builders, the default, and
 * a lazily shared parser.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class UnitSystem extends ap_2<UnitSystem, UnitSystem.StepCueBuilder>
    implements cl_2 {
  public static final UnitSystem DEFAULT_INSTANCE;
  private static volatile ct_2<UnitSystem> parser;
  public int priority;
  public int type;
  public RouteStep visibility;
  public int groupId;
  // Memoized initialization state; 2 until it is first set.
  private byte limit = 2;
  public String roadName = "";
  public String towardName = "";
  public String exitNumber = "";
  public String title = "";

  static {
    UnitSystem unitSystem = new UnitSystem();
    DEFAULT_INSTANCE = unitSystem;
    ap_2.a(UnitSystem.class, unitSystem);
  }

  private UnitSystem() {}

  @Override
  protected final Object a(int i, Object object) {
    // Codes are one-based: i of 1 selects case 0 and i of 7 selects case 6, while anything outside
    // 1 to 7 throws UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        // Returns whatever case 1 last stored, for example 0 after a(2, null) and 1 after a(2,
        // someObject).
        return limit;
      case 1:
        // Only whether the argument is null matters here: null stores 0 and any other object
        // stores 1, and the call itself always returns null.
        limit = (byte) (object == null ? 0 : 1);
        return null;
      case 2:
        // A new array is built on every call; the StepCueType verifier sits in the third slot and
        // the StepCuePriority verifier in the ninth, each taken from its enum's
        // internalGetVerifier.
        Object[] objects =
            new Object[] {
              "",
              "",
              StepCueType.internalGetVerifier(),
              "",
              "",
              "",
              "",
              "",
              StepCuePriority.internalGetVerifier(),
              ""
            };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new UnitSystem();
      case 4:
        return new UnitSystem.StepCueBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field is checked again inside the lock so that two racing threads cannot
        // each install their own parser; after the first call the lock is skipped.
        ct_2<UnitSystem> parser2 = parser;
        if (parser2 == null) {
          synchronized (UnitSystem.class) {
            parser2 = parser;
            if (parser2 == null) {
              parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
              parser = parser2;
            }
          }
        }
        return parser2;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class StepCueBuilder
      extends ap_2.b_2<UnitSystem, UnitSystem.StepCueBuilder>
      implements cl_2 {
    StepCueBuilder() {
      super(UnitSystem.DEFAULT_INSTANCE);
    }
  }

  /**
   * a() returns the number passed to the constructor rather than ordinal(), so each value stays
   * tied to that argument and not to declaration order.
   */
  public enum StepCuePriority implements aw_2 {
    UNKNOWN_STEP_CUE_PRIORITY(0),
    PRIMARY(1),
    SECONDARY(2);

    private final int number;

    StepCuePriority(int i) {
      this.number = i;
    }

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      String canonicalName = StepCuePriority.class.getName();
      int identityHashCode = System.identityHashCode(this);
      int eNumber = this.number;
      String name = name();
      // The capacity is an estimate: the fixed text "<", "@", " number=", " name=" and ">" takes
      // 17 characters and an int needs at most 11, so 30 covers both. Because of the identity hash
      // the text can vary between runs, so match on name() or a(), not on this string.
      StringBuilder sb =
          new StringBuilder(
              canonicalName.length()
                  + 30
                  + Integer.toHexString(identityHashCode).length()
                  + name.length());
      sb.append("<");
      sb.append(canonicalName);
      sb.append("@");
      sb.append(Integer.toHexString(identityHashCode));
      sb.append(" number=");
      sb.append(eNumber);
      sb.append(" name=");
      sb.append(name);
      sb.append(">");
      return sb.toString();
    }

    /**
     * Maps 0, 1 and 2 to their constants and returns null for anything else, such as -1 or 3;
     * StepCuePriorityVerifier depends on that null.
     */
    public static StepCuePriority forNumber(int i) {
      if (i == 0) {
        return UNKNOWN_STEP_CUE_PRIORITY;
      } else if (i == 1) {
        return PRIMARY;
      } else if (i == 2) {
        return SECONDARY;
      } else {
        return null;
      }
    }

    public static ay_2 internalGetVerifier() {
      return StepCuePriorityVerifier.INSTANCE;
    }
  }

  public enum StepCueType implements aw_2 {
    TYPE_TO_ROAD_NAME(0),
    TYPE_TOWARD_NAME(1),
    TYPE_TOWARD_ROAD_NAME(2),
    TYPE_EXIT_NUMBER(3),
    TYPE_FOLLOW_ROAD_NAME(4),
    TYPE_FROM_ROAD_NAME(5),
    TYPE_TITLE(6),
    TYPE_ADDRESS(7),
    TYPE_AT_ROAD_NAME(8),
    TYPE_INTERSECTION(9),
    TYPE_TRANSIT_SIGNPOST(10),
    TYPE_EXIT_NAME(11),
    TYPE_TRANSIT_ENTRANCE_NAME(12),
    TYPE_TRANSIT_EXIT_NAME(13);

    public final int number;

    StepCueType(int i) {
      this.number = i;
    }

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      String canonicalName = StepCueType.class.getName();
      int identityHashCode = System.identityHashCode(this);
      int eNumber = this.number;
      String name = name();
      // Same layout as StepCuePriority.toString, giving for example <class@hex number=3
      // name=TYPE_EXIT_NUMBER>.
      StringBuilder sb =
          new StringBuilder(
              canonicalName.length()
                  + 30
                  + Integer.toHexString(identityHashCode).length()
                  + name.length());
      sb.append("<");
      sb.append(canonicalName);
      sb.append("@");
      sb.append(Integer.toHexString(identityHashCode));
      sb.append(" number=");
      sb.append(eNumber);
      sb.append(" name=");
      sb.append(name);
      sb.append(">");
      return sb.toString();
    }

    /**
     * Numbers 0 to 13 each have a constant, so for example 11 gives TYPE_EXIT_NAME, while 14 or
     * any negative value falls to default and yields null.
     */
    public static StepCueType forNumber(int i) {
      switch (i) {
        case 0:
          return TYPE_TO_ROAD_NAME;
        case 1:
          return TYPE_TOWARD_NAME;
        case 2:
          return TYPE_TOWARD_ROAD_NAME;
        case 3:
          return TYPE_EXIT_NUMBER;
        case 4:
          return TYPE_FOLLOW_ROAD_NAME;
        case 5:
          return TYPE_FROM_ROAD_NAME;
        case 6:
          return TYPE_TITLE;
        case 7:
          return TYPE_ADDRESS;
        case 8:
          return TYPE_AT_ROAD_NAME;
        case 9:
          return TYPE_INTERSECTION;
        case 10:
          return TYPE_TRANSIT_SIGNPOST;
        case 11:
          return TYPE_EXIT_NAME;
        case 12:
          return TYPE_TRANSIT_ENTRANCE_NAME;
        case 13:
          return TYPE_TRANSIT_EXIT_NAME;
        default:
          return null;
      }
    }

    /**
     * Supplies KnownUnitChecker.INSTANCE, which case 2 of UnitSystem.a places in its object array
     * for this enum.
     */
    public static ay_2 internalGetVerifier() {
      return KnownUnitChecker.INSTANCE;
    }
  }
}
