/*
 * Declares the state a navigation header exposes as a ChipItem: nested strategy interfaces pick
 * arrow layouts, arrow colors and style values, while the getters supply mode flags, texts,
 * maneuver styles, lane state, icon resources and the title and subtitle providers. setExpanded is
 * its only mutator, and getAlternate links to a second HeaderState.
 */
package com.google.android.libraries.navigation.internal.navui;

import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconProvider;
import com.google.android.libraries.geo.navcore.ui.header.views.SubtitleProvider;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.items.ItemState;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverStyles.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.styles.ChipIcon;
import com.google.android.libraries.navigation.internal.styles.ColorSource;
import com.google.android.libraries.navigation.internal.styles.DimensionValue;
import com.google.android.libraries.navigation.internal.styles.TypefaceSpec;

public interface HeaderState extends ChipItem {

  /**
   * Chooses the arrow layout for a combination of flags.
   */
  public interface ArrowLayout {
    /**
     * Both methods take the same four flags, so an implementation can map each combination to an
     * index and a matching icon spec.
     */
    public int getLayoutIndex(boolean startTall, boolean endTall, boolean thin, boolean angle);

    public ChipIcon getLayoutSpec(boolean startTall, boolean endTall, boolean thin, boolean angle);
  }

  /**
   * Chooses arrow colors.
   */
  public interface ModeChooser {
    /**
     * Each side's color source depends only on whether that end of the arrow is tall.
     */
    public ColorSource getFirstMode(boolean startTall);

    public ColorSource getSecondMode(boolean endTall);
  }

  /**
   * A set of turn arrow styles.
   */
  public interface TurnStyleSet {
    /**
     * Styles come in pairs of a ColorSource chosen by side and a DimensionValue, for the default,
     * alternate, tall and short variants, plus a plain dimension and three typefaces.
     */
    public ColorSource getStyle(boolean left);

    public DimensionValue getDefaultStyle();

    public ColorSource getAltStyleFor(boolean left);

    public DimensionValue getAltStyle();

    public ColorSource getTallStyleFor(boolean left);

    public DimensionValue getTallStyle();

    public ColorSource getShortStyleFor(boolean left);

    public DimensionValue getShortStyle();

    public DimensionValue getPlainStyle();

    public TypefaceSpec getFrameOne();

    public TypefaceSpec getFrameTwo();

    public TypefaceSpec getFrameThree();
  }

  /**
   * The interface for a state listener.
   */
  public interface Listener {
    /**
     * Receives the Origin of each update.
     */
    public void onUpdate(Origin origin);
  }

  public ArrowLayout getArrowLayout();

  public ModeChooser getArrowSelector();

  public TurnStyleSet getTurnStyles();

  /**
   * These flags are boxed Booleans, so a result can be null, and unboxing a null into a boolean
   * throws NullPointerException.
   */
  public Boolean isCompact();

  public Boolean isExpanded();

  public Boolean isVisible();

  public Boolean isTransit();

  public Boolean isWalking();

  public Boolean isDriving();

  public Boolean isBicycling();

  public Boolean isTraffic();

  public Boolean isIncidents();

  public Boolean isOffline();

  public Boolean isEnabled();

  public CharSequence getPrimaryText();

  public ManeuverType getPrimaryStyle();

  public CharSequence getSecondaryText();

  public ItemState getColorScheme();

  public ManeuverType getSecondaryStyle();

  public ChipItem.LaneState getLaneState();

  public CharSequence getDistanceText();

  public CharSequence getTimeText();

  public CharSequence getInstructionText();

  public CharSequence getExtraText();

  public String getRoadName();

  public String getLaneText();

  public int getTurnType();

  public int getTurnIconResource(int type, boolean left, boolean key);

  public MultiIconProvider getTitleView();

  public SubtitleProvider getSubtitleView();

  /**
   * Returns another HeaderState of the same shape, so callers can walk from one header to its
   * alternate.
   */
  public HeaderState getAlternate();

  public void setExpanded(boolean isExpanded);
}
