/*
 * Abstract builder for FillStyle whose package-private getters let build read back the values set
 * so far. build replaces negative sizes, spacings and offsets with zero through the same setters,
 * then calls buildStyle. paddingRight and zIndex pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.legend.PinStyle;
import com.google.android.libraries.navigation.internal.legend.Placement;

public abstract class RenderStyleBuilder {

  /** Clamps the values to their valid ranges before building. */
  public final FillStyle build() {
    // Clamping writes back into this builder, so after build its getters return the clamped
    // values.
    setStrokeWidth(Math.max(0, strokeWidth()));
    setLineHeight(Math.max(0, lineHeight()));
    setLineSpacing(Math.max(0f, lineSpacing()));
    setOffsetX(Math.max(0f, offsetX()));
    setOffsetY(Math.max(0f, offsetY()));
    setTextSize(Math.max(0, textSize()));
    setShadowSize(Math.max(0, shadowSize()));
    // shadowSize is clamped first, so this upper bound is at least zero. textAlignment ends up in
    // 0..shadowSize: shadowSize -3 with textAlignment 5 gives 0, and shadowSize 4 with
    // textAlignment 9 gives 4.
    setTextAlignment(Math.min(shadowSize(), Math.max(0, textAlignment())));
    setExtraSpacing(Math.max(0f, extraSpacing()));
    return buildStyle();
  }

  abstract float extraSpacing();

  public abstract RenderStyleBuilder setExtraSpacing(float extraSpacing);

  public abstract RenderStyleBuilder setTextAlignment(int textAlignment);

  public abstract RenderStyleBuilder setAlignments(FrozenList<Placement.Alignment> alignments);

  public abstract RenderStyleBuilder setAnchor(PinStyle.PinShape anchor);

  public abstract RenderStyleBuilder setFill(LabelRule fill);

  public abstract RenderStyleBuilder setEnabled(boolean enabled);

  abstract float lineSpacing();

  public abstract RenderStyleBuilder setLineSpacing(float lineSpacing);

  public abstract RenderStyleBuilder setTextSize(int textSize);

  public abstract RenderStyleBuilder setHasEffects(boolean hasEffects);

  abstract float offsetX();

  public abstract RenderStyleBuilder setOffsetX(float offsetX);

  public abstract RenderStyleBuilder setShadowSize(int shadowSize);

  abstract float offsetY();

  public abstract RenderStyleBuilder setOffsetY(float offsetY);

  public abstract RenderStyleBuilder setZIndex(int zIndex);

  abstract int textAlignment();

  public abstract RenderStyleBuilder setStrokeWidth(int strokeWidth);

  abstract int textSize();

  public abstract RenderStyleBuilder setLineHeight(int lineHeight);

  abstract int shadowSize();

  public abstract RenderStyleBuilder setPaddingRight(int paddingRight);

  abstract int strokeWidth();

  abstract int lineHeight();

  /**
   * Makes the FillStyle from the current fields; build calls it only after clamping.
   */
  abstract FillStyle buildStyle();
}
