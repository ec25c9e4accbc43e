/*
 * Defines a speed message with four public fields: confidence, durationSeconds and speedCategory
 * as ints, and timestampMillis as a long. It also declares the SpeedCategory enum that the
 * category number maps to. A static block creates and registers the default instance before use.
 * dynamicMethod answers the base class's numbered requests, and its message info includes the
 * enum's verifier. With no required fields, the initialized state is always 1.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SpeedInfo extends ProtoMessage<SpeedInfo, SpeedInfo.SpeedInfoBuilder> implements
    MessageLiteOrBuilder {
  public static final SpeedInfo DEFAULT_INSTANCE;
  private static volatile Parser2<SpeedInfo> PARSER;
  public int confidence;
  public int durationSeconds;
  /**
   * Kept as a raw int, so it can hold any number; SpeedCategory.forNumber turns it into a
   * constant, or null outside 0..4.
   */
  public int speedCategory;
  public long timestampMillis;

  static {
    SpeedInfo defaultInstance = new SpeedInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SpeedInfo.class, defaultInstance);
  }

  private SpeedInfo() {
  }

  // Cases in order: memoized-initialized get and set, message info, new instance,
  // new builder, default instance, parser.
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Case 0 reports a constant 1 and case 1 stores nothing, because nothing in this message can
    // be missing.
    byte initialized = 1;
    int operation = methodToInvoke - 1;
    switch (operation) {
      case 0:
        return Byte.valueOf(initialized);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[5];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        // The fifth slot carries the SpeedCategory verifier, which gives the base class a way to
        // check category numbers read for this message.
        objects[4] = SpeedCategory.internalGetVerifier();
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SpeedInfo();
      case 4:
        return new SpeedInfo.SpeedInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily created under the class lock and then reused by every later call.
        Parser2 parser = PARSER;
        if (parser == null) {
          synchronized (SpeedInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Wire numbers 0 through 4, with 0 meaning no data, so a zeroed speedCategory reads as
   * SPEED_NODATA.
   */
  public enum SpeedCategory implements EnumLite {
    SPEED_NODATA(0),
    SPEED_STOPPED(1),
    SPEED_STOP_AND_GO(2),
    SPEED_SLOW(3),
    SPEED_NORMAL(4);

    private final int value;

    SpeedCategory(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    @Override
    public final String toString() {
      String className = SpeedCategory.class.getName();
      // For example, SPEED_SLOW prints as
      // <com.google.android.libraries.navigation.internal.guidance2.SpeedInfo$SpeedCategory@
      // followed by its identity hash in hex, then number=3 name=SPEED_SLOW>.
      return "<" + className + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
          + this.value + " name=" + this.name() + '>';
    }

    /**
     * Returns null for any number outside 0..4; for example, forNumber(5) is null, and
     * SpeedCategoryVerifier relies on that to reject 5.
     */
    public static SpeedCategory forNumber(int value) {
      switch (value) {
        case 0:
          return SPEED_NODATA;
        case 1:
          return SPEED_STOPPED;
        case 2:
          return SPEED_STOP_AND_GO;
        case 3:
          return SPEED_SLOW;
        case 4:
          return SPEED_NORMAL;
        default:
          return null;
      }
    }

    public static EnumVerifier internalGetVerifier() {
      return SpeedCategoryVerifier.INSTANCE;
    }
  }

  public static final class SpeedInfoBuilder
      extends ProtoMessage.GeneratedBuilder<SpeedInfo, SpeedInfo.SpeedInfoBuilder>
      implements MessageLiteOrBuilder {

    /**
     * Seeds the base builder with the default instance, so all four fields start at zero.
     */
    SpeedInfoBuilder() {
      super(SpeedInfo.DEFAULT_INSTANCE);
    }
  }
}
