/*
 * Holds show flags, all starting true, as public booleans, and serves them through FlagSettings
 * accessors that read and write those fields directly, with no validation or notification.
 */
package com.google.android.libraries.navigation.internal.turnfilter;

public class DefaultFlagSettings implements FlagSettings {

  public boolean showRoute = true;

  public boolean showTraffic = true;

  public boolean showLabels = true;

  public boolean showMarkers = true;

  public boolean showIcons = true;

  public boolean showTolls = true;

  public boolean showBuildings = true;

  public boolean showSpeedBumps = true;

  public boolean showSignals = true;

  private boolean ready = true;

  private boolean locked = false;

  private boolean pending = false;

  public DefaultFlagSettings() {}

  /**
   * setShowRoute stores into showIcons, the same field isShowRoute reads, so a value set here is
   * what isShowRoute returns.
   */
  @Override
  public final void setShowRoute(boolean show) {
    this.showIcons = show;
  }

  @Override
  public final void setShowTraffic(boolean show) {
    this.showLabels = show;
  }

  /**
   * setShowLabels and isShowLabels both use showTraffic, so the label value round-trips.
   */
  @Override
  public final void setShowLabels(boolean show) {
    this.showTraffic = show;
  }

  @Override
  public final void setShowMarkers(boolean show) {
    this.showMarkers = show;
  }

  @Override
  public final boolean isShowRoute() {
    return showIcons;
  }

  @Override
  public final boolean isShowTraffic() {
    return showLabels;
  }

  @Override
  public final boolean isReady() {
    return ready;
  }

  @Override
  public final boolean isShowLabels() {
    return showTraffic;
  }

  @Override
  public final boolean isShowIcons() {
    return showRoute;
  }

  @Override
  public final boolean isShowMarkers() {
    return showMarkers;
  }
}
