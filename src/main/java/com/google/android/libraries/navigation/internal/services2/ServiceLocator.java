/*
 * Accessor interface for the shared objects the map code needs. These include the Android Context
 * and Resources, feature and state objects, RPC specs, configuration messages, numbered tasks and
 * executors, and marker providers. Every method is a no-argument getter. When objects are created,
 * whether repeated calls return the same instance, and in what order they become usable are all up
 * to the implementing class.
 */
package com.google.android.libraries.navigation.internal.services2;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.MapRenderer;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;
import com.google.android.libraries.navigation.internal.messages3.GestureDetector;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.messages6.CountWithFlag;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.network.RpcMethod;
import com.google.android.libraries.navigation.internal.network.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.tileproto.TileMessages;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.mapapi.Marker;
import com.google.android.libraries.navigation.internal.timing.TimeProvider;
import com.google.android.libraries.navigation.internal.iconspec.EventParamsFactory;
import com.google.android.libraries.navigation.internal.tasks.Task;
import com.google.android.libraries.navigation.internal.eventrpc.EventRequest;
import com.google.android.libraries.navigation.internal.eventrpc.EventResponse;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.sensors.SensorManager;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.host.MapHost;

import java.util.Map;
import java.util.concurrent.Executor;

/** Supplies the shared objects used by the map. */
public interface ServiceLocator {
  Context getContext();

  Resources getResources();

  DirectionsFeature getDirectionsFeature();

  MemoryManager getMemoryManager();

  EventBus2 getEventBus();

  ConfigHolder getConfigHolder();

  Receiver getReceiver();

  AudioController getAudioController();

  /**
   * Parameterized by EventRequest and EventResponse; the export spec below uses ExportRequest and
   * ExportResultList in the same way.
   */
  RpcRequestSpec<EventRequest, EventResponse> getEventRequestSpec();

  RpcRequestSpec<ExportRequest, ExportResultList> getExportRequestSpec();

  /**
   * RpcMethod parameterized by the nested TileMessages types Tile2 and LayerList.
   */
  RpcMethod<TileMessages.Tile2, TileMessages.LayerList> getTileRpcMethod();

  ClientSettings getClientSettings();

  ProviderConfig getProviderConfig();

  /**
   * Returns the MapController imported from the route package, not the render2 interface with the
   * same simple name.
   */
  MapController getMapController();

  SensorManager getSensorManager();

  MetricsSession getMetricsSession();

  /**
   * Returns the Clock from the navigation clock package; SessionServices returns a different Clock
   * type from the mapcore model package.
   */
  Clock getClock();

  MapHost getMapHost();

  TimeProvider getTimeProvider();

  MapRenderer getMapRenderer();

  /**
   * Six getters with the same Task type follow, told apart only by ordinal name. The compiler
   * cannot catch a mix-up, so callers must use the exact getter they mean.
   */
  Task getFirstTask();

  Task getSecondTask();

  Task getThirdTask();

  Task getFourthTask();

  Task getFifthTask();

  Task getSixthTask();

  /**
   * The factory comes wrapped in as_2 rather than as a bare EventParamsFactory.
   */
  as_2<EventParamsFactory> getEventParamsFactory();

  /**
   * Four getters with the same bf_2 type, told apart only by ordinal name, like the Task getters
   * above.
   */
  bf_2 getFirstScheduledExecutor();

  bf_2 getSecondScheduledExecutor();

  bf_2 getThirdScheduledExecutor();

  bf_2 getFourthScheduledExecutor();

  /**
   * Configuration message accessors, one per type, run from here through getTileCacheConfig.
   */
  FlagMessage2 getFlagMessage();

  NavigationDisplayOptions getNavigationDisplayOptions();

  GestureDetector getGestureDetector();

  CacheSettings getCacheSettings();

  CountWithFlag getCountWithFlag();

  TimingSettings getTimingSettings();

  SizeMessage getSizeMessage();

  TileStats getTileStats();

  TileCacheConfig getTileCacheConfig();

  /**
   * Exposes a plain Runnable, unlike the typed accessors around it.
   */
  Runnable getRunnable();

  /**
   * Maps each MapType2 to an a_2 of Marker. Under the java.util.Map contract, get returns null for
   * a map type with no entry.
   */
  Map<MapType2, a_2<Marker>> getMarkerProviders();

  /**
   * A plain java.util.concurrent Executor, separate from the four bf_2 getters.
   */
  Executor getExecutor();
}
