/*
 * Holds 44 public settings, 27 booleans and 17 ints, on top of ap_2, with no accessors in this
 * class. Its method a dispatches by index to create instances and builders, return
 * DEFAULT_INSTANCE, build the field info, or lazily create the parser kept in PARSER.
 */
package com.google.android.libraries.navigation.internal.messages3;

/**
 * Non-zero starting values come from field initializers. The seven booleans from showRoads through
 * showTraffic start true, defaultRouteIndex and defaultStopIndex start at -1, and bearingDegrees
 * starts at 360; every other field keeps Java's false or 0.
 */
public final class NavigationDisplayOptions extends com.google.android.libraries.navigation.internal.agt.ap_2<
    NavigationDisplayOptions, NavigationDisplayOptions.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  /**
   * Private; apart from case 3, it runs only for DEFAULT_INSTANCE. Each call applies the field
   * initializers, so the default also carries the non-zero starting values.
   */
  private NavigationDisplayOptions() {
  }

  // BooleanField
  public boolean showScaleBar = false;
  // BooleanField
  public boolean showRoads = true;
  // BooleanField
  public boolean showWater = true;
  // BooleanField
  public boolean showLandmarks = true;
  // BooleanField
  public boolean showTerrain = true;
  // BooleanField
  public boolean showCrosshair = true;
  // BooleanField
  public boolean showGrid = true;
  // BooleanField
  public boolean showTraffic = true;
  // BooleanField
  public boolean showIncidents = false;
  // BooleanField
  public boolean showTransit = false;
  // BooleanField
  public boolean showBuildings = false;
  // BooleanField
  public boolean showSpeedLimit;
  // BooleanField
  public boolean showSatellite;
  // BooleanField
  public boolean showRouteOverview;
  // BooleanField
  public boolean showParking;
  // BooleanField
  public boolean showFerries;
  // BooleanField
  public boolean showTolls;
  // BooleanField
  public boolean showLanes;
  // BooleanField
  public boolean showCameras;
  // BooleanField
  public boolean showWeather;
  // BooleanField
  public boolean showPois;
  // IntField
  public int routeStyle;
  // IntField
  public int trafficLevel;
  // IntField
  public int labelDensity;
  // IntField
  public int buildingStyle;
  // IntField
  public int mapStyle;
  // IntField
  public int compassMode;
  // BooleanField
  public boolean enableAudio;
  // IntField
  public int voiceVolume;
  // BooleanField
  public boolean enableHaptics;
  // BooleanField
  public boolean enableAutoZoom;
  // BooleanField
  public boolean enableNightMode;
  // IntField
  public int nightModeLevel;
  // BooleanField
  public boolean enableRerouting;
  // BooleanField
  public boolean enableBackgroundNav;
  // IntField
  public int fontScale;
  // IntField
  public int defaultRouteIndex = -1;
  // IntField
  public int defaultStopIndex = -1;
  // IntField
  public int zoomLevel;
  // IntField
  public int tiltAngle;
  // IntField
  public int bearingMode;
  // IntField
  public int bearingDegrees = 360;
  // IntField
  public int speedUnit;
  // IntField
  public int lanePreference;

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // The request index is one-based: index 3 reaches case 2 and builds the 44-entry field info,
    // and index 7 returns the parser. Any index outside 1 to 7 throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Seven rows of six plus two gives 44 entries, the same count as the 27 boolean and 17
          // int fields. The array is built fresh on every call.
          Object[] fieldInfo = new Object[]{
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "",
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new NavigationDisplayOptions();
      case 4:
        return new NavigationDisplayOptions.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<NavigationDisplayOptions> parser = PARSER;
          if (parser == null) {
            synchronized (NavigationDisplayOptions.class) {
              parser = PARSER;
              if (parser == null) {
                // Created only when the re-read under the lock still sees null; the volatile write
                // then publishes it fully built to threads that read PARSER without the lock.
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<NavigationDisplayOptions>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<NavigationDisplayOptions, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Built by the private constructor, so it already holds the initializer values, such as
   * bearingDegrees 360 and showRoads true.
   */
  public static final NavigationDisplayOptions DEFAULT_INSTANCE = new NavigationDisplayOptions();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<NavigationDisplayOptions> PARSER;

  static {
    // Must come after DEFAULT_INSTANCE because static code runs in textual order; above that
    // field, the call would receive null.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(NavigationDisplayOptions.class, DEFAULT_INSTANCE);
  }
}
