/*
 * Builds turn-arrow styles and drawers from a Context. createDefaultTurnStyle reads colors from
 * resources and hands them to createTurnStyle, which pairs them with pixel line sizes into left
 * and right palettes and adds one alternate palette resolved from color resource ids.
 * createTurnArrowDrawer converts fixed lengths to pixels and passes them to the TurnArrowDrawer
 * constructor.
 */
package com.google.android.libraries.navigation.internal.navstyle;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverIcons;
import com.google.android.libraries.navigation.internal.colors.ResourceIds;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.pictures.DensityUtils;
import com.google.android.libraries.navigation.internal.pictures.JsonUtils;
import com.google.android.libraries.navigation.internal.styles.DimensionValue;

/**
 * Builds {@link TurnArrowDrawer.TurnArrowStyle} instances from resources.
 */
public final class TurnStyleFactory {

  /**
   * Returns the default turn style, with colors read from the given context's resources.
   */
  public static TurnArrowDrawer.TurnArrowStyle createDefaultTurnStyle(Context context) {
    Resources rr = context.getResources();

    // Arguments follow createTurnStyle's order, so both sides use the base color for primary and
    // outline; only the secondary differs, the accent color on the left and the alternate accent
    // color on the right.
    return createTurnStyle(
        context,
        rr.getColor(ResourceIds.arrowBaseColor),
        rr.getColor(ResourceIds.arrowAccentColor),
        rr.getColor(ResourceIds.arrowBaseColor),
        rr.getColor(ResourceIds.arrowBaseColor),
        rr.getColor(ResourceIds.arrowAlternateAccentColor),
        rr.getColor(ResourceIds.arrowBaseColor));
  }

  /** Returns a turn style built from the given context & colors. */
  public static TurnArrowDrawer.TurnArrowStyle createTurnStyle(
      Context context,
      int leftPrimary,
      int leftSecondary,
      int leftOutline,
      int rightPrimary,
      int rightSecondary,
      int rightOutline) {

    Resources rr = context.getResources();

    // Both side palettes and the alternate share these pixel sizes, computed once for this
    // context.
    int lineWidth = ManeuverIcons.thirtyTwoDpSpacing().toPixelSize(context);
    int lineHeight = ManeuverIcons.sixDpSpacing().toPixelSize(context);

    // Left and right take already resolved colors, whereas altTurn below goes through ofResources
    // because its values are resource ids.
    TurnArrowDrawer.ArrowPalette left =
        new TurnArrowDrawer.ArrowPalette(leftPrimary, leftSecondary, leftOutline, lineWidth,
                lineHeight);

    TurnArrowDrawer.ArrowPalette right =
        new TurnArrowDrawer.ArrowPalette(rightPrimary, rightSecondary, rightOutline, lineWidth,
                lineHeight);

    // These are color resource ids; ofResources resolves them.
    int turnArrowColorPrimaryAlt = ResourceIds.arrowBaseColor;
    int turnArrowColorSecondaryAlt = ResourceIds.arrowAuxiliaryAccentColor;
    int turnArrowColorOutlineAlt = ResourceIds.arrowBaseColor;

    TurnArrowDrawer.ArrowPalette altTurn =
        TurnArrowDrawer.ArrowPalette.ofResources(rr,
                turnArrowColorPrimaryAlt,
                turnArrowColorSecondaryAlt,
                turnArrowColorOutlineAlt,
                lineWidth,
                lineHeight);

    // The same alternate palette serves both sides. The 8 passed here is ignored by the public
    // constructor, which stores 8 anyway, and the style has no tall or short palettes, so its
    // pickStartStyle returns null for every argument pair.
    return new TurnArrowDrawer.TurnArrowStyle(left, right, altTurn, altTurn, 8);
  }

  /** Returns a new turn-arrow drawer from a given context. */
  public static TurnArrowDrawer createTurnArrowDrawer(
      Context context, DensityUtils loader, JsonUtils builder) {

    // The drawer divides this by 110 to get its scale; if toPixelSize gives 168, scale is about
    // 1.527, so a picture 100 wide becomes about 152.7 pixels wide.
    int turnArrowScale = DimensionValue.ofLength(168.05f).toPixelSize(context);
    int turnArrowOutline = DimensionValue.ofLength(1.333333333f).toPixelSize(context);
    int turnArrowMargin = DimensionValue.ofLength(6.0).toPixelSize(context);

    // The last two values fill the iconFillColor and iconStrokeColor slots, which
    // TurnArrowDrawer.getDrawable uses as the default arrow's width and height.
    return new TurnArrowDrawer(
        loader, builder, turnArrowScale, turnArrowOutline, turnArrowMargin);
  }
}
