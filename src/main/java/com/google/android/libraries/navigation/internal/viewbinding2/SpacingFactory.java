/*
 * Turns single chip settings into ChipElement bindings, each pairing one ChipAttribute with a
 * fixed value or, for the icon, a field reader. Every method passes the same shared
 * defaultProvider to ViewProperties, so all bindings share one default handler wrapping
 * FallbackHandlers.DEFAULT. The methods keep no state of their own, so they can be called in any
 * order.
 */
package com.google.android.libraries.navigation.internal.viewbinding2;

import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.binding.ChipElement;
import com.google.android.libraries.navigation.internal.handlers.FallbackHandlers;
import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.resources2.Dimension;
import com.google.android.libraries.navigation.internal.resources2.ColorSource;

public final class SpacingFactory {
  /**
   * Created once when the class loads and passed to every binding this class makes.
   */
  private static final AttributeHandler defaultProvider = new ViewPropertySetter(FallbackHandlers.DEFAULT);

  /**
   * Only the attribute constant differs between the value-based methods; the Dimension or
   * ColorSource is handed straight to bindValueWithDefault.
   */
  public static <T extends ChipItem> ChipElement<T> backgroundColor(ColorSource value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_BACKGROUND_COLOR, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> iconSize(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_ICON_SIZE, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> minHeight(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_MIN_HEIGHT, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> strokeColor(ColorSource value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_STROKE_COLOR, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> cornerRadius(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_CORNER_RADIUS, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> iconTint(ColorSource value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_ICON_TINT, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> rippleColor(ColorSource value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.RIPPLE_COLOR, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> strokeWidth(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.CHIP_STROKE_WIDTH, value, defaultProvider);
  }

  /**
   * Unlike the others it binds a ContextFieldReaderBase through bindPropertyWithDefault, so the
   * icon comes from a reader typed on the chip item T rather than from a fixed value.
   */
  @Deprecated
  public static <T extends ChipItem> ChipElement<T> icon(ContextFieldReaderBase<T, ? extends ChipIcon> reader) {
    return ViewProperties.bindPropertyWithDefault(ChipAttribute.CHIP_ICON, reader, defaultProvider);
  }

  /**
   * Padding methods cover icon start and text start and end only; the other padding attributes in
   * ChipAttribute have no method here.
   */
  public static <T extends ChipItem> ChipElement<T> iconStartPadding(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.ICON_START_PADDING, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> textEndPadding(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.TEXT_END_PADDING, value, defaultProvider);
  }

  public static <T extends ChipItem> ChipElement<T> textStartPadding(Dimension value) {
    return ViewProperties.bindValueWithDefault(ChipAttribute.TEXT_START_PADDING, value, defaultProvider);
  }
}
