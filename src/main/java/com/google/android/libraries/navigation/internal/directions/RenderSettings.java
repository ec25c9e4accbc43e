/*
 * Defines a message holding two repeated enum fields, contexts and imageFormats, kept as int lists
 * of enum numbers, along with the enums ContextType and ImageFormat2 and a builder. The message
 * info built in dynamicMethod includes each enum's verifier, and each verifier checks a number
 * through that enum's forNumber. RenderSettingsBuilder adds one value at a time: it makes its
 * instance writable if needed, rejects a null enum, swaps the target list for a modifiable copy,
 * and then appends the enum's number.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RenderSettings
    extends ProtoMessage<RenderSettings, RenderSettings.RenderSettingsBuilder>
    implements MessageLiteOrBuilder {
  private RenderSettings() {}

  public static final RenderSettings DEFAULT_INSTANCE;
  public int bitField0;
  public ProtoList contexts;
  /**
   * Both fields start as the very same EmptyProtoList.EMPTY object, so each ensure method copies
   * its own list before the first add rather than writing into the shared one.
   */
  public ProtoList imageFormats = contexts = EmptyProtoList.EMPTY;

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // i - 1 maps requests 1 to 7 onto cases 0 to 6; i = 3 yields the message info, i = 4 a new
    // empty RenderSettings.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Besides strings, the array carries the two enum verifiers, ContextType's first and
        // ImageFormat2's second.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ContextType.internalGetVerifier(), "", ImageFormat2.internalGetVerifier()});
      case 3:
        return new RenderSettings();
      case 4:
        return new RenderSettings.RenderSettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Creates the shared parser once, on first request.
        Parser2<RenderSettings> parser2 = PARSER;
        if (parser2 == null) {
          synchronized (RenderSettings.class) {
            parser2 = PARSER;
            // Checked again under the class lock, so only one parser is stored even when several
            // threads find PARSER null.
            if (parser2 == null) {
              parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser2;
            }
          }
        }
        return parser2;
      default:
        throw new UnsupportedOperationException();
    }
  }

  // Replaces the list with a modifiable copy before it is written to.
  final void ensureImageFormatsIsMutable() {
    // The local shadows the field, which is why the assignment below needs this.; the check and
    // the copy both use this one read.
    ProtoList imageFormats = this.imageFormats;
    if (!imageFormats.isModifiable()) {
      this.imageFormats = mutableCopy(imageFormats);
    }
  }

  // Replaces the list with a modifiable copy before it is written to.
  final void ensureContextsIsMutable() {
    ProtoList contexts = this.contexts;
    if (!contexts.isModifiable()) {
      this.contexts = mutableCopy(contexts);
    }
  }

  /**
   * Image formats numbered 0 to 2; addImageFormat stores the value field, not the name.
   */
  public enum ImageFormat2 implements EnumLite {
    PNG(0),
    SVG(1),
    JPG(2);

    public final int value;

    ImageFormat2(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    /**
     * Numbers outside 0 to 2 give null; forNumber(3) returns null, and ImageFormatVerifier then
     * reports 3 as out of range.
     */
    public static ImageFormat2 forNumber(int value) {
      if (value == 0) {
        return PNG;
      } else if (value == 1) {
        return SVG;
      } else if (value != 2) {
        return null;
      } else {
        return JPG;
      }
    }

    public static EnumVerifier internalGetVerifier() {
      return ImageFormatVerifier.INSTANCE;
    }

    @Override
    public final String toString() {
      // Builds a debug form of the class name, @, the identity hash in hex, then number and name,
      // e.g. ending in number=1 name=SVG>; the hash part is not stable between runs.
      StringBuilder sb = new StringBuilder();
      sb.append("<");
      sb.append(ImageFormat2.class.getName());
      sb.append("@");
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append(" number=");
      sb.append(value);
      sb.append(" name=");
      sb.append(name());
      sb.append(">");
      return sb.toString();
    }
  }

  /**
   * Context values numbered 0 to 7 in declaration order; addContext stores the number.
   */
  public enum ContextType implements EnumLite {
    CONTEXT_DEFAULT(0),
    CONTEXT_DESKTOP_STEP_THROUGH(1),
    CONTEXT_MOBILE_STEP_THROUGH(2),
    CONTEXT_DARK_BACKGROUND(3),
    CONTEXT_MAP(4),
    CONTEXT_MAP_NIGHT_MODE(5),
    CONTEXT_DEFAULT_WITH_MONOCHROME_CALLOUTS(6),
    CONTEXT_DARK_BACKGROUND_WITH_MONOCHROME_CALLOUTS(7);

    public final int value;

    ContextType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    /**
     * Any number outside 0 to 7 maps to null, which ContextTypeVerifier turns into out of range;
     * forNumber(5) gives CONTEXT_MAP_NIGHT_MODE.
     */
    public static ContextType forNumber(int value) {
      switch (value) {
        case 0:
          return CONTEXT_DEFAULT;
        case 1:
          return CONTEXT_DESKTOP_STEP_THROUGH;
        case 2:
          return CONTEXT_MOBILE_STEP_THROUGH;
        case 3:
          return CONTEXT_DARK_BACKGROUND;
        case 4:
          return CONTEXT_MAP;
        case 5:
          return CONTEXT_MAP_NIGHT_MODE;
        case 6:
          return CONTEXT_DEFAULT_WITH_MONOCHROME_CALLOUTS;
        case 7:
          return CONTEXT_DARK_BACKGROUND_WITH_MONOCHROME_CALLOUTS;
        default:
          return null;
      }
    }

    public static EnumVerifier internalGetVerifier() {
      return ContextTypeVerifier.INSTANCE;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("<");
      sb.append(ContextType.class.getName());
      sb.append("@");
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append(" number=");
      sb.append(value);
      sb.append(" name=");
      sb.append(name());
      sb.append(">");
      return sb.toString();
    }
  }

  public static final class RenderSettingsBuilder
      extends GeneratedBuilder<RenderSettings, RenderSettings.RenderSettingsBuilder>
      implements MessageLiteOrBuilder {
    RenderSettingsBuilder() {
      super(RenderSettings.DEFAULT_INSTANCE);
    }

    public final RenderSettingsBuilder addContext(ContextType context) {
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      RenderSettings renderSettings = (RenderSettings) instance;
      // getClass() on a null context throws NullPointerException before any list is copied or
      // changed.
      context.getClass();
      renderSettings.ensureContextsIsMutable();
      // Stores the enum number, so CONTEXT_MAP appends 4.
      renderSettings.contexts.addInt(context.value);
      return this;
    }

    public final RenderSettingsBuilder addImageFormat(ImageFormat2 imageFormat) {
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      RenderSettings renderSettings = (RenderSettings) instance;
      // Null check as in addContext: a null format throws before the list is touched.
      imageFormat.getClass();
      renderSettings.ensureImageFormatsIsMutable();
      // JPG appends 2, the number that forNumber maps back to JPG.
      renderSettings.imageFormats.addInt(imageFormat.value);
      return this;
    }
  }

  static {
    RenderSettings renderSettings = new RenderSettings();
    DEFAULT_INSTANCE = renderSettings;
    registerDefaultInstance(RenderSettings.class, renderSettings);
  }

  private static volatile Parser2<RenderSettings> PARSER;
}
