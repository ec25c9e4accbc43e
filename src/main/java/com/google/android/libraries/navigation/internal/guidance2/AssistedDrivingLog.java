/*
 * Defines a log message whose only field is a repeated list of entries, plus the nested entry
 * message and a three-valued category enum. Each entry holds four public ints: altitude,
 * latitudeE7, longitudeE7 and sequence. Both message classes use the same pattern. A static
 * initializer creates and registers one shared default instance, and the base class asks
 * dynamicMethod for message info, new instances, builders, the default instance or a parser.
 * Builders start from the default instance, so a fresh log has an empty entry list and a fresh
 * entry has all fields at zero.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.proto.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class AssistedDrivingLog extends
    ProtoMessage<AssistedDrivingLog, AssistedDrivingLog.AssistedDrivingLogBuilder> implements
    MessageLiteOrBuilder {
  /**
   * Created once in the static block; case 5 of dynamicMethod returns it and the builder
   * constructor passes it to the base builder.
   */
  public static final AssistedDrivingLog DEFAULT_INSTANCE;
  /**
   * Stays null until case 6 of dynamicMethod first asks for it; volatile so the double-checked
   * lock there publishes a fully built parser to other threads.
   */
  private static volatile Parser2<AssistedDrivingLog> PARSER;
  /**
   * Starts as the shared empty list instead of null, so a new message reads as having zero
   * entries; the double cast is needed because that singleton is not typed to the entry class.
   */
  public ProtoList<AssistedDrivingLog.AssistedDrivingEntry> entries =
      (ProtoList<AssistedDrivingLog.AssistedDrivingEntry>) (ProtoList) EmptyProtoList.INSTANCE;

  static {
    // Registration happens before any other code can use the class, so the base class can look up
    // this prototype by class as soon as it needs one.
    AssistedDrivingLog defaultInstance = new AssistedDrivingLog();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AssistedDrivingLog.class, defaultInstance);
  }

  /**
   * Private, so instances come only from the static block and case 3 of dynamicMethod, or from the
   * base class reaching them through those.
   */
  private AssistedDrivingLog() {
  }

  // Cases in order: memoized-initialized get and set, message info, new instance,
  // new builder, default instance, parser.
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // No field here is required, so case 0 always reports 1 and case 1 stores nothing; codes are
    // shifted down by one, so code 1 selects case 0 and any code outside 1..7 reaches the default
    // and throws.
    byte initialized = 1;
    int operation = methodToInvoke - 1;
    switch (operation) {
      case 0:
        return Byte.valueOf(initialized);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[2];
        objects[0] = "";
        // The second slot names the entry class, which the base class needs in order to create
        // elements of the repeated entry list.
        objects[1] = AssistedDrivingLog.AssistedDrivingEntry.class;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AssistedDrivingLog();
      case 4:
        return new AssistedDrivingLog.AssistedDrivingLogBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the unlocked read keeps later calls lock-free, and the second
        // read under the lock stops two threads that both saw null from each creating a parser.
        Parser2 parser = PARSER;
        if (parser == null) {
          synchronized (AssistedDrivingLog.class) {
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
   * Adds no setters of its own; it only seeds the base builder with the log's default instance.
   */
  public static final class AssistedDrivingLogBuilder
      extends ProtoMessage.GeneratedBuilder<AssistedDrivingLog, AssistedDrivingLog.AssistedDrivingLogBuilder>
      implements MessageLiteOrBuilder {

    AssistedDrivingLogBuilder() {
      super(AssistedDrivingLog.DEFAULT_INSTANCE);
    }
  }

  /**
   * One log entry; it repeats the outer message's pattern of default instance, dynamicMethod
   * dispatch and lazily built parser, with its own separate statics.
   */
  public static final class AssistedDrivingEntry extends
      ProtoMessage<AssistedDrivingLog.AssistedDrivingEntry, AssistedDrivingLog.AssistedDrivingEntry.AssistedDrivingEntryBuilder> implements
      MessageLiteOrBuilder {
    public static final AssistedDrivingEntry DEFAULT_INSTANCE;
    private static volatile Parser2<AssistedDrivingEntry> PARSER;
    public int altitude;
    public int latitudeE7;
    public int longitudeE7;
    public int sequence;

    static {
      AssistedDrivingEntry defaultInstance = new AssistedDrivingEntry();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(AssistedDrivingEntry.class, defaultInstance);
    }

    private AssistedDrivingEntry() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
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
          // The third slot holds the category enum's verifier, which gives the base class a way to
          // check the enum numbers read for this message.
          objects[2] = AssistedDrivingLog.AssistedDrivingEntry.AssistedDrivingCategory.internalGetVerifier();
          objects[3] = "";
          objects[4] = "";
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new AssistedDrivingLog.AssistedDrivingEntry();
        case 4:
          return new AssistedDrivingEntry.AssistedDrivingEntryBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2 parser = PARSER;
          if (parser == null) {
            // Locks on the nested class, so the outer and inner parsers are built under separate
            // locks.
            synchronized (AssistedDrivingLog.AssistedDrivingEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }

          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class AssistedDrivingEntryBuilder
        extends ProtoMessage.GeneratedBuilder<AssistedDrivingLog.AssistedDrivingEntry, AssistedDrivingLog.AssistedDrivingEntry.AssistedDrivingEntryBuilder>
        implements MessageLiteOrBuilder {

      AssistedDrivingEntryBuilder() {
        super(AssistedDrivingLog.AssistedDrivingEntry.DEFAULT_INSTANCE);
      }
    }

    /**
     * Wire numbers run 0 to 2, and 0 is the unknown category, so a zero number maps to
     * UNKNOWN_ASSISTED_DRIVING_CATEGORY.
     */
    public enum AssistedDrivingCategory implements EnumLite {
      UNKNOWN_ASSISTED_DRIVING_CATEGORY(0),
      ASSISTED_DRIVING_ON(1),
      ASSISTED_DRIVING_OFF(2);

      private final int value;

      AssistedDrivingCategory(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        return this.value;
      }

      @Override
      public final String toString() {
        String className = AssistedDrivingCategory.class.getName();
        return "" + className + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
            + this.value + " name=" + this.name() + "";
      }

      /**
       * Returns null for any number outside 0..2; for example, forNumber(3) is null, so callers
       * must handle numbers that match no constant.
       */
      public static AssistedDrivingCategory forNumber(int value) {
        switch (value) {
          case 0:
            return UNKNOWN_ASSISTED_DRIVING_CATEGORY;
          case 1:
            return ASSISTED_DRIVING_ON;
          case 2:
            return ASSISTED_DRIVING_OFF;
          default:
            return null;
        }
      }

      /**
       * This is the verifier object that the entry's dynamicMethod places in the third
       * message-info slot.
       */
      public static EnumVerifier internalGetVerifier() {
        return TypeVerifier.INSTANCE;
      }
    }
  }
}
