/*
 * Immutable style values read from a PinStyle proto or taken from defaults, plus four edges
 * derived from them. fromProto starts from defaultBuilder, overrides fields from the proto, then
 * goes through RenderStyleBuilder.build, which clamps them. DEFAULT is defaultBuilder built
 * unchanged. The bound methods place edges around lineSpacing using lineHeight or strokeWidth.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.legend.PinStyle;
import com.google.android.libraries.navigation.internal.legend.Placement;
import com.google.android.libraries.navigation.internal.style.ConvertingList;

public abstract class FillStyle {

  public static final FillStyle DEFAULT = defaultBuilder().build();
  public static FillStyle fromProto(PinStyle proto) {

    // The proto stores these three in eighths, so paddingTop 20 gives 2.5.
    float paddingY = proto.paddingTop / 8f;
    float lineSpacing = proto.opacity / 8f;
    float extraSpacing =   proto.rotation / 8f;
    // Elevation replaces strokeWidth only when bit 0x80 of cornerRadius is set and elevation is
    // nonzero. With cornerRadius 0x80, elevation 6 and strokeWidth 3 the result is 6; with
    // cornerRadius 0 it is 3.
    int lineHeight =
        ((proto.cornerRadius & 0x80) != 0) && proto.elevation != 0
            ? proto.elevation
            : proto.strokeWidth;
    boolean effects = proto.elements.size() > 0 || proto.extra.size() > 0;
    FrozenList<Placement.Alignment> fill =
        FrozenList.copyOf(new ConvertingList(proto.items, PinStyle.ITEMS_CONVERTER));
    // A zero zIndex maps to 0x7F000000, the same value (2130706432) that defaultBuilder sets.
    int zIndex = proto.zIndex != 0 ? proto.zIndex : 0x7F000000;
    RenderStyleBuilder builder = defaultBuilder()
        .setPaddingRight(proto.paddingRight)
        .setFill(new LabelRule(proto.paddingLeft, paddingY, new int[0], 0))
        .setStrokeWidth(proto.strokeWidth)
        .setLineHeight(lineHeight)
        .setZIndex(zIndex)
        .setLineSpacing(lineSpacing);
    // Unknown variant numbers give null here and fall back to RECT, as in defaultBuilder.
    PinStyle.PinShape shape = PinStyle.PinShape.forNumber(proto.variant);
    return builder
        .setAnchor(shape == null ? PinStyle.PinShape.RECT : shape)
        .setEnabled(proto.enabled)
        .setOffsetX(proto.offsetX)
        .setOffsetY(proto.offsetY)
        .setAlignments(fill)
        .setTextSize(proto.textSize)
        .setShadowSize(proto.shadowSize)
        .setTextAlignment(proto.textAlignment)
        .setExtraSpacing(extraSpacing)
        .setHasEffects(effects)
        .build();
  }

  private static RenderStyleBuilder defaultBuilder() {
    return new DeviceCapability()
        .setPaddingRight(0)
        .setFill(LabelRule.EMPTY)
        .setStrokeWidth(0)
        .setLineHeight(0)
        .setZIndex(2130706432)
        .setLineSpacing(0f)
        .setOffsetX(0f)
        .setOffsetY(0f)
        .setTextSize(0)
        .setShadowSize(0)
        .setTextAlignment(0)
        .setExtraSpacing(0.0f)
        .setAlignments(FrozenList.empty())
        .setAnchor(PinStyle.PinShape.RECT)
        .setEnabled(false)
        .setHasEffects(false);
  }

  public abstract float extraSpacing();

  public abstract float lineSpacing();

  public abstract float offsetX();

  public abstract float offsetY();

  public abstract int textAlignment();

  public abstract int textSize();

  public abstract int shadowSize();

  public abstract int zIndex();

  public abstract int strokeWidth();

  public abstract int lineHeight();

  public abstract int paddingRight();

  public abstract LabelRule fill();

  public abstract FrozenList<Placement.Alignment> alignments();

  public abstract PinStyle.PinShape anchor();

  public abstract boolean enabled();

  public abstract boolean hasEffects();

  public final float leftBound() {
    // The left and right edges sit lineHeight either side of lineSpacing, with the left one
    // floored at zero: lineSpacing 2 and lineHeight 5 give 0 and 7.
    return Math.max(lineSpacing() - lineHeight(), 0f);
  }

  public final float rightBound() {
    return lineSpacing() + lineHeight();
  }

  public final float topBound() {
    // The top and bottom edges work the same way with strokeWidth: lineSpacing 4 and strokeWidth 1
    // give 3 and 5.
    return Math.max(lineSpacing() - strokeWidth(), 0f);
  }

  public final float bottomBound() {
    return lineSpacing() + strokeWidth();
  }
}
