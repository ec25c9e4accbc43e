/*
 * Turns a list of route steps into the positioned icon list that a MultiIconView draws. populate
 * hands the view an empty list when the steps, the drawer or the palette is null. Otherwise
 * toIconRows trims the steps to maxResults and keeps the first row of each step's icon grid.
 * buildIconList then lays these rows out as one readout line per step, with a spacer before every
 * line after the first. Vertical offsets grow with the line index times the palette's lineWidth.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.navarrow.TurnDrawable;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;

import java.util.ArrayList;
import java.util.List;

/** Build {@link MultiIconView.Icon} list. */
public final class MultiIconBuilder {
  /**
   * The spacer is offset by half the base drawable's width and sits half a line above the line it
   * precedes. For example, lineIndex 2 with lineWidth 40 gives round(1.5 × 40) = 60. It is drawn
   * in the accent color.
   */
  private static MultiIconView.Icon createSpacer(
      Resources resources,
      TurnArrowDrawer turnArrowDrawer,
      int lineIndex,
      TurnArrowDrawer.ArrowPalette style) {
    // Use the drawer's base drawable as a spacer.
    Drawable drawable = turnArrowDrawer.getDrawable(resources);
    return new MultiIconView.Icon(
        drawable,
        Math.round(drawable.getIntrinsicWidth() / 2f),
        Math.round((lineIndex - 0.5f) * style.lineWidth),
        0,
        /* sideLeft= */ false,
        style.accentColor);
  }

  /** Position the icons on the proper location of the readout. */
  private static MultiIconView.Icon createIcon(
      Resources resources,
      TurnArrowDrawer turnArrowDrawer,
      ManeuverSpec spec,
      int lineIndex,
      TurnArrowDrawer.ArrowPalette style) {
    // Emphasized arrows get the palette's primary color and the rest the secondary color.
    int color = spec.emphasized ? style.primaryColor : style.secondaryColor;
    return buildIcon(
        resources, turnArrowDrawer, spec, lineIndex, color, style.lineWidth, style.lineHeight);
  }

  /** Create an icon using the lineColor specified. */
  private static MultiIconView.Icon buildIcon(
      Resources resources,
      TurnArrowDrawer turnArrowDrawer,
      ManeuverSpec spec,
      int lineIndex,
      int lineColor,
      int lineWidth,
      int lineHeight) {
    TurnDrawable icon = turnArrowDrawer.getArrow(resources, spec.type);
    int offsetX = icon.getWidth();
    int offsetY = lineIndex * lineWidth;
    return new MultiIconView.Icon(
        icon.getDrawable(), offsetX, offsetY, -lineHeight, spec.sideLeft, lineColor);
  }

  private static ImmutableList<ManeuverSpec[]> toIconRows(List<RouteStep> steps, int maxResults) {
    // Generate turn indicators
    List<ManeuverSpec[]> turns = new ArrayList<ManeuverSpec[]>();

    // A zero or negative maxResults means no limit; a shorter list is used untrimmed.
    if (maxResults > 0 && steps.size() > maxResults) {
      // Too many elements, trim the list.
      steps = ManeuverIcons.trimSteps(steps, maxResults);
    }

    for (RouteStep step : steps) {
      ManeuverSpec[][] turnsGroup = ManeuverIcons.iconsFor(step);
      // Only the first row of each step's grid is used; a placeholder step left by trimming yields
      // a single dots icon.
      turns.add(turnsGroup[0]);
    }
    return ImmutableList.copyOf(turns);
  }

  private static ImmutableList<MultiIconView.Icon> buildIconList(
      Resources resources,
      ImmutableList<ManeuverSpec[]> turns,
      TurnArrowDrawer turnArrowDrawer,
      TurnArrowDrawer.ArrowPalette style) {
    List<MultiIconView.Icon> icons = new ArrayList<MultiIconView.Icon>();
    for (int i = 0; i < turns.size(); ++i) {
      if (i > 0) {
        // Add a vertical spacer for each additional read-out line
        icons.add(createSpacer(resources, turnArrowDrawer, i, style));
      }
      for (ManeuverSpec spec : turns.get(i)) {
        icons.add(createIcon(resources, turnArrowDrawer, spec, i, style));
      }
    }
    return ImmutableList.copyOf(icons);
  }

  public static void populate(
      MultiIconView multiIconView,
      List<RouteStep> steps,
      TurnArrowDrawer turnArrowDrawer,
      TurnArrowDrawer.ArrowPalette style,
      int maxResults) {
    // Missing inputs clear the view's icons instead of throwing; the view itself must be non-null.
    if ((steps == null) || (turnArrowDrawer == null) || (style == null)) {
      multiIconView.setIcons(ImmutableList.of());
      return;
    }
    ImmutableList<ManeuverSpec[]> turns = toIconRows(steps, maxResults);
    Resources resources = multiIconView.getResources();
    ImmutableList<MultiIconView.Icon> icons =
        buildIconList(resources, turns, turnArrowDrawer, style);
    multiIconView.setIcons(icons);
  }
}
