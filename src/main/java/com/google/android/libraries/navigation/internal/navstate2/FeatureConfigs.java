/*
 * Static getters that each ask NavState.getStateFor for one fixed FeatureId and return one field
 * of the resulting FeatureMessage, substituting the field type's default instance when the field
 * is null. Every getter except getLongOrEmpty reads the field without checking the FeatureMessage
 * for null, so each of them needs getStateFor to return a message. getBlueDotConfig,
 * getIndoorConfig and getUserGeneratedContent pass the message, or its default, through the
 * NavState's TripFactory.createBinding and return what that call gives. getLongOrEmpty takes the
 * feature id from the caller and yields an Optional gated on a flag bit.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages2.NetworkSettings;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.ConfigMessage;
import com.google.android.libraries.navigation.internal.messages3.ExtendedMessage;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport;
import com.google.android.libraries.navigation.internal.messages3.IncidentReportOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.IntMessageMap;
import com.google.android.libraries.navigation.internal.messages3.MessageMarker;
import com.google.android.libraries.navigation.internal.messages3.MetricsConfig;
import com.google.android.libraries.navigation.internal.messages3.NavPrefs;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages3.OmniMapsConfig;
import com.google.android.libraries.navigation.internal.messages3.OptionsMessage;
import com.google.android.libraries.navigation.internal.messages3.PageConfig;
import com.google.android.libraries.navigation.internal.messages3.PhotoOverlayConfig;
import com.google.android.libraries.navigation.internal.messages3.PingOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.Probe;
import com.google.android.libraries.navigation.internal.messages3.ReportStatus;
import com.google.android.libraries.navigation.internal.messages3.Settings2;
import com.google.android.libraries.navigation.internal.messages3.Settings3;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages3.TrafficPrefs;
import com.google.android.libraries.navigation.internal.messages6.AddressOptions;
import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.ChargeSettings;
import com.google.android.libraries.navigation.internal.messages6.ClientOptions;
import com.google.android.libraries.navigation.internal.messages6.CountWithFlag;
import com.google.android.libraries.navigation.internal.messages6.FeatureMessage;
import com.google.android.libraries.navigation.internal.messages6.FeatureMessage.FeatureId;
import com.google.android.libraries.navigation.internal.messages6.IncidentConfig;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.messages6.NavigationConfig;
import com.google.android.libraries.navigation.internal.messages6.QualitySettings;
import com.google.android.libraries.navigation.internal.messages6.Record;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TileExpirationSettings;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.messages6.TimedPointList;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.messages6.ZoomSettingsMessage;
import com.google.android.libraries.navigation.internal.styling.TileSpec;

/**
 * Static getters for the per-feature configuration messages of a {@link NavState}.
 * <p>
 * A feature without a message yields the message's default instance.
 */
public final class FeatureConfigs {

