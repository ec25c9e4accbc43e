/*
 * Defines the text-component protobuf-lite message and its TextComponentType enum, whose constants
 * carry explicit wire numbers 0 to 25 declared out of numeric order. Like RouteSteps, the message
 * memoizes an initialization byte that the set request overwrites. It builds its parser lazily
 * from a default instance that is registered in the static block, and the package-private builder
 * starts from that same instance.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class TextComponent extends GeneratedMessageLite<TextComponent, TextComponent.TextComponentBuilder>
    implements MessageLiteOrBuilder {
  private TextComponent() {
  }
  /**
   * Types of text components.
   */
  public enum TextComponentType implements EnumLite {
    /**
     * The declaration order differs from the numbers: POSSIBLE_LINE_BREAK has ordinal 3 but number
     * 20, and HIGHWAY has ordinal 21 but number 11, so values must be converted with getNumber and
     * forNumber, never with ordinal().
     */
    UNKNOWN_TYPE(0),
    TRAVEL_MODE(1),
    RAW_TEXT(2),
    POSSIBLE_LINE_BREAK(20),
    AGENCY(3),
    VEHICLE_TYPE(4),
    LINE(5),
    TRANSIT_TRIP_NAME(6),
    HEADING(7),
    BLOCK_TRANSFER(8),
    TRANSIT_GROUP_SEPARATOR(9),
    ALTERNATE_LINE_SEPARATOR(10),
    EXPRESS_TYPE(15),
    DESTINATION(16),
    HEADSIGN(17),
    TIME(18),
    DURATION(19),
    LINE_GROUP_STATUS(21),
    ON_DEMAND_SERVICE_PROVIDER(23),
    STATION(24),
    VEHICLE_CATEGORY_NAME(25),
    HIGHWAY(11),
    ROAD(12),
    VIA(13),
    TURN(14),
    ETA_TEXT(22);

    /**
     * This is the wire value that forNumber accepts; it is independent of the constant's position
     * in the declaration.
     */
    public final int number;
    private TextComponentType(int number) {
      this.number = number;
    }
    @Override
    public final int getNumber() { return number; }

    @Override
    public final String toString() {
      // The output looks like <...TextComponent$TextComponentType@hex number=20
      // name=POSSIBLE_LINE_BREAK>. The hex part is the identity hash and varies between runs, so
      // the string suits logs, not comparison.
      return "<" +
          getClass().getName() +
          "@" +
          Integer.toHexString(System.identityHashCode(this)) +
          " number=" +
          number +
          " name=" +
          name() +
          ">";
    }

    /**
     * @param number The number of the enum.
     * @return The enum associated with the given number.
     * or null if no such value is found.
     */
    public static TextComponentType forNumber(int number) {
      // Every number from 0 through 25 appears exactly once, so the result is null only for
      // negative numbers or numbers above 25. For example, 20 gives POSSIBLE_LINE_BREAK and 26
      // gives null. The order of the case labels has no effect.
      switch (number) {
        case 0: return UNKNOWN_TYPE;
        case 20: return POSSIBLE_LINE_BREAK;
        case 1: return TRAVEL_MODE;
        case 2: return RAW_TEXT;
        case 3: return AGENCY;
        case 4: return VEHICLE_TYPE;
        case 5: return LINE;
        case 6: return TRANSIT_TRIP_NAME;
        case 7: return HEADING;
        case 8: return BLOCK_TRANSFER;
        case 9: return TRANSIT_GROUP_SEPARATOR;
        case 10: return ALTERNATE_LINE_SEPARATOR;
        case 15: return EXPRESS_TYPE;
        case 16: return DESTINATION;
        case 17: return HEADSIGN;
        case 18: return TIME;
        case 19: return DURATION;
        case 21: return LINE_GROUP_STATUS;
        case 23: return ON_DEMAND_SERVICE_PROVIDER;
        case 24: return STATION;
        case 25: return VEHICLE_CATEGORY_NAME;
        case 11: return HIGHWAY;
        case 12: return ROAD;
        case 13: return VIA;
        case 14: return TURN;
        case 22: return ETA_TEXT;
        default: return null;
      }
    }

    /**
     * @return The `EnumVerifier` that correctly verifies
     * enum instances defined in this class.
     */
    public static EnumVerifier getDescriptor() {
      return PrimaryStateVerifier.INSTANCE;
    }
  }
  /**
   * Message-typed fields start as null, the ints start at 0 and isBold starts as false.
   */
  public int typeId;
  public RouteStep summary;
  public int number;
  public boolean isBold;
  public TextInfo2 route;
  /**
   * Starts at 2, a value the set request never writes, so it stands for an initialization result
   * that has not yet been recorded.
   */
  private byte isInitialized = 2;

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Request codes 1 to 7 land on cases 0 to 6; any other code throws.
    switch (methodToInvoke - 1) {
      case 0: // GET_MEMOIZED_IS_INITIALIZED
        return isInitialized;
      case 1: // SET_MEMOIZED_IS_INITIALIZED
        // Any non-null argument stores 1 and null stores 0, replacing the initial 2.
        isInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: // BUILD_MESSAGE_INFO
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                TextComponentType.getDescriptor(),
                "",
                "",
                "",
              };
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3: // NEW_MUTABLE_INSTANCE
        return new TextComponent();
      case 4: // NEW_BUILDER
        return new TextComponentBuilder();
      case 5: // GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // GET_PARSER
        {
          Parser<TextComponent> parser = PARSER;
          if (parser == null) {
            // The second read inside the lock catches a parser published by another thread between
            // the unlocked read and acquiring the lock.
            synchronized (TextComponent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TextComponent>(DEFAULT_INSTANCE);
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
  private static volatile Parser<TextComponent> PARSER;
  public static final TextComponent DEFAULT_INSTANCE;
  static {
    // The final field is set first, then the same object is registered, so the runtime and
    // DEFAULT_INSTANCE refer to one instance.
    TextComponent defaultInstance = new TextComponent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TextComponent.class, defaultInstance);
  }
  /**
   * Builder for {@link TextComponent} messages.
   */
  public static final class TextComponentBuilder
      extends Builder<TextComponent, TextComponentBuilder>
      implements MessageLiteOrBuilder {
    /**
     * Builders start from the registered default instance, so this constructor must not run before
     * the static block has completed.
     */
    TextComponentBuilder() {
      super(TextComponent.DEFAULT_INSTANCE);
    }
  }
}
