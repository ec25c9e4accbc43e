/*
 * Builds the default chip options for one style: background, stroke, text, icon and ripple colors,
 * stroke width and padding. build() is the public entry point and pulls each value from a private
 * helper. Several helpers check whether the legacy service is enabled, choosing tonal button
 * resource colors if so and theme attribute pairs otherwise.
 */
package com.google.android.libraries.navigation.internal.viewbinding2;

import com.google.android.apps.gmm.ui.components.terra.chip.resources.R;
import com.google.android.libraries.navigation.internal.chip.ChipOptions;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.resources2.Dimension;
import com.google.android.libraries.navigation.internal.resources2.ColorStateBuilder;
import com.google.android.libraries.navigation.internal.resources2.ColorAlpha;
import com.google.android.libraries.navigation.internal.resources2.ColorSource;
import com.google.android.libraries.navigation.internal.resources2.ColorApplier;
import com.google.android.libraries.navigation.internal.resources2.DimensionValue;
import com.google.android.libraries.navigation.internal.dimens.DimenIds;
import com.google.android.libraries.navigation.internal.constants.ColorIds;
import com.google.android.libraries.navigation.internal.styles.ThemeColors;
import com.google.android.libraries.navigation.internal.az.StylePairs;
import com.google.android.libraries.navigation.internal.service.ServiceProvider;

public final class ChipColorScheme {
  /**
   * Only read in pressedStateColors, to pick the background's default state.
   */
  private final boolean enabled;

  public ChipColorScheme(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Legacy path: tonal default color under one state id, disabled color under its negation.
   * Otherwise it uses pressedStateColors, which needs the instance field, so this method cannot be
   * static.
   */
  private final ColorSource backgroundColors() {
    if (ServiceProvider.getLegacyService().isEnabled()) {
      ColorSource colors = (new ColorStateBuilder())
         .addState(StylePairs.themedColor(R.color.geo_comp_button_tonal_default_color), 16842910)
         .addState(StylePairs.themedColor(R.color.geo_comp_button_disabled_color), -16842910)
         .build();
      return colors;
    } else {
      return this.pressedStateColors();
    }
  }

  /**
   * Feeds both text color and icon tint; off the legacy path it reuses iconColors.
   */
  private static final ColorSource contentColors() {
    if (ServiceProvider.getLegacyService().isEnabled()) {
      ColorSource colors = (new ColorStateBuilder())
         .addState(StylePairs.themedColor(R.color.geo_comp_button_tonal_default_content_color), 16842910)
         .addState(StylePairs.themedColor(R.color.geo_comp_button_disabled_content_color), -16842910)
         .build();
      return colors;
    } else {
      return iconColors();
    }
  }

  /**
   * The legacy path tints the tonal state-layer color with an alpha read as a fraction from a
   * dimension resource; otherwise it returns a themed pair of two state-layer attributes.
   */
  private static final ColorSource stateLayerColors() {
    return ServiceProvider.getLegacyService().isEnabled()
       ? ColorAlpha.applyAlpha(
          StylePairs.themedColor(R.color.geo_comp_button_tonal_state_layer_default_color),
          ColorApplier.ofFraction(DimenIds.dimensionResId)
       )
       : StylePairs.themedColorOf(
          ColorApplier.ofAttribute(ColorIds.stateLayerColor),
          ColorApplier.ofAttribute(ColorIds.stateLayerAltColor)
       );
  }

  /**
   * Ignores the legacy flag, so both paths set these colors, though the legacy path pairs them
   * with a 0 dip stroke width.
   */
  private static final ColorSource strokeColors() {
    return (new ColorStateBuilder())
       .addState(StylePairs.themedColorOf(ColorApplier.ofAttribute(ColorIds.strokeColor), ColorApplier.ofAttribute(ColorIds.strokeAltColor)), 16842910)
       .addState(StylePairs.themedColorOf(ColorApplier.ofAttribute(ColorIds.disabledColor), ColorApplier.ofAttribute(ColorIds.disabledStrokeAltColor)), -16842910)
       .build();
  }

  /**
   * One entry for a single state id, plus a default entry for every other state: the background
   * pair when enabled is true, the theme title pair when it is false.
   */
  private final ColorSource pressedStateColors() {
    ColorStateBuilder builder = new ColorStateBuilder();
    int backgroundColor = ColorIds.backgroundColor;
    // The fallback state depends on whether the scheme is enabled.
    return builder
       .addState(
          StylePairs.themedColorOf(
             ColorApplier.ofAttribute(backgroundColor), ColorApplier.ofAttribute(ColorIds.pressedBackgroundAltColor)
          ),
          16842919
       )
       .addDefaultState(this.enabled
          ? StylePairs.themedColorOf(
             ColorApplier.ofAttribute(backgroundColor), ColorApplier.ofAttribute(ColorIds.backgroundAltColor)
          )
          : ThemeColors.titlePair())
       .build();
  }

  /**
   * Theme body pair under one state id, the disabled attribute pair under its negation.
   */
  private static final ColorSource iconColors() {
    return (new ColorStateBuilder())
       .addState(ThemeColors.bodyPair(), 16842910)
       .addState(StylePairs.themedColorOf(ColorApplier.ofAttribute(ColorIds.disabledColor), ColorApplier.ofAttribute(ColorIds.disabledContentAltColor)), -16842910)
       .build();
  }

  /**
   * Chains overrides onto ChipOptions.createDefault(); padding is 4, 0, 0 and 3 dip in the
   * argument order padding() defines.
   */
  public final <T extends ChipItem> ChipBuilder<T> build() {
    return ChipOptions.<T>createDefault()
       .backgroundColor(this.backgroundColors())
       .strokeColor(strokeColors())
       .strokeWidth(strokeWidth())
       .textColor(contentColors())
       .iconTint(contentColors())
       .rippleColor(stateLayerColors())
       .padding(
          DimensionValue.ofDip(4.0),
          DimensionValue.ofDip(0.0),
          DimensionValue.ofDip(0.0),
          DimensionValue.ofDip(3.0)
       );
  }

  private static final Dimension strokeWidth() {
    return DimensionValue.ofDip(ServiceProvider.getLegacyService().isEnabled() ? 0.0 : 1.0);
  }
}
