/*
 * Holds the steps, arrow drawer, palette and column count needed to fill a MultiIconView, and
 * rebuilds the view's icons from them through MultiIconBuilder.populate when applyTo is called.
 * Equality and hash code cover all four fields, so providers built from equal inputs compare
 * equal. descriptor binds a provider-valued property to CueProperty.MULTI_ICON_VIEW_ICONS, which
 * CueViewBinder routes to setIconsFromProvider.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.properties.ChipElement;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;

import java.util.Arrays;
import java.util.List;

/** Provides maneuver icons for a {@link MultiIconView} in the navigation header. */
public class MultiIconProvider implements MultiIconView.IconProvider {
  private final TurnArrowDrawer iconSet;

  /**
   * Passed to populate as maxResults, so it caps the number of steps shown; zero or less shows
   * every step.
   */
  private final int columns;
  private final TurnArrowDrawer.ArrowPalette iconStyle;
  public final List<RouteStep> steps;

  public MultiIconProvider(
      List<RouteStep> steps,
      TurnArrowDrawer iconSet,
      TurnArrowDrawer.ArrowPalette iconStyle,
      int columns) {
    super();
    this.steps = steps;
    this.iconSet = iconSet;
    this.iconStyle = iconStyle;
    this.columns = columns;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultiIconProvider)) {
      return false;
    }
    MultiIconProvider other = (MultiIconProvider) o;
    return ProtoMessage.equal(steps, other.steps)
        && ProtoMessage.equal(iconSet, other.iconSet)
        && ProtoMessage.equal(iconStyle, other.iconStyle)
        && (columns == other.columns);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {steps, iconSet, iconStyle, columns});
  }

  @Override
  public final void applyTo(MultiIconView view) {
    MultiIconBuilder.populate(view, this.steps, this.iconSet, this.iconStyle, this.columns);
  }

  /** Returns a descriptor for a MultiIconView property binding. */
  public static <T extends ChipItem> ChipElement<T> descriptor(
      PropertyBinding<T, MultiIconProvider> steps) {
    // The binding is made with MultiIconBinding.INSTANCE as the default.
    return ViewProperties.bindCompoundPropertyWithDefault(
        CueProperty.MULTI_ICON_VIEW_ICONS, steps, MultiIconBinding.INSTANCE);
  }
}