  /**
   * The LOCATION feature keeps its settings in locationConfig. An unset field falls back to
   * NavigationConfig.DEFAULT_INSTANCE, so a null field never reaches the caller.
   */
  public static NavigationConfig getLocationConfig(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.LOCATION);
    final NavigationConfig locationConfig = result.locationConfig;
    return locationConfig != null ? locationConfig : NavigationConfig.DEFAULT_INSTANCE;
  }

  /**
   * Reads loggingConfig from the LOGGING feature. A null FeatureMessage from getStateFor would
   * throw NullPointerException at this field read.
   */
  public static LoggingConfig getLoggingConfig(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.LOGGING);
    final LoggingConfig loggingConfig = result.loggingConfig;
    return loggingConfig != null ? loggingConfig : LoggingConfig.DEFAULT_INSTANCE;
  }

  /**
   * The MAP_CONTENT_ANNOTATIONS field is typed ClientOptions. When it is unset,
   * ClientOptions.DEFAULT_INSTANCE is returned.
   */
  public static ClientOptions getMapContentAnnotations(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.MAP_CONTENT_ANNOTATIONS);
    final ClientOptions mapContentAnnotations = result.mapContentAnnotations;
    return mapContentAnnotations != null
        ? mapContentAnnotations
        : ClientOptions.DEFAULT_INSTANCE;
  }

  /**
   * MAP_LAYERS stores a CountWithFlag in mapLayers. A null field yields
   * CountWithFlag.DEFAULT_INSTANCE.
   */
  public static CountWithFlag getMapLayers(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.MAP_LAYERS);
    final CountWithFlag mapLayers = result.mapLayers;
    return mapLayers != null ? mapLayers : CountWithFlag.DEFAULT_INSTANCE;
  }

  /**
   * MEMORY_MANAGEMENT holds a TimingSettings. Its fallback is the lower-camel defaultInstance
   * constant, unlike the DEFAULT_INSTANCE used by most types here.
   */
  public static TimingSettings getMemoryManagement(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.MEMORY_MANAGEMENT);
    final TimingSettings memoryManagement = result.memoryManagement;
    return memoryManagement != null ? memoryManagement : TimingSettings.defaultInstance;
  }

  /**
   * The NAVIGATION feature's navigation field is typed LogConfig, and that field type, not the
   * method name, fixes the return type. An unset field falls back to LogConfig.defaultInstance.
   */
  public static LogConfig getNavigationConfig(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.NAVIGATION);
    final LogConfig navigation = result.navigation;
    return navigation != null ? navigation : LogConfig.defaultInstance;
  }

  /**
   * NAVIGATION_SDK stores a Record in navigationSdk. When that field is null,
   * Record.defaultInstance is returned.
   */
  public static Record getNavigationSdkConfig(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.NAVIGATION_SDK);
    final Record navigationSdk = result.navigationSdk;
    return navigationSdk != null ? navigationSdk : Record.defaultInstance;
  }

  /**
   * Reads partnerApps, a TimedPointList, from the PARTNER_APPS feature. A null field gives
   * TimedPointList.DEFAULT_INSTANCE.
   */
  public static TimedPointList getPartnerApps(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.PARTNER_APPS);
    final TimedPointList partnerApps = result.partnerApps;
    return partnerApps != null ? partnerApps : TimedPointList.DEFAULT_INSTANCE;
  }

  /**
   * PROMOTED_PLACES holds an AddressOptions. An unset field falls back to
   * AddressOptions.DEFAULT_INSTANCE.
   */
  public static AddressOptions getPromotedPlaces(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.PROMOTED_PLACES);
    final AddressOptions promotedPlaces = result.promotedPlaces;
    return promotedPlaces != null ? promotedPlaces : AddressOptions.DEFAULT_INSTANCE;
  }

  /**
   * The SATELLITE feature's field is a ZoomSettingsMessage. When it is null, the type's
   * DEFAULT_INSTANCE is returned.
   */
  public static ZoomSettingsMessage getSatellite(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.SATELLITE);
    final ZoomSettingsMessage satellite = result.satellite;
    return satellite != null ? satellite : ZoomSettingsMessage.DEFAULT_INSTANCE;
  }

  /**
   * SAVED_STATE_EXPIRATION keeps a SizeMessage in savedStateExpiration. A null field yields
   * SizeMessage.DEFAULT_INSTANCE.
   */
  public static SizeMessage getSavedStateExpiration(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.SAVED_STATE_EXPIRATION);
    final SizeMessage savedStateExpiration = result.savedStateExpiration;
    return savedStateExpiration != null ? savedStateExpiration : SizeMessage.DEFAULT_INSTANCE;
  }

  /**
   * SERVER_SETTING stores a LabelMessage. LabelMessage.DEFAULT_INSTANCE stands in when that field
   * is unset.
   */
  public static LabelMessage getServerSetting(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.SERVER_SETTING);
    final LabelMessage serverSetting = result.serverSetting;
    return serverSetting != null ? serverSetting : LabelMessage.DEFAULT_INSTANCE;
  }

  /**
   * SQLITE_TILE_CACHE holds a TileStats. A null sqliteTileCache field gives
   * TileStats.DEFAULT_INSTANCE.
   */
  public static TileStats getSqliteTileCache(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.SQLITE_TILE_CACHE);
    final TileStats sqliteTileCache = result.sqliteTileCache;
    return sqliteTileCache != null ? sqliteTileCache : TileStats.DEFAULT_INSTANCE;
  }

  /**
   * The TEXT_TO_SPEECH field is typed MapConfig. An unset field falls back to
   * MapConfig.DEFAULT_INSTANCE.
   */
  public static MapConfig getTextToSpeech(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.TEXT_TO_SPEECH);
    final MapConfig textToSpeech = result.textToSpeech;
    return textToSpeech != null ? textToSpeech : MapConfig.DEFAULT_INSTANCE;
  }

  /**
   * TILE_TYPE_EXPIRATION stores a TileExpirationSettings. When tileTypeExpiration is null, that
   * type's DEFAULT_INSTANCE is returned.
   */
  public static TileExpirationSettings getTileTypeExpiration(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.TILE_TYPE_EXPIRATION);
    final TileExpirationSettings tileTypeExpiration = result.tileTypeExpiration;
    return tileTypeExpiration != null
        ? tileTypeExpiration
        : TileExpirationSettings.DEFAULT_INSTANCE;
  }

  /**
   * The TRAFFIC feature's traffic field is an IncidentConfig. A null field yields
   * IncidentConfig.DEFAULT_INSTANCE.
   */
  public static IncidentConfig getTraffic(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.TRAFFIC);
    final IncidentConfig traffic = result.traffic;
    return traffic != null ? traffic : IncidentConfig.DEFAULT_INSTANCE;
  }

  /**
   * VECTOR_MAPS holds a TileCacheConfig in vectorMaps. An unset field falls back to
   * TileCacheConfig.DEFAULT_INSTANCE.
   */
  public static TileCacheConfig getVectorMaps(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.VECTOR_MAPS);
    final TileCacheConfig vectorMaps = result.vectorMaps;
    return vectorMaps != null ? vectorMaps : TileCacheConfig.DEFAULT_INSTANCE;
  }

  /**
   * Unlike the other getters, the feature id comes from the caller and a null FeatureMessage is
   * tolerated. The result is either Optional.c of longValue or Absent.a.
   */
  public static Optional getLongOrEmpty(NavState navState, FeatureId featureId) {
    final FeatureMessage result = navState.getStateFor(featureId);
    // longValue is returned only when the 2 bit of flags is set. For flags 3, 3 & 2 = 2, so
    // longValue is wrapped. For flags 1, 1 & 2 = 0, so the result is Absent.a even if longValue
    // holds a number.
    if (result != null && (result.flags & 2) != 0) {
      return Optional.c(result.longValue);
    }
    // Reached both for a null FeatureMessage and for a clear 2 bit, so callers cannot tell the two
    // apart.
    return Absent.a;
  }

  /**
   * TRIGGER_EXPERIMENT_ID stores an ItemListMessage. A null triggerExperimentId field gives
   * ItemListMessage.DEFAULT_INSTANCE.
   */
  public static ItemListMessage getTriggerExperimentId(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.TRIGGER_EXPERIMENT_ID);
    final ItemListMessage triggerExperimentId = result.triggerExperimentId;
    return triggerExperimentId != null ? triggerExperimentId : ItemListMessage.DEFAULT_INSTANCE;
  }

  /**
   * The BLUE_DOT message is not returned as is. It, or ExtendedMessage.defaultInstance when unset,
   * goes through the NavState's TripFactory.createBinding, and the MessageMarker from that call is
   * returned.
   */
  public static MessageMarker getBlueDotConfig(NavState navState) {
    final TripFactory tripFactory = navState.getTripFactory();
    final FeatureMessage result = navState.getStateFor(FeatureId.BLUE_DOT);
    final ExtendedMessage blueDot = result.blueDot;
    return tripFactory.createBinding(
        blueDot != null ? blueDot : ExtendedMessage.defaultInstance);
  }

  /**
   * The CRISIS feature's crisis field is a FlagMessage2. When it is unset,
   * FlagMessage2.DEFAULT_INSTANCE is returned.
   */
  public static FlagMessage2 getCrisisConfig(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.CRISIS);
    final FlagMessage2 crisis = result.crisis;
    return crisis != null ? crisis : FlagMessage2.DEFAULT_INSTANCE;
  }

  /**
   * ENABLE_FEATURES holds a NavigationDisplayOptions. A null field falls back to
   * NavigationDisplayOptions.DEFAULT_INSTANCE.
   */
  public static NavigationDisplayOptions getEnableFeatures(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.ENABLE_FEATURES);
    final NavigationDisplayOptions enableFeatures = result.enableFeatures;
    return enableFeatures != null ? enableFeatures : NavigationDisplayOptions.DEFAULT_INSTANCE;
  }

  /**
   * EXPERIMENT_ATTRIBUTION_MAP stores an IntMessageMap, the same type ConfigNode.build takes as
   * its rules. An unset field gives IntMessageMap.DEFAULT_INSTANCE.
   */
  public static IntMessageMap getExperimentAttributionMap(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.EXPERIMENT_ATTRIBUTION_MAP);
    final IntMessageMap experimentAttributionMap = result.experimentAttributionMap;
    return experimentAttributionMap != null
        ? experimentAttributionMap
        : IntMessageMap.DEFAULT_INSTANCE;
  }

  /**
   * EXPLORE_MAP's field is a Settings2. A null exploreMap yields Settings2.DEFAULT_INSTANCE.
   */
  public static Settings2 getExploreMap(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.EXPLORE_MAP);
    final Settings2 exploreMap = result.exploreMap;
    return exploreMap != null ? exploreMap : Settings2.DEFAULT_INSTANCE;
  }

  /**
   * Like getBlueDotConfig, passes the INDOOR OptionsMessage, or OptionsMessage.DEFAULT_INSTANCE
   * when unset, through createBinding. The result of that call is returned as a PingOrBuilder.
   */
  public static PingOrBuilder getIndoorConfig(NavState navState) {
    final TripFactory tripFactory = navState.getTripFactory();
    final FeatureMessage result = navState.getStateFor(FeatureId.INDOOR);
    final OptionsMessage indoor = result.indoor;
    return tripFactory.createBinding(
        indoor != null ? indoor : OptionsMessage.DEFAULT_INSTANCE);
  }

  /**
   * LIVE_TRIPS holds a Settings3. When liveTrips is null, Settings3.DEFAULT_INSTANCE is returned.
   */
  public static Settings3 getLiveTrips(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.LIVE_TRIPS);
    final Settings3 liveTrips = result.liveTrips;
    return liveTrips != null ? liveTrips : Settings3.DEFAULT_INSTANCE;
  }

  /**
   * The LOCATION_SHARING field is typed Probe. An unset field falls back to
   * Probe.DEFAULT_INSTANCE.
   */
  public static Probe getLocationSharing(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.LOCATION_SHARING);
    final Probe locationSharing = result.locationSharing;
    return locationSharing != null ? locationSharing : Probe.DEFAULT_INSTANCE;
  }

  /**
   * MAP_CONTENT stores a PhotoOverlayConfig. It is a separate FeatureId from
   * MAP_CONTENT_ANNOTATIONS, which has its own getter and type.
   */
  public static PhotoOverlayConfig getMapContent(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.MAP_CONTENT);
    final PhotoOverlayConfig mapContent = result.mapContent;
    return mapContent != null ? mapContent : PhotoOverlayConfig.DEFAULT_INSTANCE;
  }

  /**
   * NOTIFICATIONS holds a ConfigMessage. A null field yields the lower-camel
   * ConfigMessage.defaultInstance.
   */
  public static ConfigMessage getNotifications(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.NOTIFICATIONS);
    final ConfigMessage notifications = result.notifications;
    return notifications != null ? notifications : ConfigMessage.defaultInstance;
  }

  /**
   * OMNI_MAPS keeps an OmniMapsConfig in omniMaps. When that field is unset,
   * OmniMapsConfig.DEFAULT_INSTANCE is returned.
   */
  public static OmniMapsConfig getOmniMaps(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.OMNI_MAPS);
    final OmniMapsConfig omniMaps = result.omniMaps;
    return omniMaps != null ? omniMaps : OmniMapsConfig.DEFAULT_INSTANCE;
  }

  /**
   * The PLATFORM feature's platform field is a NavPrefs. A null field gives
   * NavPrefs.DEFAULT_INSTANCE.
   */
  public static NavPrefs getPlatform(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.PLATFORM);
    final NavPrefs platform = result.platform;
    return platform != null ? platform : NavPrefs.DEFAULT_INSTANCE;
  }

  /**
   * RAW_GNSS_LOGGING stores a TrafficPrefs. An unset rawGnssLogging field falls back to
   * TrafficPrefs.DEFAULT_INSTANCE.
   */
  public static TrafficPrefs getRawGnssLogging(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.RAW_GNSS_LOGGING);
    final TrafficPrefs rawGnssLogging = result.rawGnssLogging;
    return rawGnssLogging != null ? rawGnssLogging : TrafficPrefs.DEFAULT_INSTANCE;
  }

  /**
   * SYSTEM_HEALTH holds a CacheSettings. When systemHealth is null, CacheSettings.DEFAULT_INSTANCE
   * is returned.
   */
  public static CacheSettings getSystemHealth(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.SYSTEM_HEALTH);
    final CacheSettings systemHealth = result.systemHealth;
    return systemHealth != null ? systemHealth : CacheSettings.DEFAULT_INSTANCE;
  }

  /**
   * The TERRA feature's field is a PageConfig. A null terra field yields
   * PageConfig.DEFAULT_INSTANCE.
   */
  public static PageConfig getTerra(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.TERRA);
    final PageConfig terra = result.terra;
    return terra != null ? terra : PageConfig.DEFAULT_INSTANCE;
  }

  /**
   * TWO_DIRECTION_PILOT stores a MetricsConfig. Its fallback is MetricsConfig.defaultInstance.
   */
  public static MetricsConfig getTwoDirectionPilot(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.TWO_DIRECTION_PILOT);
    final MetricsConfig twoDirectionPilot = result.twoDirectionPilot;
    return twoDirectionPilot != null ? twoDirectionPilot : MetricsConfig.defaultInstance;
  }

  /**
   * The third getter that binds through the TripFactory. The USER_GENERATED_CONTENT
   * IncidentReport, or IncidentReport.DEFAULT_INSTANCE when unset, is passed to createBinding and
   * returned as an IncidentReportOrBuilder.
   */
  public static IncidentReportOrBuilder getUserGeneratedContent(NavState navState) {
    final TripFactory tripFactory = navState.getTripFactory();
    final FeatureMessage result = navState.getStateFor(FeatureId.USER_GENERATED_CONTENT);
    final IncidentReport userGeneratedContent = result.userGeneratedContent;
    return tripFactory.createBinding(
        userGeneratedContent != null ? userGeneratedContent : IncidentReport.DEFAULT_INSTANCE);
  }

  /**
   * VMS_DATA_BACK holds a ReportStatus. A null vmsDataBack field gives
   * ReportStatus.DEFAULT_INSTANCE.
   */
  public static ReportStatus getVmsDataBack(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.VMS_DATA_BACK);
    final ReportStatus vmsDataBack = result.vmsDataBack;
    return vmsDataBack != null ? vmsDataBack : ReportStatus.DEFAULT_INSTANCE;
  }

  /**
   * The ZERO_RATING field is a SettingsMessage. When it is unset, the lower-camel
   * SettingsMessage.defaultInstance is returned.
   */
  public static SettingsMessage getZeroRating(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.ZERO_RATING);
    final SettingsMessage zeroRating = result.zeroRating;
    return zeroRating != null ? zeroRating : SettingsMessage.defaultInstance;
  }

  /**
   * PAINT_PARAMETERS stores a TileSpec from the styling package. A null field falls back to
   * TileSpec.defaultInstance.
   */
  public static TileSpec getPaintParameters(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.PAINT_PARAMETERS);
    final TileSpec paintParameters = result.paintParameters;
    return paintParameters != null ? paintParameters : TileSpec.defaultInstance;
  }

  /**
   * DIRECTIONS_EXPERIMENTS holds a ButtonOptions. An unset directionsExperiments field yields
   * ButtonOptions.defaultInstance.
   */
  public static ButtonOptions getDirectionsExperiments(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.DIRECTIONS_EXPERIMENTS);
    final ButtonOptions directionsExperiments = result.directionsExperiments;
    return directionsExperiments != null ? directionsExperiments : ButtonOptions.defaultInstance;
  }

  /**
   * The DIRECTIONS_PAGE field is a RouteCardLayout. When it is null,
   * RouteCardLayout.defaultInstance is returned.
   */
  public static RouteCardLayout getDirectionsPage(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.DIRECTIONS_PAGE);
    final RouteCardLayout directionsPage = result.directionsPage;
    return directionsPage != null ? directionsPage : RouteCardLayout.defaultInstance;
  }

  /**
   * The FEEDBACK feature's field is typed ChargeSettings. An unset field falls back to
   * ChargeSettings.DEFAULT_INSTANCE.
   */
  public static ChargeSettings getFeedback(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.FEEDBACK);
    final ChargeSettings feedback = result.feedback;
    return feedback != null ? feedback : ChargeSettings.DEFAULT_INSTANCE;
  }

  /**
   * IMAGE_QUALITY holds a QualitySettings. A null imageQuality field yields
   * QualitySettings.DEFAULT_INSTANCE.
   */
  public static QualitySettings getImageQuality(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.IMAGE_QUALITY);
    final QualitySettings imageQuality = result.imageQuality;
    return imageQuality != null ? imageQuality : QualitySettings.DEFAULT_INSTANCE;
  }

  /**
   * NETWORK stores a NetworkSettings from the messages2 package. When the network field is unset,
   * NetworkSettings.DEFAULT_INSTANCE is returned.
   */
  public static NetworkSettings getNetwork(NavState navState) {
    final FeatureMessage result = navState.getStateFor(FeatureId.NETWORK);
    final NetworkSettings network = result.network;
    return network != null ? network : NetworkSettings.DEFAULT_INSTANCE;
  }
}
