/*
 * Bundles many dependencies behind one interface: it extends twelve provider interfaces and adds
 * getters, each returning one dependency such as a RoutePlanner, a ClockSource, an Executor or an
 * Optional component. NavEnvironmentRegistry builds one instance through its provider and hands it
 * out, and callers such as RoadSnappedLocationProviders take the parts they need from it.
 */
package com.google.android.libraries.navigation.internal.headerbinding;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.routes.RenderableFactory;
import com.google.android.libraries.navigation.internal.pickup.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.connectivity.ChargingState;
import com.google.android.libraries.navigation.internal.services.ServiceBase;
import com.google.android.libraries.navigation.internal.imagecache.TimeProvider;
import com.google.android.libraries.navigation.internal.imagecache.PictureLoaderHolder;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.markers.DeviceCapability;
import com.google.android.libraries.navigation.internal.statusbar.StatusBarComponent;
import com.google.android.libraries.navigation.internal.routing6.RoutePlanner;
import com.google.android.libraries.navigation.internal.iconspec.IconSpecProvider;
import com.google.android.libraries.navigation.internal.guidance6.ClockSource;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModelFactory;
import com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider;

import java.util.concurrent.Executor;

public interface NavEnvironment extends com.google.android.libraries.navigation.internal.contextservices.ServiceFactory, com.google.android.libraries.navigation.internal.routestyle.IconRenderer.Source, PickUpTipsHandler, ChargingState.ChargingStateProvider, ServiceBase, TimeProvider, PictureLoaderHolder, com.google.android.libraries.navigation.internal.scheduler.SchedulerHolder, com.google.android.libraries.navigation.internal.service.ServiceBinding, com.google.android.libraries.navigation.internal.session8.SessionServices, StatusBarComponent, IconSpecProvider {
   /**
    * Returns a RouteSession; the next getter returns the separate NavigationSession type from the
    * same package.
    */
   com.google.android.libraries.navigation.internal.routing6.RouteSession getRouteSettings();

   /**
    * RoadSnappedLocationProviders passes this NavigationSession to each LocationListenerRegistry
    * it creates.
    */
   com.google.android.libraries.navigation.internal.routing6.NavigationSession getRouteConfig();

   RoutePlanner getRouteStore();

   /**
    * A ListenerRegistry and, just below, a ListenerDispatcher from the same listeners package.
    */
   com.google.android.libraries.navigation.internal.listeners.ListenerRegistry getTrafficSource();

   com.google.android.libraries.navigation.internal.listeners.ListenerDispatcher getTrafficSink();

   /**
    * GuidanceOperations starts route requests and returns futures for their results.
    */
   com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations getGuidanceOperations();

   /**
    * A LocationManagerHandle, which registers NavStateListeners such as the route and lifecycle
    * listeners, directly or on an Executor.
    */
   com.google.android.libraries.navigation.internal.guidance6.LocationManagerHandle getGuidanceOperationsImpl();

   /**
    * The ClockSource that reports guidance mode and NavUiState and accepts ClockSource listeners.
    */
   ClockSource getGuidanceController();

   com.google.android.libraries.navigation.internal.tb.StreamSupplier getLocationSource();

   com.google.android.libraries.navigation.internal.tb.ItemSupplier getLocationSink();

   /**
    * Returns a NotificationController; here and in the getters below, the declared type rather
    * than the name shows what is handed out.
    */
   com.google.android.libraries.navigation.internal.tk.NotificationController getClock();

   com.google.android.libraries.navigation.internal.routeregistry.RouteRegistry getScheduler();

   com.google.android.libraries.navigation.internal.voice2.TrafficSource getExecutorService();

   /**
    * Three distinct EventParamsFactory types appear here, from the eventparams, eventbus and
    * events packages, for getNetworkMonitor, getStorage and getMapDataStore.
    */
   com.google.android.libraries.navigation.internal.eventparams.EventParamsFactory getNetworkMonitor();

   com.google.android.libraries.navigation.internal.eventbus.EventParamsFactory getStorage();

   EventBus2 getSettingsProvider();

   com.google.android.libraries.navigation.internal.observers.Listener getPreferences();

   ViewModelFactory getDiagnostics();

   HeaderIconProvider getMetrics();

   /**
    * These three getters wrap their results in the common Optional type, unlike the rest, so
    * callers have to check for presence.
    */
   Optional<com.google.android.libraries.navigation.internal.appservices.TimeFormatter> getLazyRouteProvider();

   Optional<com.google.android.libraries.navigation.internal.toasts.ToastManager> getLazyTrafficProvider();

   /**
    * This toasts PickUpTipsHandler is a different type from the pickup PickUpTipsHandler this
    * interface extends.
    */
   Optional<com.google.android.libraries.navigation.internal.toasts.PickUpTipsHandler> getLazyLocationProvider();

   com.google.android.libraries.navigation.internal.usage2.UsageRpc getTaskRunner();

   /**
    * Yields a DataProvider typed to TrafficState.
    */
   com.google.android.libraries.navigation.internal.providers.DataProvider<com.google.android.libraries.navigation.internal.traffic.TrafficState> getEventBus();

   /**
    * A plain Executor, the kind the addListenerOn overloads of ClockSource and
    * LocationManagerHandle accept.
    */
   Executor getMainExecutor();

   com.google.android.libraries.navigation.internal.appstate.TimeFormatter.NavigationStateHolder getAppContext();

   com.google.android.libraries.navigation.internal.cache.CacheManager getCacheManager();

   com.google.android.libraries.navigation.internal.cj.FeatureFlags getAccountStore();

   com.google.android.libraries.navigation.internal.directions3.HeaderImageLoader getFeatureFlags();

   com.google.android.libraries.navigation.internal.directions3.HeaderImageCache getConfigStore();

   RenderableFactory getRouteRequester();

   /**
    * timing.Clock here and clocks.Clock from getPlaceStore are separate types despite the shared
    * simple name.
    */
   com.google.android.libraries.navigation.internal.timing.Clock getRouteFetcher();

   com.google.android.libraries.navigation.internal.events.EventParamsFactory getMapDataStore();

   com.google.android.libraries.navigation.internal.fo.DaylightManager getTileCache();

   com.google.android.libraries.navigation.internal.clocks.Clock getPlaceStore();

   com.google.android.libraries.navigation.internal.navstate2.NavState getSignalProvider();

   com.google.android.libraries.navigation.internal.incidentrequest.Location2 getAudioPlayer();

   com.google.android.libraries.navigation.internal.incidentrequest.IncidentRpcService getAudioSink();

   com.google.android.libraries.navigation.internal.startup2.PlatformInitializer getVoiceProvider();

   com.google.android.libraries.navigation.internal.route.ViewBinderProvider getSensorProvider();

   ViewProvider getLocationUpdates();

   DeviceCapability getPositionProvider();

   /**
    * Redeclared from a superinterface to fix the return type as the pickup package's
    * TimeFormatter.
    */
   @Override
   com.google.android.libraries.navigation.internal.pickup.TimeFormatter getTimeFormatter();
}
