/*
 * Holds two integers, flags and confidence, plus two growable int lists, confidences and
 * activityTypes; each activity type is stored as the number of an ActivityType constant. Builder
 * appends to those lists only after it runs the base y()/o() check and then the matching ensure
 * method. The a(int, Object) dispatcher answers seven request ids for the base class: it hands out
 * a new instance, a new builder, the shared DEFAULT_INSTANCE or a lazily built parser.
 * ActivityTypeVerifier accepts exactly the numbers that forNumber maps to a constant.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ActivityMessage extends ap_2<ActivityMessage, ActivityMessage.Builder>
  implements cl_2
{
  public int flags;
  public int confidence;
  public ba_2 confidences;
  public ba_2 activityTypes;

  /**
   * Both lists start as the same as_2.a object, so each field is run through its ensure method
   * before anything is appended to it.
   */
  private ActivityMessage()
  {
    ba_2 emptyList = as_2.a;
    this.confidences = emptyList;
    this.activityTypes = emptyList;
  }

  /**
   * Before an append, replaces activityTypes with the list ap_2.a returns for it when c() is
   * false; when c() is true, the current list is kept and appended to directly.
   */
  final void ensureActivityTypesMutable()
  {
    ba_2 list = this.activityTypes;
    if (!list.c())
      this.activityTypes = ap_2.a(list);
  }

  /**
   * Does the same as ensureActivityTypesMutable, but for confidences; Builder.addConfidence calls
   * it before each d() append.
   */
  final void ensureConfidencesMutable()
  {
    ba_2 list = this.confidences;
    if (!list.c())
      this.confidences = ap_2.a(list);
  }

  /**
   * forNumber, a() and the verifier all go through each constant's number, so the numbers 0 to 21
   * must stay unique and match the switch in forNumber.
   */
  public static enum ActivityType
    implements aw_2
  {
    IN_VEHICLE(0),
    ON_BICYCLE(1),
    ON_FOOT(2),
    STILL(3),
    UNKNOWN(4),
    TILTING(5),
    EXITING_VEHICLE(6),
    WALKING(7),
    RUNNING(8),
    OFF_BODY(9),
    TRUSTED_GAIT(10),
    FLOOR_CHANGE(11),
    ON_STAIRS(12),
    ON_ESCALATOR(13),
    IN_ELEVATOR(14),
    SLEEPING(15),
    IN_ROAD_VEHICLE(16),
    IN_RAIL_VEHICLE(17),
    IN_TWO_WHEELER_VEHICLE(18),
    IN_FOUR_WHEELER_VEHICLE(19),
    IN_CAR(20),
    IN_BUS(21);

    public final int number;

    private ActivityType(int i)
    {
      this.number = i;
    }

    /**
     * Maps a stored number back to its constant; for example, 20 gives IN_CAR, while any value
     * outside 0 to 21, such as -1 or 22, returns null instead of throwing.
     */
    public static ActivityType forNumber(int value)
    {
      switch (value) {
      case 0:
        return IN_VEHICLE;
      case 1:
        return ON_BICYCLE;
      case 2:
        return ON_FOOT;
      case 3:
        return STILL;
      case 4:
        return UNKNOWN;
      case 5:
        return TILTING;
      case 6:
        return EXITING_VEHICLE;
      case 7:
        return WALKING;
      case 8:
        return RUNNING;
      case 9:
        return OFF_BODY;
      case 10:
        return TRUSTED_GAIT;
      case 11:
        return FLOOR_CHANGE;
      case 12:
        return ON_STAIRS;
      case 13:
        return ON_ESCALATOR;
      case 14:
        return IN_ELEVATOR;
      case 15:
        return SLEEPING;
      case 16:
        return IN_ROAD_VEHICLE;
      case 17:
        return IN_RAIL_VEHICLE;
      case 18:
        return IN_TWO_WHEELER_VEHICLE;
      case 19:
        return IN_FOUR_WHEELER_VEHICLE;
      case 20:
        return IN_CAR;
      case 21:
        return IN_BUS;
      }
      return null;
    }

    public static ay_2 getVerifier()
    {
      return ActivityTypeVerifier.INSTANCE;
    }

    public final int a()
    {
      return this.number;
    }

    /**
     * Prints the class name, the identity hash in hex, the number and the name; for example, STILL
     * prints with number=3 name=STILL.
     */
    public final String toString()
    {
      StringBuilder builder = new StringBuilder();
      builder.append("<");
      builder.append(ActivityType.class.getName()); builder.append("@"); builder.append(Integer.toHexString(System.identityHashCode(this))); builder.append(" number="); builder.append(this.number); builder.append(" name="); builder.append(name()); builder.append(">");
      return builder.toString();
    }
  }

  public static final class Builder extends ap_2.b_2<ActivityMessage, ActivityMessage.Builder> implements cl_2
  {
    Builder()
    {
      super(ActivityMessage.DEFAULT_INSTANCE);
    }

    /**
     * Runs the base y()/o() check before casting b, then appends the raw int with no range check
     * on confidence.
     */
    public final Builder addConfidence(int confidence)
    {
      if (!this.b.y())
        o();
      ActivityMessage message = (ActivityMessage)this.b;
      message.ensureConfidencesMutable();
      message.confidences.d(confidence);
      return this;
    }

    public final Builder addActivityType(ActivityType activityType)
    {
      if (!this.b.y())
        o();
      ActivityMessage message = (ActivityMessage)this.b;
      // A null type is rejected before the list is touched, so a failed call leaves activityTypes
      // unchanged; the constant's number is stored, not the enum, so IN_BUS appends 21.
      if (activityType == null)
        throw new NullPointerException();
      message.ensureActivityTypesMutable();
      message.activityTypes.d(activityType.number);
      return this;
    }
  }

  /**
   * Dispatches on methodId - 1: id 1 yields the byte 1, 2 yields null, and 3 passes
   * DEFAULT_INSTANCE, an empty string and a five-slot array (ActivityType's verifier at index 2)
   * to the base a(...). Id 4 yields a new message, 5 a new Builder, 6 DEFAULT_INSTANCE and 7 the
   * parser; any other id throws UnsupportedOperationException.
   */
  @Override
  protected final Object a(int methodId, Object cls) {
    byte i;
    Object[] objects;
    switch (methodId - 1) {
    case 0:
      i = 1;
      return Byte.valueOf(i);
    case 1:
      return null;
    case 2:
      objects = new Object[5];
      objects[0] = "";
      objects[1] = "";
      objects[2] = ActivityType.getVerifier();
      objects[3] = "";
      objects[4] = "";
      return a(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new ActivityMessage();
    case 4:
      return new Builder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      // Uses double-checked locking: the volatile PARSER is read without the lock, then read again
      // under the class lock, so concurrent first calls build one ap_2.a_2 and all return it.
      ct_2<ActivityMessage> parser = PARSER;
      if (parser == null) {
        Class lockClass = ActivityMessage.class;
        synchronized (lockClass)
        {
          parser = PARSER;
          if (parser == null) {
        	  PARSER = parser = new ap_2.a_2(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<ActivityMessage> PARSER;
  /**
   * Set in the static block before it is registered through the base a(Class, instance); Builder's
   * constructor and the dispatcher both read it.
   */
  public static final ActivityMessage DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ActivityMessage();

    a(ActivityMessage.class, DEFAULT_INSTANCE);
  }
}
