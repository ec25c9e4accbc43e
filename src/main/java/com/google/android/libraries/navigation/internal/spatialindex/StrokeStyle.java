/*
 * Immutable text style with fill and outline colors, size, outline width, leading and tracking
 * ratios, attribute bits and an off flag. create fills a StrokeStyleBuilder. fromProto maps a
 * LabelOptions message and its nested SixIntMessage onto create's arguments. toProto writes the
 * same fields back, setting a bit in bitField or value1 for each one.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.SixIntMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/** Text styling; converts to and from {@link LabelOptions}. */
public abstract class StrokeStyle {

  /**
   * Built through create, so the eight literals follow its parameter order: text color, halo
   * color, font size, halo width, line height, letter spacing, style and disable flag.
   */
  public static final StrokeStyle DEFAULT =
      create(-16777216, Integer.MAX_VALUE, 0xC, 2.8f, 1f, 0f, 0, false);

  /**
   * Style numbers from SixIntMessage.TextStyle, usable as attributes; toProto writes attributes
   * into value3.
   */
  public static final int BOLD_STYLE = SixIntMessage.TextStyle.BOLD.number;
  public static final int ITALIC_STYLE = SixIntMessage.TextStyle.ITALIC.number;
  public static final int LIGHT_STYLE = SixIntMessage.TextStyle.LIGHT.number;
  public static final int MEDIUM_STYLE = SixIntMessage.TextStyle.MEDIUM.number;

  public abstract float leadingRatio();

  public abstract float outlineWidth();

  public abstract float trackingRatio();

  public abstract int attributes();

  public abstract int color();

  public abstract int outlineColor();

  public abstract int size();

  /**
   * The parameter names differ from the getters: haloColor becomes outlineColor, fontSize size,
   * haloWidth outlineWidth, lineHeight leadingRatio, letterSpacing trackingRatio, textStyle
   * attributes and disableHalo off.
   */
  public static StrokeStyle create(
      int textColor,
      int haloColor,
      int fontSize,
      float haloWidth,
      float lineHeight,
      float letterSpacing,
      int textStyle,
      boolean disableHalo) {
    return new StrokeStyleBuilder()
        .setColor(textColor)
        .setOutlineColor(haloColor)
        .setSize(fontSize)
        .setOutlineWidth(haloWidth)
        .setLeadingRatio(lineHeight)
        .setTrackingRatio(letterSpacing)
        .setAttributes(textStyle)
        .setOff(disableHalo)
        .build();
  }

  public abstract boolean off();

  public abstract TextStyleBuilder toBuilder();

  /** Deserializes a LabelOptions proto message into a StrokeStyle. */
  public static StrokeStyle fromProto(LabelOptions proto) {
    SixIntMessage fontStyle = proto.fontStyle;
    // A missing fontStyle reads as the default instance, so the nested reads below need no null
    // checks.
    SixIntMessage fontStyleNonNull = fontStyle == null ? SixIntMessage.DEFAULT_INSTANCE : fontStyle;
    // value6 is in eighths (20 gives 2.5). value4 is in hundredths but used only when bit 4 of
    // value1 is set (125 gives 1.25; otherwise 1.0). value5 is in thousandths (50 gives 0.05).
    // width and height carry the two colors, and visible becomes off.
    return create(
        proto.width,
        proto.height,
        fontStyleNonNull.value2,
        fontStyleNonNull.value6 / 8.0f,
        ((fontStyleNonNull.value1 & 4) != 0) ? fontStyleNonNull.value4 / 100f : 1.0f,
        fontStyleNonNull.value5 / 1000.0f,
        fontStyleNonNull.value3,
        proto.visible);
  }

  public final LabelOptions toProto() {

    // Each write below first calls copyOnWrite if the builder's instance is not mutable, then
    // reads instance again, so a cast taken before that call is never reused.
    ProtoMessage.GeneratedBuilder labelOptions = LabelOptions.DEFAULT_INSTANCE.newBuilder();

    int width = color();
    if (!labelOptions.instance.isMutable()) {
      labelOptions.copyOnWrite();
    }
    LabelOptions options = (LabelOptions) labelOptions.instance;
    options.bitField |= 1;
    options.width = width;

    int height = outlineColor();
    if (!labelOptions.instance.isMutable()) {
      labelOptions.copyOnWrite();
    }
    options = (LabelOptions) labelOptions.instance;
    options.bitField |= 2;
    options.height = height;

    ProtoMessage.GeneratedBuilder sixIntMessage = SixIntMessage.DEFAULT_INSTANCE.newBuilder();
    int value2 = size();
    if (!sixIntMessage.instance.isMutable()) {
      sixIntMessage.copyOnWrite();
    }
    SixIntMessage message = (SixIntMessage) sixIntMessage.instance;
    // value1 gathers one bit per nested field: 1 for size, 4 for leading, 8 for tracking, 0x20 for
    // outline width and 2 for attributes. Because bit 4 is always set here, fromProto reads value4
    // back instead of using 1.0.
    message.value1 |= 1;
    message.value2 = value2;
    int value4 = MathUtil.toPercent(leadingRatio());
    if (!sixIntMessage.instance.isMutable()) {
      sixIntMessage.copyOnWrite();
    }
    message = (SixIntMessage) sixIntMessage.instance;
    message.value1 |= 4;
    message.value4 = value4;
    int value5 = MathUtil.toThousandths(trackingRatio());
    if (!sixIntMessage.instance.isMutable()) {
      sixIntMessage.copyOnWrite();
    }
    message = (SixIntMessage) sixIntMessage.instance;
    message.value1 |= 8;
    message.value5 = value5;
    int value6 = MathUtil.toEighths(outlineWidth());
    if (!sixIntMessage.instance.isMutable()) {
      sixIntMessage.copyOnWrite();
    }
    message = (SixIntMessage) sixIntMessage.instance;
    message.value1 |= 0x20;
    message.value6 = value6;
    int value3 = attributes();
    if (!sixIntMessage.instance.isMutable()) {
      sixIntMessage.copyOnWrite();
    }
    message = (SixIntMessage) sixIntMessage.instance;
    message.value1 |= 2;
    message.value3 = value3;
    if (!labelOptions.instance.isMutable()) {
      labelOptions.copyOnWrite();
    }
    options = (LabelOptions) labelOptions.instance;
    // The nested message is built and stored only after all its fields are set, and bit 0x10 marks
    // it.
    options.fontStyle = (SixIntMessage) sixIntMessage.build();
    options.bitField |= 0x10;

    // off is stored in visible, the same field fromProto reads as the off flag.
    boolean visible = off();
    if (!labelOptions.instance.isMutable()) {
      labelOptions.copyOnWrite();
    }
    options = (LabelOptions) labelOptions.instance;
    options.bitField |= 0x200;
    options.visible = visible;

    return (LabelOptions) labelOptions.build();
  }

  @Override
  public final String toString() {
    // Colors print in hex, so the default color -16777216 shows as ff000000.
    return "TextStyle{"
        + "color="
        + Integer.toHexString(color())
        + ", outlineColor="
        + Integer.toHexString(outlineColor())
        + ", size="
        + size()
        + ", outlineWidth="
        + outlineWidth()
        + ", leadingRatio="
        + leadingRatio()
        + ", trackingRatio="
        + trackingRatio()
        + ", attributes="
        + attributes()
        + ", off="
        + off()
        + "}";
  }
}
