/*
 * Defines six message types that share one dispatch pattern from ProtoMessage: ClientInfo,
 * StylingMode, StyleDimensions, StyleOptionList, StyleEntry and StyleFlags. ClientInfo carries
 * client, device and screen fields plus a StylingMode in renderer_. StyleEntry names
 * StyleDimensions and StyleOptionList in its description array. Nested EnumLite types supply the
 * verifiers that go into the description arrays handed to newMessageInfo. Each type registers one
 * default instance in a static block, every Builder starts from it, and each type builds its
 * parser lazily on first request.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.messages2.Experiments;
import com.google.android.libraries.navigation.internal.messages2.NetworkType2;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.tristate.TriStateProtos;

public final class MapStyleProtos {

  /**
   * Client description message whose fields are public and plain. rendererType_, deviceType_ and
   * sdkType_ are ints; RendererType, DeviceType and SdkType.fromNumber turn such a number into a
   * constant, or into null when the number is out of range.
   */
  public static final class ClientInfo extends ProtoMessage<ClientInfo, ClientInfo.Builder>
      implements MessageLiteOrBuilder {

    private ClientInfo() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      // Operations arrive one-based, so op - 1 picks the case and op 1 reaches case 0. Any op
      // outside 1 to 7 leaves the switch and throws UnsupportedOperationException. a1 is never
      // read anywhere in this method.
      switch (op - 1) {
        case 0:
          // Returns the constant byte 1 rather than a stored flag, and case 1 ignores its
          // argument, so nothing about initialization is remembered per instance.
          return (byte) 1;

        case 1:
          return null;

        case 2:
          // The array passed to newMessageInfo mixes entries with the RendererType, DeviceType,
          // TriStateProtos.TriStateValue.TriState and SdkType verifiers and with validators taken
          // from NetworkType2 and Experiments. A new array is built on every call to this case.
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                RendererType.getDescriptor(),
                "",
                "",
                "",
                "",
                "",
                "",
                DeviceType.getDescriptor(),
                "",
                "",
                TriStateProtos.TriStateValue.TriState.getDescriptor(),
                "",
                "",
                "",
                "",
                SdkType.getDescriptor(),
                "",
                NetworkType2.getValidator(),
                "",
                Experiments.getValidator(),
                "",
                ""
              };
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          // Returns a new instance rather than a copy of this one, so its only values come from
          // the field initializers, for example sdkVersion_ = 1.
          return new ClientInfo();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          // Double-checked locking: because PARSER is volatile, the unlocked read sees either null
          // or a fully built parser. The second read under the class lock keeps two racing threads
          // from each installing their own DefaultParser.
          Parser2<ClientInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ClientInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public int bitField0_;
    public int buildNumber_;
    public int rendererType_;
    /**
     * sdkVersion_ is the only int field that starts non-zero, so a new ClientInfo reports 1 here
     * while every other int field starts at 0.
     */
    public int sdkVersion_ = 1;
    public int apiLevel_;
    public int osVersion_;
    public int deviceType_;
    public int density_;

    public boolean isTablet_;
    public int screenWidth_;
    public int screenHeight_;
    public int dpi_;
    /**
     * String fields start as the empty string rather than null, while renderer_ stays null until
     * it is assigned.
     */
    public String clientId_ = "";
    public String packageName_ = "";
    public int sessionCount_;
    public int sdkType_;
    public int appVersion_;
    public String locale_ = "";
    public String region_ = "";
    public StylingMode renderer_;

    public static final ClientInfo DEFAULT_INSTANCE;
    static {
      // The instance is registered with the base class before it is published through
      // DEFAULT_INSTANCE. Case 5 of dispatch and every Builder then hand out this same object.
      ClientInfo defaultInstance = new ClientInfo();

      registerDefaultInstance(ClientInfo.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<ClientInfo> PARSER;

    public static final class Builder
        extends GeneratedBuilder<ClientInfo, Builder> implements MessageLiteOrBuilder {

      Builder() {
        // A builder starts from the shared default instance, not from a fresh ClientInfo.
        super(ClientInfo.DEFAULT_INSTANCE);
      }
    }

    /**
     * Wire numbers 0 to 4 map one-to-one onto the constants, so fromNumber(x.getNumber()) returns
     * x for each of them.
     */
    public static enum DeviceType implements EnumLite {
      UNKNOWN_DEVICE_TYPE(0),
      PHONE(1),
      TABLET(2),
      WEARABLE(3),
      IPOD_LIKE(4);

      public final int number;

      private DeviceType(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return number;
      }

      @Override
      public final String toString() {
        // Renders the class name, the identity hash in hex, the number and the name, for example
        // "...DeviceType@<hash> number=1 name=PHONE". The hash part differs between runs, so this
        // text is unsuitable as a key.
        return "<"
            + DeviceType.class.getName()
            + '@'
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + '>';
      }

      /**
       * For unknown numbers this returns null, not UNKNOWN_DEVICE_TYPE. fromNumber(5) and
       * fromNumber(-1) both give null, so callers must treat null separately from the zero
       * constant.
       */
      public static DeviceType fromNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_DEVICE_TYPE;
          case 1:
            return PHONE;
          case 2:
            return TABLET;
          case 3:
            return WEARABLE;
          case 4:
            return IPOD_LIKE;
        }
        return null;
      }

      public static EnumVerifier getDescriptor() {
        // Every call returns the same verifier object; ClientInfo's description array obtains it
        // through this method.
        return DeviceTypeVerifier.INSTANCE;
      }
    }

    /**
     * Numbers 0 to 2 map to the three constants; fromNumber(3) or any other value returns null.
     */
    public static enum SdkType implements EnumLite {
      UNKNOWN_SDK_TYPE(0),
      MAPS(1),
      NAVIGATION(2);

      public final int number;

      private SdkType(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return number;
      }

      @Override
      public final String toString() {
        return "<"
            + SdkType.class.getName()
            + '@'
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + '>';
      }

      public static SdkType fromNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_SDK_TYPE;
          case 1:
            return MAPS;
          case 2:
            return NAVIGATION;
        }
        return null;
      }

      public static EnumVerifier getDescriptor() {
        return DensityUtils.INSTANCE;
      }
    }

    /**
     * Nine constants numbered 0 to 8 without gaps. fromNumber covers exactly that range and
     * returns null for 9 or for any negative number.
     */
    public static enum RendererType implements EnumLite {
      UNKNOWN_RENDERER(0),
      GMM6(1),
      MIRTH(2),
      LITE_MODE(3),
      ROCKET(4),
      HENNA(5),
      PHOENIX(6),
      LITE_MODE_MAPS_CORE_DYNAMITE(7),
      HENNA_MAPS_CORE_DYNAMITE(8);

      public final int number;

      private RendererType(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return number;
      }

      @Override
      public final String toString() {
        return "<"
            + RendererType.class.getName()
            + '@'
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + '>';
      }

      public static RendererType fromNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_RENDERER;
          case 1:
            return GMM6;
          case 2:
            return MIRTH;
          case 3:
            return LITE_MODE;
          case 4:
            return ROCKET;
          case 5:
            return HENNA;
          case 6:
            return PHOENIX;
          case 7:
            return LITE_MODE_MAPS_CORE_DYNAMITE;
          case 8:
            return HENNA_MAPS_CORE_DYNAMITE;
        }
        return null;
      }

      public static EnumVerifier getDescriptor() {
        return RendererTypeVerifier.INSTANCE;
      }
    }
  }

  /**
   * Message with a single int field, type_. StylingType's verifier is the only non-string entry in
   * its description array. ClientInfo.renderer_ holds an instance of this type.
   */
  public static final class StylingMode extends ProtoMessage<StylingMode, StylingMode.Builder>
      implements MessageLiteOrBuilder {

    private StylingMode() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      // Same one-based op numbering as ClientInfo.dispatch; a1 is never read here either.
      switch (op - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[] {"", "", StylingType.getDescriptor()};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StylingMode();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StylingMode> parser = PARSER;
          if (parser == null) {
            synchronized (StylingMode.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public int bitField0_;
    /**
     * type_ starts at 0. StylingType.fromNumber maps 0 to UNKNOWN_STYLING_TYPE and returns null
     * for numbers above 3.
     */
    public int type_;

    public static final StylingMode DEFAULT_INSTANCE;
    static {
      StylingMode defaultInstance = new StylingMode();

      registerDefaultInstance(StylingMode.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StylingMode> PARSER;

    public static final class Builder
        extends GeneratedBuilder<StylingMode, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StylingMode.DEFAULT_INSTANCE);
      }
    }

    /**
     * NONE (1) is a separate constant from UNKNOWN_STYLING_TYPE (0), so a value of 0 and a value
     * of 1 convert to different constants.
     */
    public static enum StylingType implements EnumLite {
      UNKNOWN_STYLING_TYPE(0),
      NONE(1),
      LEGACY(2),
      LEGENDARY(3);

      public final int number;

      private StylingType(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return number;
      }

      @Override
      public final String toString() {
        return "<"
            + StylingType.class.getName()
            + '@'
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + '>';
      }

      public static StylingType fromNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_STYLING_TYPE;
          case 1:
            return NONE;
          case 2:
            return LEGACY;
          case 3:
            return LEGENDARY;
        }
        return null;
      }

      public static EnumVerifier getDescriptor() {
        return StylingTypeVerifier.INSTANCE;
      }
    }
  }

  /**
   * Two int fields whose description array carries no verifiers or class literals.
   */
  public static final class StyleDimensions
      extends ProtoMessage<StyleDimensions, StyleDimensions.Builder> implements MessageLiteOrBuilder {

    private StyleDimensions() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      switch (op - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[] {"", ""};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StyleDimensions();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StyleDimensions> parser = PARSER;
          if (parser == null) {
            synchronized (StyleDimensions.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Both ints start at 0, so a new StyleDimensions has width and height 0; nothing here enforces
     * a positive size.
     */
    public int width_;
    public int height_;

    public static final StyleDimensions DEFAULT_INSTANCE;
    static {
      StyleDimensions defaultInstance = new StyleDimensions();

      registerDefaultInstance(StyleDimensions.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StyleDimensions> PARSER;

    public static final class Builder
        extends GeneratedBuilder<StyleDimensions, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StyleDimensions.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Message holding a list field, options_. StyleOptionField's verifier follows the entry in its
   * description array.
   */
  public static final class StyleOptionList
      extends ProtoMessage<StyleOptionList, StyleOptionList.Builder> implements MessageLiteOrBuilder {

    private StyleOptionList() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      switch (op - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[] {"", StyleOptionField.getDescriptor()};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StyleOptionList();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StyleOptionList> parser = PARSER;
          if (parser == null) {
            synchronized (StyleOptionList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Starts as the shared EmptyProtoList.INSTANCE rather than as a list of its own.
     */
    public ProtoList options_ = EmptyProtoList.INSTANCE;

    public static final StyleOptionList DEFAULT_INSTANCE;
    static {
      StyleOptionList defaultInstance = new StyleOptionList();

      registerDefaultInstance(StyleOptionList.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StyleOptionList> PARSER;

    public static final class Builder
        extends GeneratedBuilder<StyleOptionList, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StyleOptionList.DEFAULT_INSTANCE);
      }
    }

    /**
     * Five constants numbered 0 to 4: fromNumber(4) gives POINT_RADIUS and fromNumber(5) gives
     * null.
     */
    public static enum StyleOptionField implements EnumLite {
      UNKNOWN_STYLE_OPTIONS(0),
      FILL_COLOR(1),
      STROKE_COLOR(2),
      STROKE_WIDTH(3),
      POINT_RADIUS(4);

      public final int number;

      private StyleOptionField(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return number;
      }

      @Override
      public final String toString() {
        return "<"
            + StyleOptionField.class.getName()
            + '@'
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + '>';
      }

      public static StyleOptionField fromNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_STYLE_OPTIONS;
          case 1:
            return FILL_COLOR;
          case 2:
            return STROKE_COLOR;
          case 3:
            return STROKE_WIDTH;
          case 4:
            return POINT_RADIUS;
        }
        return null;
      }

      public static EnumVerifier getDescriptor() {
        return EventBus2.INSTANCE;
      }
    }
  }

  /**
   * Pairs an int key_ with value_, which is declared as Object. In this file, only this
   * description array contains class literals, StyleDimensions and StyleOptionList, placed after
   * the string entries.
   */
  public static final class StyleEntry
      extends ProtoMessage<StyleEntry, StyleEntry.Builder> implements MessageLiteOrBuilder {

    private StyleEntry() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      switch (op - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects =
              new Object[] {
                "",
                "",
                StyleDimensions.class,
                StyleOptionList.class
              };
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StyleEntry();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StyleEntry> parser = PARSER;
          if (parser == null) {
            synchronized (StyleEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public int key_;

    /**
     * Declared as Object and null in a new instance, so the declaration does not fix which object
     * type it holds.
     */
    public Object value_;

    public static final StyleEntry DEFAULT_INSTANCE;
    static {
      StyleEntry defaultInstance = new StyleEntry();

      registerDefaultInstance(StyleEntry.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StyleEntry> PARSER;

    public static final class Builder
        extends GeneratedBuilder<StyleEntry, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StyleEntry.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Declares no fields, so its description array is empty.
   */
  public static final class StyleFlags
      extends ProtoMessage<StyleFlags, StyleFlags.Builder> implements MessageLiteOrBuilder {

    private StyleFlags() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      switch (op - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[] {};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StyleFlags();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StyleFlags> parser = PARSER;
          if (parser == null) {
            synchronized (StyleFlags.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public static final StyleFlags DEFAULT_INSTANCE;
    static {
      StyleFlags defaultInstance = new StyleFlags();

      registerDefaultInstance(StyleFlags.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StyleFlags> PARSER;

    public static final class Builder
        extends GeneratedBuilder<StyleFlags, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StyleFlags.DEFAULT_INSTANCE);
      }
    }
  }
}
