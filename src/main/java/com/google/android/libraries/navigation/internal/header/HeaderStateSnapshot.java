/*
 * Captures a HeaderState once, at construction, into final fields, so later changes to the source
 * are not seen through the snapshot's getters. Most getters return their stored field.
 * getTurnIconResource adds the stored turn type to an offset from the stored ArrowLayout,
 * getChipKind always returns DEFAULT, getAlternate returns null and setExpanded throws. Object
 * values such as views, layouts, selectors and texts are held by reference, so only the references
 * are fixed.
 */
package com.google.android.libraries.navigation.internal.header;

import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconProvider;
import com.google.android.libraries.geo.navcore.ui.header.views.SubtitleView;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.maneuvers.Maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.scheme.ItemState;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.ArrowLayout;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.ModeChooser;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState.TurnStyleSet;

/**
 * Immutable snapshot of a header state.
 * <p>
 * The only setter of the interface is not implemented and throws
 * {@link UnsupportedOperationException}.
 */
public final class HeaderStateSnapshot implements HeaderState {


  private final ItemState colorScheme;
  private final boolean enabled;
  private final CharSequence primaryText;
  private final CharSequence secondaryText;
  private final ManeuverType primaryStyle;
  private final ManeuverType secondaryStyle;
  private final CharSequence tertiaryText;
  private final CharSequence timeText;
  private final int turnType;
  private final String roadName;
  private final String laneText;
  private final TurnStyleSet arrowStyleSet;

  private final ArrowLayout arrowLayout;

  private final MultiIconProvider titleView;

  private final SubtitleView subtitleView;
  private final ModeChooser arrowSelector;

  private final CharSequence distanceText;
  /**
   * Stores the source's isMenuShown value and is what isMenuShown returns.
   */
  private final boolean compact;
  private final boolean visible;
  private final boolean expanded;
  private final boolean offline;

  private final boolean walking;
  private final boolean transit;
  private final boolean driving;
  private final boolean bicycling;

  private final boolean traffic;

  private final boolean incidents;

  private final CharSequence instructionText;

  /**
   * Reads each getter of the source once. The Boolean getters are unboxed into primitive fields,
   * so a source returning null from any of them makes this constructor throw NullPointerException.
   */
  public HeaderStateSnapshot(HeaderState header) {
    colorScheme = header.getColorScheme();
    visible = header.isVisible();
    incidents = header.isIncidents();
    expanded = header.isExpanded();
    primaryStyle = header.getPrimaryStyle();
    compact = header.isMenuShown();
    distanceText = header.getDistanceText();
    timeText = header.getTimeText();
    laneText = header.getLaneText();
    tertiaryText = header.getTertiaryText();
    subtitleView = header.getSubtitleView();
    traffic = header.isTraffic();
    secondaryStyle = header.getSecondaryStyle();
    driving = header.isDriving();
    titleView = header.getTitleView();
    arrowLayout = header.getArrowLayout();
    arrowSelector = header.getArrowSelector();
    arrowStyleSet = header.getArrowStyleSet();
    offline = header.isOffline();
    instructionText = header.getInstructionText();
    primaryText = header.getPrimaryText();
    secondaryText = header.getSecondaryText();
    enabled = header.isEnabled();
    walking = header.isWalking();
    bicycling = header.isBicycling();
    turnType = header.getTurnType();
    roadName = header.getRoadName();
    transit = header.isTransit();
  }

  /**
   * Adds to the caller's layoutIndex the index that the stored ArrowLayout picks for the two
   * segment flags and this snapshot's stored visible and enabled values.
   */
  private int computeOffset(int layoutIndex, boolean hasSegment, boolean isSegmentActive) {
    return layoutIndex + getArrowLayout().getLayoutIndex(
        hasSegment, isSegmentActive, this.isVisible(), this.isEnabled());
  }

  /**
   * The result is turnType + layoutIndex + the ArrowLayout's index; for example turnType 100,
   * layoutIndex 2 and an ArrowLayout index of 3 give 105.
   */
  @Override
  public int getTurnIconResource(int layoutIndex, boolean hasSegment, boolean isSegmentActive) {
    return this.turnType + computeOffset(layoutIndex, hasSegment, isSegmentActive);
  }

  @Override
  public int getTurnType() {
    return turnType;
  }

  @Override
  public ManeuverType getPrimaryStyle() {
    return primaryStyle;
  }

  /**
   * Always throws, so the expanded value stays at what was captured.
   */
  @Override
  public void setExpanded(boolean expanded) {
    throw new UnsupportedOperationException();
  }

  @Override
  public CharSequence getPrimaryText() {
    return primaryText;
  }

  @Override
  public CharSequence getSecondaryText() {
    return secondaryText;
  }

  @Override
  public CharSequence getTertiaryText() {
    return tertiaryText;
  }

  @Override
  public String getRoadName() {
    return roadName;
  }

  @Override
  public String getLaneText() {
    return laneText;
  }

  @Override
  public ManeuverType getSecondaryStyle() {
    return secondaryStyle;
  }

  @Override
  public ItemState getColorScheme() {
    return colorScheme;
  }

  /**
   * Fixed regardless of the source header's chip kind, which the constructor does not capture.
   */
  @Override
  public ChipItem.Kind getChipKind() {
    return ChipItem.Kind.DEFAULT;
  }

  @Override
  public ArrowLayout getArrowLayout() {
    return arrowLayout;
  }

  @Override
  public ModeChooser getArrowSelector() {
    return arrowSelector;
  }

  @Override
  public TurnStyleSet getArrowStyleSet() {
    return arrowStyleSet;
  }

  /**
   * No alternate state is captured, so this is always null.
   */
  @Override
  public HeaderState getAlternate() {
    return null;
  }

  @Override
  public MultiIconProvider getTitleView() {
    return titleView;
  }

  @Override
  public SubtitleView getSubtitleView() {
    return subtitleView;
  }

  /**
   * The Boolean getters box stored primitives, so they never return null.
   */
  @Override
  public Boolean isMenuShown() {
    return compact;
  }

  @Override
  public Boolean isExpanded() {
    return expanded;
  }

  @Override
  public Boolean isVisible() {
    return visible;
  }

  @Override
  public Boolean isTransit() {
    return transit;
  }

  @Override
  public Boolean isWalking() {
    return walking;
  }

  @Override
  public Boolean isDriving() {
    return driving;
  }

  @Override
  public Boolean isBicycling() {
    return bicycling;
  }

  @Override
  public Boolean isTraffic() {
    return traffic;
  }

  @Override
  public Boolean isIncidents() {
    return incidents;
  }

  @Override
  public Boolean isOffline() {
    return offline;
  }

  @Override
  public Boolean isEnabled() {
    return enabled;
  }

  @Override
  public CharSequence getDistanceText() {
    return distanceText;
  }

  @Override
  public CharSequence getTimeText() {
    return timeText;
  }

  @Override
  public CharSequence getInstructionText() {
    return instructionText;
  }

}
