package com.google.android.libraries.navigation.environment;

import android.os.Looper;
import com.bumptech.glide.RequestManager;
import com.google.android.libraries.geo.navcore.guidance.impl.NavApiImpl;
import com.google.android.libraries.geo.navcore.jni.NavCppInstance;
import com.google.android.libraries.navigation.internal.messages3.NavPrefs;
import com.google.android.libraries.navigation.internal.messages3.PageConfig;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.connectivity.ChargingState;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import android.app.Application;
import android.content.res.Resources;
import com.google.android.libraries.geo.navcore.decoration.impl.DecorationApiImpl;
import com.google.android.libraries.geo.navcore.decoration.jni.DecorationCppInstance;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages3.ch_2;
import com.google.android.libraries.navigation.internal.messages3.cw_2;
import com.google.android.libraries.navigation.internal.connectivity.aa_2;
import com.google.android.libraries.navigation.internal.speech.ck_2;
import com.google.android.libraries.geo.navcore.service.base.GuidanceServiceFactory;
import com.google.android.libraries.geo.navcore.service.base.LocationForwarderFactory;
import com.google.android.libraries.geo.navcore.service.base.NavigationServiceCoreFactory;
import com.google.android.libraries.geo.navcore.service.base.RouteStatusReporterFactory;
import com.google.android.libraries.geo.navcore.service.base.ServiceBinderFactory;
import com.google.android.libraries.geo.navcore.service.base.ServiceConnectionFactory;
import com.google.android.libraries.navigation.internal.alerts.AlertManager;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementConfigFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementFlagConfigFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementFlagsFactory;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementParametersFactory;
import com.google.android.libraries.navigation.internal.autoupdate.AutoUpdaterFactory;
import com.google.android.libraries.navigation.internal.backup.BackupManagerFactory;
import com.google.android.libraries.navigation.internal.bundles.BundleStoreFactory;
import com.google.android.libraries.navigation.internal.cache.ResponseCacheFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackDispatcherFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackExecutorFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackManagerFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackRegistryFactory;
import com.google.android.libraries.navigation.internal.callbacks.CallbackRegistryStoreFactory;
import com.google.android.libraries.navigation.internal.camera.CameraControllerFactory;
import com.google.android.libraries.navigation.internal.camera.CameraManagerFactory;
import com.google.android.libraries.navigation.internal.capture.ScreenCaptureFactory;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.carsignal.ConnectionCapabilities;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionMonitor;
import com.google.android.libraries.navigation.internal.credentials.AccountStore;
import com.google.android.libraries.navigation.internal.dagger.DelegateFactory;
import com.google.android.libraries.navigation.internal.dagger.DoubleCheck;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.dagger.SetFactory;
import com.google.android.libraries.navigation.internal.dagger.SingleCheck;
import com.google.android.libraries.navigation.internal.datastore.DataStoreReaderFactory;
import com.google.android.libraries.navigation.internal.datastore.DataStoreWriterFactory;
import com.google.android.libraries.navigation.internal.db.DirectionsRequesterFactory;
import com.google.android.libraries.navigation.internal.db.RouteOptionsFactory;
import com.google.android.libraries.navigation.internal.db.RouteOptionsFactoryHolder;
import com.google.android.libraries.navigation.internal.device.DeviceInfo;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsReporterFactory;
import com.google.android.libraries.navigation.internal.display.ScreenStateFactory;
import com.google.android.libraries.navigation.internal.downloads.DownloadManagerFactory;
import com.google.android.libraries.navigation.internal.engine.EngineState;
import com.google.android.libraries.navigation.internal.estimates.ArrivalEstimatorFactory;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.execution.TaskRunnerFactory;
import com.google.android.libraries.navigation.internal.features.FeatureConfigFactory;
import com.google.android.libraries.navigation.internal.features.FeatureParametersFactory;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.geocoding.GeocoderFactory;
import com.google.android.libraries.navigation.internal.geofence.GeofenceMonitorFactory;
import com.google.android.libraries.navigation.internal.geolocation.LocationPollerFactory;
import com.google.android.libraries.navigation.internal.geometry.GeometryCache;
import com.google.android.libraries.navigation.internal.gps.GpsModeFactory;
import com.google.android.libraries.navigation.internal.gps.GpsReaderFactory;
import com.google.android.libraries.navigation.internal.gps.GpsStatusFactory;
import com.google.android.libraries.navigation.internal.guidance.AnnouncementSchedulerFactory;
import com.google.android.libraries.navigation.internal.guidance.ArrivalDetectorFactory;
import com.google.android.libraries.navigation.internal.guidance.ConnectivityWatcherFactory;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceControllerFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceEngineFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceProgressFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceSettings;
import com.google.android.libraries.navigation.internal.guidance.GuidanceState;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceStateFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStatusFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceUpdaterFactory;
import com.google.android.libraries.navigation.internal.guidance.RouteProgressFactory;
import com.google.android.libraries.navigation.internal.guidance.RouteProgressOptionsFactory;
import com.google.android.libraries.navigation.internal.handlers.HandlerFactory;
import com.google.android.libraries.navigation.internal.hardware.HardwareInfo;
import com.google.android.libraries.navigation.internal.hardware.HardwareStatus;
import com.google.android.libraries.navigation.internal.hardwareevents.HardwareEventSourceFactory;
import com.google.android.libraries.navigation.internal.icons.IconLoaderFactory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.jobs.JobScheduler;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleMonitor;
import com.google.android.libraries.navigation.internal.location.LocationService;
import com.google.android.libraries.navigation.internal.logging.LogSink;
import com.google.android.libraries.navigation.internal.maps.MapController;
import com.google.android.libraries.navigation.internal.maps.MapControllerFactory;
import com.google.android.libraries.navigation.internal.metrics.MetricsLogger;
import com.google.android.libraries.navigation.internal.navigator.Navigator;
import com.google.android.libraries.navigation.internal.navigator.NavigatorFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorLifecycleFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorSessionFactory;
import com.google.android.libraries.navigation.internal.network.NetworkMonitor;
import com.google.android.libraries.navigation.internal.notifications.NotificationManagerFactory;
import com.google.android.libraries.navigation.internal.tk.NotificationBuilderFactory;
import com.google.android.libraries.navigation.internal.notificationsupport.NotificationChannelFactory;
import com.google.android.libraries.navigation.internal.notificationsupport.NotificationDismisserFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionDownloaderFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionStoreFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionUpdaterFactory;
import com.google.android.libraries.navigation.internal.parameters.ParameterStore;
import com.google.android.libraries.navigation.internal.persistence.PersistenceStore;
import com.google.android.libraries.navigation.internal.preferences.PreferenceReaderFactory;
import com.google.android.libraries.navigation.internal.preferences.PreferenceWriterFactory;
import com.google.android.libraries.navigation.internal.resources.ResourcesFactory;
import com.google.android.libraries.navigation.internal.routing.RouteManager;
import com.google.android.libraries.navigation.internal.routing.RouteManagerFactory;
import com.google.android.libraries.navigation.internal.routing.RouteStore;
import com.google.android.libraries.navigation.internal.search.SearchEngineFactory;
import com.google.android.libraries.navigation.internal.search.SearchIndexFactory;
import com.google.android.libraries.navigation.internal.search.SearchServiceFactory;
import com.google.android.libraries.navigation.internal.sensors.HardwareStatusFactory;
import com.google.android.libraries.navigation.internal.sensors.SensorStatusFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceCallbacksFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceEventHandlerFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceListenerSetFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceServiceBinderFactory;
import com.google.android.libraries.navigation.internal.services.GuidanceSettingsFactory;
import com.google.android.libraries.navigation.internal.services.PlaybackLoggerFactory;
import com.google.android.libraries.navigation.internal.services.ServiceListenersFactory;
import com.google.android.libraries.navigation.internal.services.ServiceRegistryFactory;
import com.google.android.libraries.navigation.internal.services.ServiceStateDispatcherFactory;
import com.google.android.libraries.navigation.internal.services.ServiceStateObserverFactory;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.sharing.ShareManager;
import com.google.android.libraries.navigation.internal.speech.SpeechFormatterFactory;
import com.google.android.libraries.navigation.internal.storage.StorageManager;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryReporter;
import com.google.android.libraries.navigation.internal.tiles.TileCache;
import com.google.android.libraries.navigation.internal.tiles.TileLoader;
import com.google.android.libraries.navigation.internal.timing.ElapsedTimeSource;
import com.google.android.libraries.navigation.internal.timing.TimeSource;
import com.google.android.libraries.navigation.internal.tracking.TrackingPreferencesFactory;
import com.google.android.libraries.navigation.internal.tracking.TrackingStoreFactory;
import com.google.android.libraries.navigation.internal.tracking.TrackingUploaderFactory;
import com.google.android.libraries.navigation.internal.transitions.TransitionHandlerFactory;
import com.google.android.libraries.navigation.internal.trips.TripTracker;
import com.google.android.libraries.navigation.internal.units.UnitFormatterFactory;
import com.google.android.libraries.navigation.internal.updates.UpdateListenersFactory;
import com.google.android.libraries.navigation.internal.usage.UsageReporterFactory;
import com.google.android.libraries.navigation.internal.userinterface.DisplayControllerFactory;
import com.google.android.libraries.navigation.internal.userinterface.ViewHost;
import com.google.android.libraries.navigation.internal.voice.VoiceConfigFactory;
import com.google.android.libraries.navigation.internal.voice.VoiceParametersFactory;
import externals.ExternalService;
import android.content.SharedPreferences;
import com.google.android.libraries.navigation.internal.common.AbsentValue;
import com.google.android.libraries.navigation.internal.common.OptionalValue;
import com.google.android.libraries.navigation.internal.common.ValueSupplier;
import com.google.android.libraries.navigation.internal.concurrent.BackgroundScheduler;
import com.google.android.libraries.navigation.internal.diagnostics.Diagnostics;
import com.google.android.libraries.navigation.internal.batch.EventBatcherFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventClockFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventCollectorFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventMetricServiceFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventQueueFactory;
import com.google.android.libraries.navigation.internal.eventmetrics.EventRecorderFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashDetailsFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashLoopFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashReportingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.CrashSamplingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.EventBatchingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.EventSamplingFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.EventSettingsFactory;
import com.google.android.libraries.navigation.internal.flags3.ForegroundSettingsFactory;
import com.google.android.libraries.navigation.internal.flags3.StateMetricsFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.StatsEnabledFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.StorageEnabledFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.TimingMetricsFlagFactory;
import com.google.android.libraries.navigation.internal.flags3.TimingSettingsFactory;
import com.google.android.libraries.navigation.internal.flags3.UsageMetricsFlagFactory;
import com.google.android.libraries.navigation.internal.flagservice.FlagClientFactory;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.routestyle.IconRenderer;
import com.google.android.libraries.navigation.internal.inject.CachingProviders;
import com.google.android.libraries.navigation.internal.inject.DelegatingProvider;
import com.google.android.libraries.navigation.internal.inject.LazyProviders;
import com.google.android.libraries.navigation.internal.inject.NullChecks;
import com.google.android.libraries.navigation.internal.inject.SetProviders;
import com.google.android.libraries.navigation.internal.inject.SingleCachingProviders;
import com.google.android.libraries.navigation.internal.locations.LocationSource;
import com.google.android.libraries.navigation.internal.locationsources.LocationSourceFactory;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.FlagClient;
import com.google.android.libraries.navigation.internal.metricbuffer.BufferedEventSinkFactory;
import com.google.android.libraries.navigation.internal.metricdefaults.MetricDefaults;
import com.google.android.libraries.navigation.internal.metricevents.MetricEventSource;
import com.google.android.libraries.navigation.internal.metricevents.MetricEventSourceFactory;
import com.google.android.libraries.navigation.internal.providers.DetectorProvider;
import com.google.android.libraries.navigation.internal.metricsmodule.EventConfigFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.EventTimerFactory;
import com.google.android.libraries.navigation.internal.providers.ExecutorProvider;
import com.google.android.libraries.navigation.internal.metricsmodule.MetricSettings;
import com.google.android.libraries.navigation.internal.providers.PrimesCrashFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.RandomSourceFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.SessionConfigFactory;
import com.google.android.libraries.navigation.internal.providers.SharedPreferencesFactory;
import com.google.android.libraries.navigation.internal.providers.StorageProvider;
import com.google.android.libraries.navigation.internal.metricsmodule.ThreadPoolFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.ThreadPoolSettings;
import com.google.android.libraries.navigation.internal.providers.TimeSourceSupplierFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.TimingConfigFactory;
import com.google.android.libraries.navigation.internal.metricsmodule.UsageConfigFactory;
import com.google.android.libraries.navigation.internal.metricsources.PreferenceEventSource;
import com.google.android.libraries.navigation.internal.metricsources.PreferenceEventSourceFactory;
import com.google.android.libraries.navigation.internal.metricstore.CacheStore;
import com.google.android.libraries.navigation.internal.metricstore.MetricStoreFactory;
import com.google.android.libraries.navigation.internal.packagemetric.StatsListenerSetFactory;
import com.google.android.libraries.navigation.internal.metricstore.StoreDirectoryFactory;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateHolder;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateLocations;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateRoutes;
import com.google.android.libraries.navigation.internal.network.RequestDispatcher;
import com.google.android.libraries.navigation.internal.prefs.PrefsProvider;
import com.google.android.libraries.navigation.internal.metrics2.ReporterFactory;
import com.google.android.libraries.navigation.internal.requests.RequestExecutorFactory;
import com.google.android.libraries.navigation.internal.tracing2.RouteConfig;
import com.google.android.libraries.navigation.internal.routeoptions.RouteOptionDefaults;
import com.google.android.libraries.navigation.internal.directions3.HeaderImageLoader;
import com.google.android.libraries.navigation.internal.ai.RouteConfigProvider;
import com.google.android.libraries.navigation.internal.sampling.ContextSamplerFactory;
import com.google.android.libraries.navigation.internal.sampling.DecayingSketchFactory;
import com.google.android.libraries.navigation.internal.sampling.Defaults;
import com.google.android.libraries.navigation.internal.sampling.RandomSamplerFactory;
import com.google.android.libraries.navigation.internal.sampling.RandomSamplerProvider;
import com.google.android.libraries.navigation.internal.sampling.SamplerSelectorFactory;
import com.google.android.libraries.navigation.internal.sampling.SamplingStrategy;
import com.google.android.libraries.navigation.internal.mapflags.AnimationFlagsFactory;
import com.google.android.libraries.navigation.internal.mapflags.CameraFlagsFactory;
import com.google.android.libraries.navigation.internal.mapflags.CrashConfigFactory;
import com.google.android.libraries.navigation.internal.serverflags.CrashReportingConfigFactory;
import com.google.android.libraries.navigation.internal.mapflags.DisabledFlagFactory;
import com.google.android.libraries.navigation.internal.mapflags.DisplayFlagsFactory;
import com.google.android.libraries.navigation.internal.serverflags.EventFlagsFactory;
import com.google.android.libraries.navigation.internal.mapflags.FactoryHolder;
import com.google.android.libraries.navigation.internal.mapflags.SearchFlagsFactory;
import com.google.android.libraries.navigation.internal.serverflags.SessionFlagsFactory;
import com.google.android.libraries.navigation.internal.services.ServiceConfiguration;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionClockFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionEventSourceFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionMetricConfig;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionMetricServiceFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.sessionmetrics.SessionSchedulerFactory;
import com.google.android.libraries.navigation.internal.statemetrics.StateCollectorFactory;
import com.google.android.libraries.navigation.internal.statemetrics.StateMetricServiceFactory;
import com.google.android.libraries.navigation.internal.statemetrics.StateMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.stats.StatsConfig;
import com.google.android.libraries.navigation.internal.stats.StatsFactory;
import com.google.android.libraries.navigation.internal.stats.StatsFactoryProvider;
import com.google.android.libraries.navigation.internal.stats.StatsListener;
import com.google.android.libraries.navigation.internal.stats.StatsOptions;
import com.google.android.libraries.navigation.internal.timing.TimingSettings;
import com.google.android.libraries.navigation.internal.timingmetrics.TimingMetricServiceFactory;
import com.google.android.libraries.navigation.internal.timingmetrics.TimingMetricServiceSetFactory;
import com.google.android.libraries.navigation.internal.timingmetrics.TimingSamplerFactory;
import com.google.android.libraries.navigation.internal.tracing.TraceSettings;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModelFactory;
import com.google.android.libraries.navigation.internal.usagemetrics.UsageMetricServiceFactory;
import com.google.android.libraries.navigation.internal.usagemetrics.UsageMetricServiceSetFactory;
import com.google.android.libraries.performance.primes.metrics.crash.CrashFlagsFactory;
import com.google.android.libraries.performance.primes.metrics.crash.CrashHandlerFactory;
import com.google.android.libraries.performance.primes.metrics.crash.CrashMetricServiceFactory;
import config.CrashListenerFactory;
import crashhandlers.CrashListenerSetProvider;
import com.google.android.libraries.navigation.internal.events.AccessibilityStateFactory;
import com.google.android.libraries.navigation.internal.account.Account;
import com.google.android.libraries.navigation.internal.account.AccountFactory;
import com.google.android.libraries.navigation.internal.address.AddressProvider;
import com.google.android.libraries.navigation.internal.ip.AddressProviderFactory;
import com.google.android.libraries.navigation.internal.api.Client;
import com.google.android.libraries.navigation.internal.base.Maybe;
import com.google.android.libraries.navigation.internal.caching.CacheHolderFactory;
import com.google.android.libraries.navigation.internal.capabilities.ActivityMessageFactory;
import com.google.android.libraries.navigation.internal.capabilities.CapabilityConfigFactory;
import com.google.android.libraries.navigation.internal.capabilities.HolderUValueProvider;
import com.google.android.libraries.navigation.internal.capabilities.LabelMessageFactory;
import com.google.android.libraries.navigation.internal.capabilities.ProtoSupplier;
import com.google.android.libraries.navigation.internal.capabilities.StatusMessageFactory;
import com.google.android.libraries.navigation.internal.capabilities.TileRequestResultProvider;
import com.google.android.libraries.navigation.internal.capabilities.TileRequestSourceProvider;
import com.google.android.libraries.navigation.internal.client.ClientFactory;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.client.ClientSettingsFactory;
import com.google.android.libraries.navigation.internal.client.FeatureConfig;
import com.google.android.libraries.navigation.internal.clientconfig.Cache;
import com.google.android.libraries.navigation.internal.clientconfig.CacheFactory;
import com.google.android.libraries.navigation.internal.clientconfig.DispatcherFactory;
import com.google.android.libraries.navigation.internal.clientconfig.DispatcherHolder;
import com.google.android.libraries.navigation.internal.clientconfig.DispatcherHolderFactory;
import com.google.android.libraries.navigation.internal.clientconfig.HostingFactory;
import com.google.android.libraries.navigation.internal.clientconfig.ResultHolder;
import com.google.android.libraries.navigation.internal.clientconfig.ResultHolderSupplierModule;
import com.google.android.libraries.navigation.internal.clientconfig.ResultTask;
import com.google.android.libraries.navigation.internal.clientlisteners.ClientListenerFactory;
import com.google.android.libraries.navigation.internal.concurrent.LightweightExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigFactory;
import com.google.android.libraries.navigation.internal.configdata.Config;
import com.google.android.libraries.navigation.internal.connectivity.Connection;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionFactory;
import com.google.android.libraries.navigation.internal.connectivity.Hardware;
import com.google.android.libraries.navigation.internal.connectivity.HardwareFactory;
import com.google.android.libraries.navigation.internal.connectivity.RttListenerProvider;
import com.google.android.libraries.navigation.internal.connectivity.Session;
import com.google.android.libraries.navigation.internal.connectivity.SessionFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetEngineHolderFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetHintsFactory;
import com.google.android.libraries.navigation.internal.cronet.InterceptorSetFactory;
import com.google.android.libraries.navigation.internal.cronet.QuicConfiguratorFactory;
import com.google.android.libraries.navigation.internal.cronet.QuicOptionsFactory;
import com.google.android.libraries.navigation.internal.cronet.RetryPolicyFactory;
import com.google.android.libraries.navigation.internal.cronet.SessionPolicyFactory;
import com.google.android.libraries.navigation.internal.cronet.StaleDnsConfiguratorFactory;
import com.google.android.libraries.navigation.internal.cronet.StaleDnsOptionsFactory;
import com.google.android.libraries.navigation.internal.databinding.BindingsServiceFactory;
import com.google.android.libraries.navigation.internal.databinding.DataBindingsFactory;
import com.google.android.libraries.navigation.internal.databinding.UntypedBindingsFactory;
import com.google.android.libraries.navigation.internal.navlist.DelegateProvider;
import com.google.android.libraries.navigation.internal.navlist.InstanceFactory;
import com.google.android.libraries.navigation.internal.navlist.MapProviderFactory;
import com.google.android.libraries.navigation.internal.navlist.Providers;
import com.google.android.libraries.navigation.internal.navlist.ScopedProviders;
import com.google.android.libraries.navigation.internal.navlist.SetProviderFactory;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.dispatch.ResultSource;
import com.google.android.libraries.navigation.internal.dispatch.TileRequest;
import com.google.android.libraries.navigation.internal.environmentdata.EnvironmentInfo;
import com.google.android.libraries.navigation.internal.executors.QuinaryConfig;
import com.google.android.libraries.navigation.internal.executors.ThreadPoolConfig;
import com.google.android.libraries.navigation.internal.flags.FlagFactory;
import com.google.android.libraries.navigation.internal.handlers.BackgroundHandlerFactory;
import com.google.android.libraries.navigation.internal.handlers.RequestContextFactory;
import com.google.android.libraries.navigation.internal.provider.ProviderHolder;
import com.google.android.libraries.navigation.internal.hub.EventHub;
import com.google.android.libraries.navigation.internal.oe.InterceptorFactory;
import com.google.android.libraries.navigation.internal.interceptors.CronetEngineFactory;
import com.google.android.libraries.navigation.internal.interceptors.DefaultInterceptors;
import com.google.android.libraries.navigation.internal.interceptors.ExperimentalCronetEngineFactory;
import com.google.android.libraries.navigation.internal.interceptors.RequestInterceptor;
import com.google.android.libraries.navigation.internal.listenercache.ListenerCacheFactory;
import com.google.android.libraries.navigation.internal.listeners.ListenerFactory;
import com.google.android.libraries.navigation.internal.logging2.ListenerFactoryHolder;
import com.google.android.libraries.navigation.internal.logging2.ModuleFactory;
import com.google.android.libraries.navigation.internal.location.LocationProviderFactory;
import com.google.android.libraries.navigation.internal.location.PolicyConfig;
import com.google.android.libraries.navigation.internal.location.PolicyConfigFactory;
import com.google.android.libraries.navigation.internal.location.Sois;
import com.google.android.libraries.navigation.internal.location.SoisFactory;
import com.google.android.libraries.navigation.internal.visualelements.VeLoggerFactory;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages6.ActivityMessage;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;
import com.google.android.libraries.navigation.internal.messages6.StatusMessage;
import com.google.android.libraries.navigation.internal.modules.Module;
import com.google.android.libraries.navigation.internal.cronet.CronetBuilderFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetEngineSupplier;
import com.google.android.libraries.navigation.internal.connectivity2.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.connectivity2.ConnectivityMonitorProvider;
import com.google.android.libraries.navigation.internal.clientinfo2.LatencyPopulatorFactory;
import com.google.android.libraries.navigation.internal.clientinfo2.SettingsAccountTypePopulatorFactory;
import com.google.android.libraries.navigation.internal.prefs.PreferencesFactory;
import com.google.android.libraries.navigation.internal.registry.ListenerRegistry;
import com.google.android.libraries.navigation.internal.requests.CronetExecutorFactory;
import com.google.android.libraries.navigation.internal.requests.DataKeyFactory;
import com.google.android.libraries.navigation.internal.requests.RequestContextSupplierFactory;
import com.google.android.libraries.navigation.internal.requests.SettingsFactory;
import com.google.android.libraries.navigation.internal.routing.Router;
import com.google.android.libraries.navigation.internal.util.RouterFactory;
import com.google.android.libraries.navigation.internal.runtime.RuntimeContextFactory;
import com.google.android.libraries.navigation.internal.scheduling2.SchedulerProvider;
import com.google.android.libraries.navigation.internal.stats.StatsReporterFactory;
import com.google.android.libraries.navigation.internal.stats.StatsServiceFactory;
import com.google.android.libraries.navigation.internal.metrics2.TelemetryModule;
import com.google.android.libraries.navigation.internal.executors.BackgroundThreadpoolFactory;
import com.google.android.libraries.navigation.internal.executors.ContextBoundProvider;
import com.google.android.libraries.navigation.internal.executors.LightweightThreadpoolFactory;
import com.google.android.libraries.navigation.internal.executors.MemoryMonitorExecutorFactory;
import com.google.android.libraries.navigation.internal.executors.PrimaryConfigProvider;
import com.google.android.libraries.navigation.internal.executors.QuinaryConfigProvider;
import com.google.android.libraries.navigation.internal.threading.SecondaryExecutorFactory;
import com.google.android.libraries.navigation.internal.visualelements.VisualElementsFactory;
import java.util.concurrent.ScheduledExecutorService;
import org.chromium.net.CronetEngine;
import org.chromium.net.NetworkQualityRttListener;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.e_2;
import com.google.android.libraries.navigation.internal.aih.f;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.alarms.AlarmIntentFactory;
import com.google.android.libraries.navigation.internal.alarms.AlarmSchedulerFactory;
import com.google.android.libraries.navigation.internal.alarms.AlarmTaskHandlerFactory;
import com.google.android.libraries.navigation.internal.auth.AccountNameFactory;
import com.google.android.libraries.navigation.internal.auth.AccountSourceFactory;
import com.google.android.libraries.navigation.internal.auth.AuthTokenFactory;
import com.google.android.libraries.navigation.internal.auth.TokenSourceFactory;
import com.google.android.libraries.navigation.internal.backend.BackendConfigFactory;
import com.google.android.libraries.navigation.internal.batching.BatchDispatcherFactory;
import com.google.android.libraries.navigation.internal.batching.BatchPolicyDefaultsFactory;
import com.google.android.libraries.navigation.internal.batching.BatchPolicyFactory;
import com.google.android.libraries.navigation.internal.batching.BatchSizerDefaultsFactory;
import com.google.android.libraries.navigation.internal.batching.BatchSizerFactory;
import com.google.android.libraries.navigation.internal.batching.BatchTransportFactory;
import com.google.android.libraries.navigation.internal.cache.CachedResponseReaderFactory;
import com.google.android.libraries.navigation.internal.channels.BatchChannelFactory;
import com.google.android.libraries.navigation.internal.channels.PrefetchChannelFactory;
import com.google.android.libraries.navigation.internal.channels.StreamChannelFactory;
import com.google.android.libraries.navigation.internal.channels.UnaryChannelFactory;
import com.google.android.libraries.navigation.internal.cleanup.CleanupTaskFactory;
import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.config.ServerConfig;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityCheckerFactory;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitorFactory;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityStateFactory;
import com.google.android.libraries.navigation.internal.constraints.ConstraintChecker;
import com.google.android.libraries.navigation.internal.device.DeviceIdFactory;
import com.google.android.libraries.navigation.internal.device.DeviceInfoFactory;
import com.google.android.libraries.navigation.internal.device.DeviceInfoSourceFactory;
import com.google.android.libraries.navigation.internal.downloads.DownloadTransportFactory;
import com.google.android.libraries.navigation.internal.fallback.FallbackTransportFactory;
import com.google.android.libraries.navigation.internal.handlers.HandlerLookup;
import com.google.android.libraries.navigation.internal.handlers.HandlerLookupFactory;
import com.google.android.libraries.navigation.internal.handlers.HandlerRegistry;
import com.google.android.libraries.navigation.internal.headers.HeaderDefaultsFactory;
import com.google.android.libraries.navigation.internal.headers.IdentityHeaderFactory;
import com.google.android.libraries.navigation.internal.identity.InstallationIdentity;
import com.google.android.libraries.navigation.internal.jobs.JobDispatcherFactory;
import com.google.android.libraries.navigation.internal.jobs.JobReschedulerFactory;
import com.google.android.libraries.navigation.internal.jobs.JobSchedulerFactory;
import com.google.android.libraries.navigation.internal.jobs.JobServiceSchedulerFactory;
import com.google.android.libraries.navigation.internal.listeners.ListenerSetFactory;
import com.google.android.libraries.navigation.internal.logging.TaskLogger;
import com.google.android.libraries.navigation.internal.logging.TaskLoggerFactory;
import com.google.android.libraries.navigation.internal.metrics.MetricRecorder;
import com.google.android.libraries.navigation.internal.network.DefaultRequestOptionsFactory;
import com.google.android.libraries.navigation.internal.offline.OfflineResponderFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobCancellerFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobCoordinatorFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobRunnerFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffJobStatusFactory;
import com.google.android.libraries.navigation.internal.oneoff.OneOffTaskHandlersFactory;
import com.google.android.libraries.navigation.internal.params.ClientParametersFactory;
import com.google.android.libraries.navigation.internal.params.UploadParametersFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicJobCancellerFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicJobFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicJobRunnerFactory;
import com.google.android.libraries.navigation.internal.periodic.PeriodicTaskHandlersFactory;
import com.google.android.libraries.navigation.internal.persistence.PersistentStore;
import com.google.android.libraries.navigation.internal.prefetch.PrefetchTransportFactory;
import com.google.android.libraries.navigation.internal.protos.ClientProperties;
import com.google.android.libraries.navigation.internal.requests.RequestBuilderFactory;
import com.google.android.libraries.navigation.internal.requests.RequestCacheFactory;
import com.google.android.libraries.navigation.internal.requests.RequestCreatorFactory;
import com.google.android.libraries.navigation.internal.requests.RequestPriorityFactory;
import com.google.android.libraries.navigation.internal.requests.RequestQueue;
import com.google.android.libraries.navigation.internal.requests.RequestRetrierFactory;
import com.google.android.libraries.navigation.internal.requests.RequestRouterAdapterFactory;
import com.google.android.libraries.navigation.internal.requests.RequestRouterFactory;
import com.google.android.libraries.navigation.internal.requests.RequestSenderFactory;
import com.google.android.libraries.navigation.internal.retry.RetryPolicy;
import com.google.android.libraries.navigation.internal.retry.RetryState;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.RpcClient;
import com.google.android.libraries.navigation.internal.rpc.RpcClientFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcContext;
import com.google.android.libraries.navigation.internal.rpc.RpcDispatcherFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcEnvironment;
import com.google.android.libraries.navigation.internal.rpc.RpcEnvironmentFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcStatsFactory;
import com.google.android.libraries.navigation.internal.scheduler.BackendSelectorFactory;
import com.google.android.libraries.navigation.internal.scheduler.OneOffTagFactory;
import com.google.android.libraries.navigation.internal.scheduler.PeriodicIntervalFactory;
import com.google.android.libraries.navigation.internal.scheduler.PeriodicTagFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerApiFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerCoreFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerFactory;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerOptions;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerSettings;
import com.google.android.libraries.navigation.internal.scheduler.TaskInterceptorsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.AlarmFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.AlarmRetryFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.AlarmWindowFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.BackendFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.JobDispatcherFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.JobSchedulerFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.JobServiceFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.OneOffFlagsFactory;
import com.google.android.libraries.navigation.internal.schedulerflags.PeriodicFlagsFactory;
import com.google.android.libraries.navigation.internal.service.BackgroundServiceFactory;
import com.google.android.libraries.navigation.internal.storage.JobStore;
import com.google.android.libraries.navigation.internal.streaming.StreamDefaultsFactory;
import com.google.android.libraries.navigation.internal.streaming.StreamDispatcherFactory;
import com.google.android.libraries.navigation.internal.streaming.StreamTransportFactory;
import com.google.android.libraries.navigation.internal.tasks.TaskClock;
import com.google.android.libraries.navigation.internal.tasks.TaskHandler;
import com.google.android.libraries.navigation.internal.tasks.TaskObserver;
import com.google.android.libraries.navigation.internal.threading.ThreadPool;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.tracing.TracerAdapterFactory;
import com.google.android.libraries.navigation.internal.transport.TransportRegistryFactory;
import com.google.android.libraries.navigation.internal.transport.UnaryTransportFactory;
import com.google.android.libraries.navigation.internal.uploads.ResumableUploadTransportFactory;
import com.google.android.libraries.navigation.internal.uploads.UploadPathFactory;
import com.google.android.libraries.navigation.internal.uploads.UploadTransportFactory;
import com.google.android.libraries.navigation.internal.util.Clock;
import com.google.android.libraries.navigation.internal.wakelock.WakeLockManager;
import android.content.Context;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigTask;
import java.util.Random;
import com.google.android.libraries.geo.navcore.service.base.ServiceBinder;
import com.google.android.libraries.geo.navcore.service.base.ServiceConnector;
import com.google.android.libraries.geo.navcore.service.base.ServiceState;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsTracker;
import com.google.android.libraries.navigation.internal.buffers.BufferPool;
import com.google.android.libraries.navigation.internal.feedback.FeedbackReporter;
import com.google.android.libraries.navigation.internal.fusedlocation.FusedLocationProvider;
import com.google.android.libraries.navigation.internal.host.HostService;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.location.LocationProvider;
import com.google.android.libraries.navigation.internal.messages.Sync;
import com.google.android.libraries.navigation.internal.overlay.OverlayManager;
import com.google.android.libraries.navigation.internal.paint.Painter;
import com.google.android.libraries.navigation.internal.policy.Policy;
import com.google.android.libraries.navigation.internal.protos.FetchRequest;
import com.google.android.libraries.navigation.internal.protos.FetchResponse;
import com.google.android.libraries.navigation.internal.queues.WorkQueue;
import com.google.android.libraries.navigation.internal.rpc.Caller;
import com.google.android.libraries.navigation.internal.rpc.Endpoint;
import com.google.android.libraries.navigation.internal.runtime.RuntimeHost;
import com.google.android.libraries.navigation.internal.startup.StartupTask;
import com.google.android.libraries.navigation.internal.stroke.CheckedFactory;
import com.google.android.libraries.navigation.internal.tasks.TaskManager;
import com.google.android.libraries.navigation.internal.toolkit.Toolkit;
import com.google.android.libraries.navigation.internal.toolkit.ToolkitBuilder;
import com.google.android.libraries.navigation.internal.transport.TransportCallers;
import com.google.android.libraries.navigation.internal.transport.TransportEndpoint;
import com.google.android.libraries.navigation.internal.usage.UsageTracker;
import com.google.android.libraries.navigation.internal.views.ViewRegistry;

/**
 * Package-private and final, so only code in this package can name the class and nothing can
 * extend it. Every field is a non-final provider with no initializer, so each stays null until
 * something assigns it. Calling get() on one that was never assigned throws NullPointerException,
 * so every field must be set before any binding that reads it is resolved.
 */
final class EnvironmentComponent2 implements Environment2, s_2 {
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.usage.UsageReporter> usageReporterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.layers.LayerFactory> layerFactoryProvider;
    /**
     * The OptionalValue-wrapped binding is a different field from layerFactoryProvider above.
     * Nothing here links the two, so they may hold different factories or one may be set while the
     * other is not.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.layers.LayerFactory>> optionalLayerFactoryProvider;
    /**
     * Two fields share Provider<Executor>, executorProvider and executorProvider2. They are
     * interchangeable to the compiler but not necessarily to their consumers.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.interaction.InteractionController> interactionControllerProvider;
    /**
     * Public and non-final, unlike most fields here. Any code in this package holding a reference
     * typed as this class can read it or replace it. A replacement affects every later read of
     * this field, not just the caller's own.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.hosting.HostController> hostControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.geo.mapcore.renderer.RenderTarget> renderTargetProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.paint.PaintStyle> paintStyleProvider;
    /**
     * A plain PaintStyle, an optional lazy PaintStyle and a map of lazy styles are three
     * independent bindings. Changing one does not update the others.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.binding.LazyValue<com.google.android.libraries.navigation.internal.paint.PaintStyle>>> optionalLazyPaintStyleProvider;
    /**
     * Keyed by MapType2, with each PaintStyle wrapped in LazyValue rather than stored directly.
     * Per the Map contract, looking up a map type with no entry returns null rather than a default
     * style.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Map<MapType2, com.google.android.libraries.navigation.internal.binding.LazyValue<com.google.android.libraries.navigation.internal.paint.PaintStyle>>> paintStylesByMapTypeProvider;
    /**
     * Typed as Environment2, the interface this class implements. Nothing in these declarations
     * makes it yield this instance; it is just another assignable provider.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Environment2> environmentProvider;
    /**
     * This and every other rawBindingProviderN field is a raw Provider, so get() returns Object
     * and the compiler checks neither what is assigned here nor the cast at the point of use. A
     * provider of the wrong type is only caught as a ClassCastException when its value is cast,
     * not when it is assigned.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider1;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.imagery.ImageryLoader> imageryLoaderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.routes.RouteRenderer>> optionalRouteRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<TileStats> tileStatsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.scene.SceneNode> sceneNodeProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.scene.SceneBuilder> sceneBuilderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.viewport.ViewportState> viewportStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.geo.mapcore.api.model.MapBounds> mapBoundsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.frames.FrameScheduler> frameSchedulerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<RequestManager> requestManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<String> stringProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.graphics.GraphicsCache> graphicsCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.geo.mapcore.internal.store.resource.ResourceStore> resourceStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routes.RouteStyler> routeStylerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.polygons.PolygonRenderer> polygonRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.polylines.PolylineStyle>> optionalPolylineStyleProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.jobs.JobQueue> jobQueueProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<PageConfig> pageConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.keyvalue.KeyValueStore> keyValueStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<NavPrefs> navPrefsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<ChargingState> chargingStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.markers3.IdGenerator>> optionalIdGeneratorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.messages6.DisplayConfig.Option>> displayOptionsProvider;
    /**
     * Same element type as displayOptionsProvider above. The two option sets are separate
     * bindings, and merging or swapping them changes which options each consumer sees.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.messages6.DisplayConfig.Option>> displayOptionsProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<TileCacheConfig> tileCacheConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messages6.CameraConfig> cameraConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.gestures.GestureDetector> gestureDetectorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.lifecycle.LifecycleMonitor> lifecycleMonitorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureObserver> featureObserverProvider;
    /**
     * Holds OptionalValue<OverlayController>, while overlayControllerProvider two lines down
     * provides the controller unwrapped. The two are assigned independently.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.overlays.OverlayController>> optionalOverlayControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.overlays.OverlayManager> overlayManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.overlays.OverlayController> overlayControllerProvider;
    /**
     * Five fields share the type Provider<RequestChannel>, distinguished only by their names.
     * Assigning or reading the wrong one compiles without complaint and yields a different
     * channel.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider3;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider4;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.network.RequestChannel> requestChannelProvider5;
    /**
     * First of seven fields with the identical type Provider<ScheduledExecutor>. The compiler
     * cannot tell them apart, so each use picks its scheduler only by field name. Swapping two of
     * them still compiles and hands the consumer a different scheduler.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider;
    /**
     * Same split as elsewhere: an optional-wrapped renderer provider and a plain one, declared as
     * two fields with no link between them.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.polylines.PolylineRenderer>> optionalPolylineRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.polylines.PolylineRenderer> polylineRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.placemarks.PlacemarkRenderer> placemarkRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.paint.PaintStyleRegistry> paintStyleRegistryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geocoding.Geocoder> geocoderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceNotifier> guidanceNotifierProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routes.RouteRenderer> routeRendererProvider;
    /**
     * Separate from renderTargetProvider above, which provides the RenderTarget unwrapped.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.geo.mapcore.renderer.RenderTarget>> optionalRenderTargetProvider;
    /**
     * Public and reassignable like hostControllerProvider. Code that captured the old value before
     * a reassignment keeps using that old provider.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.navstate2.NavState> navStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<EnvironmentBinding> environmentBindingProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider3;
    private com.google.android.libraries.navigation.internal.inject.Provider<Looper> looperProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider3;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureToggle> featureToggleProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.engine.EngineConfig> engineConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.apps.gmm.location.navigation.LocationSmoother> locationSmootherProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.events.EventLogger> eventLoggerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider4;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.events.EventDispatcher> eventDispatcherProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.experiments.ExperimentRegistry> experimentRegistryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.search.SearchService> searchServiceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider4;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitController> transitControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.trips.TripLogger> tripLoggerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.updates.UpdateChecker> updateCheckerProvider;
    /**
     * MapConfig is reachable only through this holder, with no direct provider for it in this
     * class.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.holders.ValueHolder<MapConfig>> mapConfigHolderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider5;
    private com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider6;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureUpdater> featureUpdaterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider7;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.trips.TripPlanner> tripPlannerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.voice.VoiceCache> voiceCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider8;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.accessibility.AccessibilityHelper> accessibilityHelperProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.fonts.FontCache> fontCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.fonts.FontLoader> fontLoaderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.journeys.JourneyTracker> journeyTrackerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider5;
    private com.google.android.libraries.navigation.internal.inject.Provider<NavCppInstance> navCppInstanceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<NavApiImpl> navApiImplProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.georef.GeoReferenceResolver> geoReferenceResolverProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.eta.EtaEstimator>> optionalEtaEstimatorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.arrival.ArrivalDetector> arrivalDetectorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.maneuvers.ManeuverFormatter> maneuverFormatterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geofence.GeofenceMonitor> geofenceMonitorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<tiles.TileRequest> tileRequestProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<tiles.TileSource> tileSourceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.ValueSet<tiles.TileEntry>> tileEntriesProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.ValueSet<tiles.TileMetadata>> tileMetadataProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider9;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureFlags> featureFlagsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<Runnable> runnableProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider6;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider10;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider11;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider12;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider13;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.history.HistoryStore> historyStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.history.HistoryEntry>> optionalHistoryEntryProvider;
    /**
     * The only public one of the seven ScheduledExecutor providers. Code outside this class
     * reaching for a scheduler through a field gets this one, not any of the other six.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider7;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider14;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.camera.CameraController> cameraControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.camera.CameraAnimator> cameraAnimatorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.traffic.TrafficLayer> trafficLayerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.traffic.TrafficUpdater> trafficUpdaterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.search.SearchResultCache> searchResultCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider15;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider16;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider17;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider18;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.gestures.GestureController> gestureControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.haptics.HapticFeedback> hapticFeedbackProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.timezones.TimeZoneResolver> timeZoneResolverProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.bundles.BundleStore> bundleStoreProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitStopCache> transitStopCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messaging.MessageRouter> messageRouterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<AudioController> audioControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.timezones.TimeZoneCache> timeZoneCacheProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider19;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureLoader> featureLoaderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.hints.HintPresenter> hintPresenterProvider;
    /**
     * One of three Provider<RequestExecutor> fields, with the second and third further down. As
     * with the channels, only the field name keeps them apart.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.requests.RequestExecutor> requestExecutorProvider;
    /**
     * Two fields share Provider<RoadGraph>. Nothing in their types ties them to the same graph or
     * keeps them distinct, so each consumer must read the one it was wired to.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.graphs.RoadGraph> roadGraphProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.graphs.RoadGraph> roadGraphProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.units.UnitFormatter> unitFormatterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider20;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitScheduler> transitSchedulerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.transit.TransitAlertHandler> transitAlertHandlerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider21;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.sync.SyncManager> syncManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider22;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.FeatureManager> featureManagerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.cards.CardRenderer> cardRendererProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.cards.CardLayout> cardLayoutProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geometry.GeometryStore> geometryStoreProvider;
    /**
     * Type argument is Object, so values the observer handles reach callers untyped and need a
     * cast before use.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.preferences.PreferenceObserver<Object>> preferenceObserverProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.requests.RequestExecutor> requestExecutorProvider2;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.requests.RequestExecutor> requestExecutorProvider3;
    /**
     * Elements are typed Object, so every element read from this set needs a cast, unchecked by
     * the compiler.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.ValueSet<Object>> objectSetProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.geometry.GeometryIndex> geometryIndexProvider;
    /**
     * Two levels of providers. The outer get() yields an OptionalValue, and that value in turn
     * wraps a Provider, so getting a ButtonController means unwrapping the optional and then
     * calling the inner get().
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.common.OptionalValue<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.buttons.ButtonController>>> optionalButtonControllerProviderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.cards.CardController> cardControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messages6.AnchorConfig> anchorConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.messages6.AlertConfig> alertConfigProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.db.DatabaseHelper> databaseHelperProvider;
    /**
     * Holds the config inside a ValueHolder rather than directly. It is a separate binding from
     * anchorConfigProvider above, which provides the config itself.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.holders.ValueHolder<com.google.android.libraries.navigation.internal.messages6.AnchorConfig>> anchorConfigHolderProvider;
    /**
     * Like anchorConfigHolderProvider, a separate binding from alertConfigProvider, which provides
     * the bare config.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.holders.ValueHolder<com.google.android.libraries.navigation.internal.messages6.AlertConfig>> alertConfigHolderProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.compass.CompassController> compassControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.capture.CaptureSession> captureSessionProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.crashes.CrashReporter> crashReporterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.chrome.ChromeController> chromeControllerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.traffic.TrafficSource> trafficSourceProvider;
    /**
     * Public and reassignable like the other public providers. Same rules apply.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.labels.LabelPlacer> labelPlacerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.capture.CaptureListener> captureListenerProvider;

    /*
     * This dependency container holds each dependency in its own Provider2 field. Every such field
     * starts out null, and only the constructor's steps run before the object is returned. A field
     * they leave unset is therefore still null when the component is first used. The class is final
     * and package-private, so only code in this package can create it or read its public fields.
     */
    /**
     * This is a raw Provider2, unlike most fields here. Its value comes out as Object and must be
     * cast by whoever reads it, with no compile-time check of the type. The same holds for
     * rawProvider, rawProvider2, rawProvider3, textSynthesisApiSource and rpcChannelSource.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2 sessionHolder;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<Object>> objectOptionalProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.sampling.ConfigLoaderFactory> mapStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.locationhints.LocationHint>> locationHintOptionalProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.sampling.DecayingSketch> decayingSketchProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<String>> stringOptionalProvider;
    /**
     * This is db.StartStopListener, not the lifecycle2.StartStopListener held by
     * startStopListenerProvider.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.db.StartStopListener>> routeStartStopOptionalProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.db.RouteOptionsController> routeOptionsControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.TrafficLayerState> trafficLayerStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.RouteStatus> routeStatusProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations> guidanceOperationsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.RadioStatusReporter> radioStatusReporterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tracking2.TrackingState> trackingProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.collect.ImmutableList<com.google.android.libraries.navigation.internal.routing11.RouteCallback>> routeCallbacksProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.NavigationService> navigationServiceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routing11.RouteCallback> routeCallbackProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routeevents.RouteEvent> routeEventProvider;
    /**
     * This field has the same RouteCallback type as routeCallbackProvider, but the two are
     * separate bindings. Using one in place of the other still compiles, so the compiler will not
     * catch a mix-up.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routing11.RouteCallback> routeCallbackProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.ServiceLifecycleAdapter> serviceLifecycleAdapterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Set<com.google.android.libraries.navigation.internal.routing11.RouteListener>> routeListenersProvider;
    /**
     * This field has the same type as routeListenersProvider and is kept separate. The compiler
     * cannot tell the two apart if they are swapped.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Set<com.google.android.libraries.navigation.internal.routing11.RouteListener>> routeListenersProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.factories.LifecycleDispatcher> lifecycleDispatcherProvider;
    /**
     * This holds guidancecore.GuidanceController. guidanceControllerProvider2 holds
     * guidance3.GuidanceController, a different type with the same simple name. Clashes like this
     * one, the two StartStopListener types and the two Provider2 types are why the fields spell
     * out full package names instead of relying on imports.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidancecore.GuidanceController> guidanceControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.telemetry.Telemetry> telemetryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routing6.RouteSession> routeSessionProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<DecorationCppInstance> decorationCppInstanceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<DecorationApiImpl> decorationApiProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.listeners.ListenerRegistry> listenerRegistryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.featureflags.EnabledValue> enabledValueProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.features.Feature> featureProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cache5.RecentCache<com.google.android.libraries.navigation.internal.carsignal.SignalSample>> recentCacheProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.route2.RouteFetcher> routeFetcherProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.promptblocking.PromptBlocker> promptBlockerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.RouteCache> routeCacheProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rawProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.incidentrequest.Location2> location2Provider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.AvFactory> avFactoryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.persistence.GmmStorage> gmmStorageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.persistence.Storage> storageProvider;
    /**
     * This has the same type as the public scheduledExecutorProvider_2 further down, but it is
     * private, so only this class can read or replace it.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider2_2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<SizeMessage> sizeMessageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.persistence.PersistenceStore> persistenceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.stores.ArrivedAtPlacemarkStore> arrivedAtPlacemarkStoreProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.stores.DirectionsStore> directionsStoreProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.stores.CompletedNavigationStore> completedNavigationStoreProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.navextras.NavigationExtension> navigationExtensionProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Set<com.google.android.libraries.navigation.internal.routing11.RouteController>> routeControllersProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tracking2.NavigationController> navigationControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tk.NotificationChannelCleaner> notificationChannelCleanerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.reminder.ResumeNavigationReminder> resumeNavigationReminderProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.CacheGate> cacheGateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.GuidanceState> guidanceStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.HistoryTokenTracker> historyTokenTrackerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.GuidanceInternal> guidanceInternalProvider;
    /**
     * This is guidance3.GuidanceController, not the guidancecore type held by
     * guidanceControllerProvider.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.guidance3.GuidanceController> guidanceControllerProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.platerestriction.PlateRestriction> plateRestrictionProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cd.LoggingListener> loggingListenerProvider;
    /**
     * Unlike the private fields around it, this one is public and not final. Code in this package
     * can read it and can also reassign it after construction, which changes what later readers
     * get.
     */
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.events.EventBus> eventsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter> schedulerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<CategoryMap<String, bindings.Binding<?>>> bindingsMapProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.xb.LogEventHandler> xbFactoryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.logging3.Logger> loggerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.pb.PbComponent> pbComponentProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.requestlog.RequestManager2> requestManagerProvider_2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 textSynthesisApiSource;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi> textSynthesisApiProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rpcChannelSource;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.channel.RpcChannel> rpcChannelProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.projectproperties.ProjectPropertiesSource> projectPropertiesSourceProvider;
    /**
     * The outer provider yields a configproviders.Provider2, not the message itself, so reaching a
     * ServerMessage goes through that inner provider. configproviders.Provider2 and
     * providers2.Provider2 are different types that share a simple name. configMessageProvider,
     * settings3Provider, tileCacheConfigProvider_2 and logConfigProvider have the same two-layer
     * shape.
     */
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<com.google.android.libraries.navigation.internal.messages6.ServerMessage>> serverMessageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routeplanning.RoutePlanner> routePlannerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.factories.LifecycleListener> lifecycleListenerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flow.FlowController> flowControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.notifications2.NotificationSource> notificationSourceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.notifications2.CacheWrapper> cacheWrapperProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flow.FlowState> flowStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flowmetrics.FlowMetrics> flowMetricsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<com.google.android.libraries.navigation.internal.messages3.ConfigMessage>> configMessageProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flowevents.FlowEvents> flowEventsProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider> headerIconProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tripstate.TripState> tripStateProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.compassimpl.CompassControllerImpl> compassControllerProvider_2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rawProvider2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.incidentrequest.IncidentRpcService> incidentRpcServiceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2 rawProvider3;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.usage2.UsageRpc> usageRpcProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.spatialindex.SpatialIndex> spatialIndexProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.audio.AudioService> audioServiceProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configmarker.ConfigMarker> configMarkerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Resources> resourcesProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.time.SpannableFormatter> spannableFormatterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.bikesharing.RouteConverter> routeConverterProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.bikesharing.RouteStep> routeStepProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.bikesharing.BikesharingResultFactory> bikesharingResultFactoryProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.directions3.HeaderImageCache> headerImageCacheProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<com.google.android.libraries.navigation.internal.messages3.Settings3>> settings3Provider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.markers.MarkerManager> markersProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.messages6.NavigationConfig> navigationConfigProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<Looper> looperProvider_2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.sensorfusion.SensorFusionController> sensorFusionControllerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<TileCacheConfig>> tileCacheConfigProvider_2;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.configproviders.Provider2<LogConfig>> logConfigProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<ReferenceCounter> loginInfoProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.lifecycle2.StartStopListener> startStopListenerProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.xb.LogEventDispatcher> logEventDispatcherProvider;
    private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.xb.EventSink> eventSinkProvider;
    /**
     * From here on the providers are public and not final. Because the class itself is
     * package-private, only code in this package can reach them, and that code can also replace
     * them after construction.
     */
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.overlay5.NavigationComponent> navigationComponentProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> scheduledExecutorProvider_2;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.guidance.impl.GuidanceStateManager> guidanceStateManagerProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.speech.SpeechState> speechStateProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.speech.PromptPlayer2> promptPlayerProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.carsignal.NavigationSession> navigationSessionProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tripmonitor.TripMonitor> tripMonitorProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.ServiceConnector> navcoreBaseProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.channels.ChannelSpec> channelSpecProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.NavigationJob> navcoreJobProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.navcore.service.base.NavigationServiceController> navcoreServiceProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.navigationui.NavigationUiController> navigationUiControllerProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tk.PersistentNotification> persistentNotificationProvider;
    public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tk.NotificationController> notificationControllerProvider;
    /**
     * Instance field initializers run before the constructor body, so self already refers to this
     * component when the wiring steps run. It is final and always equal to this.
     */
    public final EnvironmentComponent2 self = this;
    /**
     * This is the only constructor argument the class keeps. The module and the description are
     * used during construction and are not stored.
     */
    private final Application appContext;

    /** 注入器的构造方法。依次初始化各组绑定。 */
    EnvironmentComponent2(
            com.google.android.libraries.navigation.internal.setup.EnvironmentModule bindings,
            Application appContext,
            String description) {
        // The field is final and stays null until this line runs, so it is assigned before any
        // wiring step; a step below that reads it sees the application only because this line
        // comes first.
        this.appContext = appContext;

        // The seven steps run once, in this fixed order, while the component is built. A provider
        // field assigned in a later step is still null while an earlier step runs, so moving a
        // call up or down can leave a step reading null where it expects a provider. The module
        // goes only to this step, and this constructor keeps no field for it.
        wireBindings(bindings, appContext);
        // This is the no-argument overload, separate from the call above. Both run, and the
        // two-argument one runs first.
        wireBindings();
        // The description string reaches only this step, and this constructor keeps no field for
        // it.
        initBindings(description);
        bindDependencies();
        bindDependencies2();
        // This is the no-argument overload of initBindings, separate from the one given the
        // description. It runs only after both bindDependencies steps.
        initBindings();
        // Cache providers are set up last, after every other step has run.
        initCacheProviders();
    }

    /*
     * Holds the providers for this component. The public fields can be assigned from outside this
     * class and must be set before initializeServiceProviders runs, since it reads them by value.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> parametersProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bf_2> navigationStatusProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> taskExecutorProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> eventReporterProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jh.n_2> connectivityProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ie.c_2> deviceStateProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.c_2> clientConfigProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.r_2> configStoreProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ll.a_2> lifecycleProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.n_2> configListenerProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.a_2> hardwareProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> callbackExecutorProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> objectSupplierProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> contextProvider2;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executorProvider2_2;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> preferencesProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> refreshableProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> runnableProvider_2;
    private com.google.android.libraries.navigation.internal.ajg.a_2 rpcChannelProvider_2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ht.b_2> hostServiceProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> mapViewProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> clientProvider2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rq.bi_2> renderQueueProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.mapcore.api.model.bb_2> mapModelProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> rendererProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jy.c_2> storageProvider_2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cw_2> navStateCallbackProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kv.c_2> serviceConnectionProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ch_2> navStateChangeProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<aa_2> configUpdaterProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gy.h> policyProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.ao_2> apiSpecProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> placesProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gi.a_2> alertsProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> navStateProvider_2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bp_2> navigationTrackerProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> sharedExecutorProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Looper> looperProvider_3;

    // Wires the tile, location, speech, routing and policy bindings.
    private final void initializeServiceProviders() {
        // Every provider field read in this method is passed by its current value. Any field read
        // here must already be assigned when the method runs, because a factory built here never
        // sees a later assignment. The bindings are ordered by dependency: a provider used as an
        // argument is assigned on an earlier line or inside the same expression.
        renderCoordinatorProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.cr.l_2.a(applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) mainExecutorProvider, rendererProvider));
        // storageProvider_2 is assigned here and read much later by the speech manager, so this step
        // must stay ahead of it.
        storageProvider_2 = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jy.e_2.a(applicationProvider2,
                preferencesProvider));
        // navStateCallbackProvider is assigned inside the argument list. It is therefore set
        // before serviceConnectionProvider, and both derive from the same navStateProvider_2 value.
        serviceConnectionProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.kv.d_2.a(navStateCallbackProvider = com.google.android.libraries.navigation.internal.ib.q_2.a(this.navStateProvider_2),
                preferencesProvider, connectivityProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2));
        // navStateChangeProvider is likewise assigned inline from navStateProvider_2, before the
        // config updater that consumes it.
        configUpdaterProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hk.ac_2.a(navStateChangeProvider = com.google.android.libraries.navigation.internal.ic.bf_2.a(this.navStateProvider_2),
                preferencesProvider));
        buildInfoProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.z.c_2.a);
        featureOptionsProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(aq_2.a(featureOptionsFactoryProvider = com.google.android.libraries.navigation.internal.fo.b_2.a(preferencesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) mainExecutorProvider)));
        eventLoggerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ji.w_2.a(eventReporterProvider));
        loggingExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.x_2.a(parametersProvider,
                contextProvider2));
        guidanceHandlerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.uf.d_2.a(guidanceFactoryProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.uf.f.a)));
        // guidanceInputProvider is assigned inside this expression and reused by the route request
        // factory near the end. Moving this step after that factory would hand it the field's
        // previous value.
        guidanceProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.uf.e_2.a(guidanceInputProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ac_2.a(parametersProvider,
                contextProvider2))));
        resourcesProvider = com.google.android.libraries.navigation.internal.gr.b_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2);
        eventHandlerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ek.c_2.a(contextServiceProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.eg.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2)),
                contextProvider2, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2));
        com.google.android.libraries.navigation.internal.ajg.a_2 messageFactory = messageFactoryProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jm.i_2.a);
        com.google.android.libraries.navigation.internal.gj.a_2 clientInfoFactory = (com.google.android.libraries.navigation.internal.gj.a_2) (clientInfoProvider = com.google.android.libraries.navigation.internal.gj.a_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                messageFactory, (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2));
        // A single tileDataProvider is built here. The tile fetcher and the offline manager below
        // both receive this instance, so they share one tile data source.
        tileDataProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.f.a(tileIndexProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(tiles.TileIndexFactory.create((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2, clientInfoFactory))));
        // tileCacheConfigProvider is assigned inside this call. It is read again by the offline
        // manager and the alert manager, so all three use the same cache config binding.
        tileStoreProvider = tiles.TileStoreFactory.create(tileCacheConfigProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.s_2.a));
        // rpcChannelProvider_2 is a raw provider. It is shared by the general, location, audio and
        // reporting RPC stubs, so all four use the same channel binding.
        rpcServiceProvider = com.google.android.libraries.navigation.internal.iy.aj_2.a(rpcStubProvider = com.google.android.libraries.navigation.internal.iy.ag_2.a(rpcChannelProvider_2,
                parametersProvider));
        refreshSchedulerProvider = com.google.android.libraries.navigation.internal.ai.w_2.a(refreshableProvider);
        networkExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ad_2.a(parametersProvider,
                contextProvider2));
        // The cast only succeeds if i_2.b returns an i_2. The field keeps the uncast reference,
        // and the local is what the tile fetcher receives.
        com.google.android.apps.gmm.offline.tilefetcher.i_2 tileFetchConfig = (com.google.android.apps.gmm.offline.tilefetcher.i_2) (tileFetchConfigProvider = com.google.android.apps.gmm.offline.tilefetcher.i_2.b(executorProvider2_2));
        com.google.android.libraries.navigation.internal.ajg.a_2 tileFetchScheduler;
        // The chain is built inside out: first the fetcher from the tile data and fetch config,
        // then the task wrapping the fetcher, then the scheduler wrapping the task. Each
        // intermediate provider is also stored in its own field. The scheduler local is passed to
        // the offline manager below.
        tileFetchSchedulerProvider = tileFetchScheduler = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.apps.gmm.offline.tilefetcher.b_2.b(tileFetchTaskProvider = com.google.android.apps.gmm.offline.tilefetcher.e_2.b(tileFetcherProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.apps.gmm.offline.tilefetcher.h.b(tileDataProvider,
                tileFetchConfig)))));
        // The offline manager takes about twenty bindings, including tileFetchScheduler and
        // tileStoreProvider from just above. offlineControllerProvider is derived from it and used
        // later by the location navigation binding, so this must stay before that binding.
        offlineControllerProvider = k_2.a(offlineManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hb.o_2.a(preferencesProvider,
                tileDataProvider, tileCacheConfigProvider, tileStoreProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.gf.j_2.a,
                rpcServiceProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) mapModelProvider, eventReporterProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.mapViewProvider, placesProvider, refreshSchedulerProvider, runnableProvider_2, contextProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) hostServiceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, networkExecutorProvider, executorProvider2_2, renderQueueProvider, tileFetchScheduler, connectivityProvider)));
        navigationTrackerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(br_2.a);
        sharedExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.v_2.a(parametersProvider,
                contextProvider2));
        delayedExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.aj_2.a(parametersProvider,
                contextProvider2));
        looperProvider_3 = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ak_2.a);
        locationRpcServiceProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.w_2.a(locationRpcStubProvider = com.google.android.libraries.navigation.internal.iy.u_2.a(rpcChannelProvider_2,
                parametersProvider)));
        com.google.android.libraries.navigation.internal.ajg.a_2 locationEvents;
        // locationEvents reads sharedExecutorProvider, which is assigned a few lines above.
        // Reordering the two would pass the older field value.
        locationEventProvider = locationEvents = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.en.d_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) sharedExecutorProvider));
        cb_2 navigationDefaults;
        // This depends on offlineControllerProvider, both guidance providers,
        // navigationTrackerProvider, the shared and delayed executors, looperProvider_3,
        // locationRpcServiceProvider and locationEvents, so it must stay after all of them.
        // navigationDefaults is assigned inside this argument list and read again by the location
        // manager below. That gives both bindings the same ce_2.a value, and Java needs this
        // assignment before that later read will compile.
        locationNavigationProvider = com.google.android.apps.gmm.location.navigation.m_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                contextServiceProvider, this.navStateProvider_2, (com.google.android.libraries.navigation.internal.ajg.a_2) navigationStatusProvider, offlineControllerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceHandlerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) navigationTrackerProvider, bw_2.a, by_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) policyProvider, contextProvider2, sharedExecutorProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) delayedExecutorProvider, looperProvider_3,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.mapViewProvider, lifecycleProvider, locationRpcServiceProvider, preferencesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) hostServiceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) (navigationDefaults = ce_2.a), locationEvents);
        // The location settings feed the permission binding below, which in turn feeds the
        // location manager. The three must be built in this order.
        com.google.android.libraries.navigation.internal.ei.o_2 locationSettings = (com.google.android.libraries.navigation.internal.ei.o_2) (locationSettingsProvider = com.google.android.libraries.navigation.internal.ei.o_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                configStoreProvider));
        com.google.android.libraries.navigation.internal.ei.p_2 locationPermissions;
        locationPermissionProvider = locationPermissions = com.google.android.libraries.navigation.internal.ei.p_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                executorProvider2_2, (com.google.android.libraries.navigation.internal.ajg.a_2) locationSettings,
                (com.google.android.libraries.navigation.internal.ajg.a_2) resourcesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2);
        // The location manager needs locationNavigationProvider, locationPermissions and
        // navigationDefaults from the steps above. The speech synthesizer, the alert source and
        // the navigator factory all read this field afterwards, so it has to be assigned before
        // them.
        this.locationManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ei.k_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                executorProvider2_2, loggingExecutorProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceHandlerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) policyProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) configListenerProvider, preferencesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) resourcesProvider, contextProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) eventHandlerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.mapViewProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) navigationDefaults, contextServiceProvider, locationNavigationProvider, locationPermissions, connectivityProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) navigationStatusProvider));
        // metricsSourceProvider is built from preferences and context. The wrapped metricsProvider
        // is later passed to the navigation session.
        metricsProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(bo_2.a(metricsSourceProvider = bm_2.a(preferencesProvider, contextProvider2)));
        this.serialExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.n_2.a(parametersProvider,
                contextProvider2));
        // The speech executor is derived from mainExecutorProvider. It is shared by the speech
        // player, the alert controller and the speech manager.
        speechExecutorProvider = com.google.android.libraries.navigation.internal.tn.ax_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) mainExecutorProvider);
        speechSettingsProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tn.bb_2.a(preferencesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) mainExecutorProvider));
        speechQueueProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.to.n_2.a);
        speechTimerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tn.bd_2.a(contextProvider2));
        // One sensor listener, built from hardwareProvider, is stored in the field and passed to
        // the speech engine. hardwareProvider also feeds the sensor data and sensor event bindings
        // further down.
        com.google.android.libraries.navigation.internal.ajg.a_2 sensorListener = sensorListenerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.s_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) hardwareProvider));
        speechEngineProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tn.ca_2.a(applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.serialExecutorProvider, sensorListener,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.tn.bz_2.a));
        audioExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ae.a(parametersProvider));
        audioRpcServiceProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.bb_2.a(audioRpcStubProvider = com.google.android.libraries.navigation.internal.iy.az_2.a(rpcChannelProvider_2,
                parametersProvider)));
        // speechStateProvider is assigned here and then read by the synthesizer, player, alerts,
        // navigator factory, route options and route service. All of them must come after this
        // line.
        com.google.android.libraries.navigation.internal.ajg.a_2 speechState = this.speechStateProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(speechStateFactoryProvider = ck_2.a(this.navStateProvider_2,
                preferencesProvider));
        // The synthesizer reads locationManagerProvider, so it depends on the location manager
        // being built first.
        com.google.android.libraries.navigation.internal.ux.y_2 speechSynthesizer = (com.google.android.libraries.navigation.internal.ux.y_2) (speechSynthesizerProvider = com.google.android.libraries.navigation.internal.ux.y_2.a(applicationProvider2,
                contextProvider2, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.locationManagerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) deviceStateProvider, speechEngineProvider, speechTimerProvider, audioExecutorProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.serialExecutorProvider, audioRpcServiceProvider, speechState,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.va.e_2.a,
                com.google.android.libraries.navigation.internal.uz.a_2.a));
        speechPlayerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(speechPlayerFactoryProvider = com.google.android.libraries.navigation.internal.tn.ch_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) speechExecutorProvider,
                this.navStateProvider_2, preferencesProvider, contextProvider2, (com.google.android.libraries.navigation.internal.ajg.a_2) deviceStateProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechSynthesizer, this.speechStateProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2));
        // The speech alerts feed the alert controller on the next statement, and that controller
        // then goes to the speech manager.
        com.google.android.libraries.navigation.internal.tn.aj_2 speechAlerts = (com.google.android.libraries.navigation.internal.tn.aj_2) (speechAlertProvider = com.google.android.libraries.navigation.internal.tn.aj_2.a(applicationProvider2,
                preferencesProvider, apiSpecProvider, this.navStateProvider_2, this.speechStateProvider));
        com.google.android.libraries.navigation.internal.tn.ac_2 speechAlertController;
        speechAlertControllerProvider = speechAlertController = com.google.android.libraries.navigation.internal.tn.ac_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) speechExecutorProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechAlerts, this.navStateProvider_2, preferencesProvider);
        // These locals copy the current field values only to shorten the call below. A field
        // reassigned after this point is not seen by the speech manager.
        com.google.android.libraries.navigation.internal.ajg.a_2<Application> application = applicationProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.guidance.impl.q_2> guidance = guidanceProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> mainExecutor = mainExecutorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> serialExecutor = this.serialExecutorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> client = clientProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> preferences = preferencesProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> navState = this.navStateProvider_2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> context;
        // context and rawContext hold the same contextProvider2 value. The speech manager receives
        // it twice, once as the typed provider and once as the raw one.
        com.google.android.libraries.navigation.internal.ajg.a_2 rawContext = context = contextProvider2;
        // The speech manager needs storage, settings, queue, timer, player and alert controller
        // from the steps above, along with both display bindings.
        speechManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tn.m_2.a(application,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidance, mainExecutor, serialExecutor,
                (com.google.android.libraries.navigation.internal.ajg.a_2) client, preferences, navState, context,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechExecutorProvider, storageProvider_2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechSettingsProvider, speechQueueProvider, speechTimerProvider, speechPlayerProvider, speechAlertController, rawContext,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayStateProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayConfigProvider));
        // The session store is built on taskExecutorProvider rather than executorProvider2_2. Both
        // are bf_2 providers, so the compiler does not catch a swap between them.
        this.sessionStoreProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.jx.f.a(applicationProvider2,
                this.navStateProvider_2, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) taskExecutorProvider));
        reportingRpcServiceProvider = com.google.android.libraries.navigation.internal.iy.q_2.a(reportingRpcStubProvider = com.google.android.libraries.navigation.internal.iy.r_2.a(rpcChannelProvider_2,
                parametersProvider));
        // The reporting config combines clientConfigProvider with parametersProvider. It is passed
        // to the reporting binding on the next statement.
        com.google.android.libraries.navigation.internal.cn.h reportingConfig = (com.google.android.libraries.navigation.internal.cn.h) (reportingConfigProvider = com.google.android.libraries.navigation.internal.cn.h.a(this.clientConfigProvider,
                parametersProvider));
        this.reportingProvider = com.google.android.libraries.navigation.internal.cn.o_2.a(reportingRpcServiceProvider, reportingConfig,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2);
        // The alert source reads locationManagerProvider, so it has to follow the location
        // manager. The alert manager below then takes this alert source.
        alertSourceProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gf.u_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) this.locationManagerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) hostServiceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayStateProvider));
        // fetchPolicy and fetchPolicyProvider hold the same value. The fetch scheduler receives
        // the local and the fetch retry receives the field, so both share one policy binding.
        com.google.android.libraries.navigation.internal.ajg.a_2 fetchPolicy = fetchPolicyProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.n_2.a);
        fetchSchedulerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gh.d_2.a(executorProvider2_2,
                fetchPolicy));
        fetchRetryProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gh.b_2.a(executorProvider2_2,
                fetchPolicyProvider));
        com.google.android.libraries.navigation.internal.ajg.a_2 fetchLimits = fetchLimitsProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.t_2.a);
        // The alert manager takes the fetch scheduler, retry and limits from just above, the alert
        // source, and the tile cache config set earlier for the tile store.
        this.alertManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gf.t_2.a(parametersProvider,
                alertSourceProvider, fetchSchedulerProvider, fetchRetryProvider, fetchLimits, tileCacheConfigProvider, alertsProvider));
        com.google.android.libraries.navigation.internal.ajg.a_2 eventSink = eventSinkProvider = e_2.a;
        // The reporting sink combines policyProvider with the e_2.a event sink. The navigator
        // factory and the route request factory both read this field later.
        this.reportingSinkProvider = com.google.android.libraries.navigation.internal.cn.m_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) policyProvider,
                eventSink);
        navStateObserverProvider = com.google.android.libraries.navigation.internal.ib.p_2.a(this.navStateProvider_2);
        com.google.android.libraries.navigation.internal.ib.m_2 navStateSnapshot = (com.google.android.libraries.navigation.internal.ib.m_2) (navStateSnapshotProvider = com.google.android.libraries.navigation.internal.ib.m_2.a(this.navStateProvider_2));
        // The observer and the snapshot both derive from navStateProvider_2. The monitor built from
        // them is what the navigator factory receives.
        this.navStateMonitorProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.db.d_2.a(navStateObserverProvider,
                navStateSnapshot));
        sensorDataProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.m_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) hardwareProvider));
        com.google.android.libraries.navigation.internal.ajg.a_2 sensorEvents = sensorEventsProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.j_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) hardwareProvider));
        // Sensor fusion combines the sensor data and sensor event bindings with the context. The
        // heading below is built on top of it.
        com.google.android.libraries.navigation.internal.ajg.a_2 sensorFusion = sensorFusionProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(sensorFusionFactoryProvider = com.google.android.libraries.navigation.internal.cf.b_2.a(sensorDataProvider,
                sensorEvents, contextProvider2));
        com.google.android.libraries.navigation.internal.cz.f heading;
        // headingProvider and heading are the same value. The navigator factory receives the local
        // and the route options read the field.
        headingProvider = heading = com.google.android.libraries.navigation.internal.cz.f.a(an.a, sensorFusion);
        // As with the speech manager, these locals are snapshots of the fields taken just before
        // the navigator factory is built.
        com.google.android.libraries.navigation.internal.ajg.a_2<Application> app = applicationProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tn.c_2> speechManager = speechManagerProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> mapView = this.mapViewProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jx.a_2> sessionStore = this.sessionStoreProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> contextSource = contextProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.c_2> clientConfig = this.clientConfigProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cr.d_2> renderCoordinator = renderCoordinatorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cn.l_2> reporting = this.reportingProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gf.i_2> alertManager = this.alertManagerProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cn.g_2> reportingSink = this.reportingSinkProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> clientSource = clientProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ei.a_2> locationManager = this.locationManagerProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> preferencesSource = preferencesProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lp.ab_2> displayState = displayStateProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.db.a_2> navStateMonitor = this.navStateMonitorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> mainExecutorSource = mainExecutorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executor = executorProvider2_2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> callbackExecutor = callbackExecutorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.p_2> speechStateSource = this.speechStateProvider;
        bi_2 navigatorDefaults;
        // routeDefaults and navigatorDefaults refer to the same bh_2.a value. That value goes to
        // both the navigator factory and the route options, so both start from the same defaults.
        bi_2 routeDefaults = navigatorDefaults = bh_2.a;
        // This factory takes most of the earlier bindings, including speech, session store,
        // reporting, alerts, location, nav-state monitor and heading, so it has to stay after all
        // of them. The raw casts to a_2 drop the generic types, so a provider in the wrong
        // position still compiles. mainExecutorSource, executor and callbackExecutor are all bf_2
        // providers, and swapping any two of them is not caught either.
        com.google.android.libraries.navigation.internal.ch.o_2 navigatorFactory = (com.google.android.libraries.navigation.internal.ch.o_2) (navigatorFactoryProvider = com.google.android.libraries.navigation.internal.ch.o_2.a(app,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechManager, mapView, sessionStore, contextSource, clientConfig,
                (com.google.android.libraries.navigation.internal.ajg.a_2) renderCoordinator, reporting,
                (com.google.android.libraries.navigation.internal.ajg.a_2) alertManager, reportingSink,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientSource,
                (com.google.android.libraries.navigation.internal.ajg.a_2) locationManager, preferencesSource,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayState, navStateMonitor,
                (com.google.android.libraries.navigation.internal.ajg.a_2) mainExecutorSource, executor,
                (com.google.android.libraries.navigation.internal.ajg.a_2) callbackExecutor, heading, speechStateSource, navigatorDefaults));
        // The navigator is built from navigatorFactory, the local cast from the factory field. The
        // navigation session at the end of the method then consumes this navigator.
        navigatorProvider = bj_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2, navigatorFactory, preferencesProvider);
        // Route requests reuse guidanceInputProvider, reportingProvider and reportingSinkProvider,
        // so this must stay after all three are assigned.
        routeRequestProvider = com.google.android.libraries.navigation.internal.uc.s_2.a(routeRequestFactoryProvider = com.google.android.libraries.navigation.internal.uc.t_2.a(applicationProvider2,
                contextProvider2, this.clientConfigProvider, this.reportingProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceInputProvider, this.reportingSinkProvider));
        routeOptionsProvider = com.google.android.libraries.navigation.internal.uc.u_2.a(preferencesProvider, headingProvider, routeDefaults, this.sessionStoreProvider, this.speechStateProvider);
        com.google.android.libraries.navigation.internal.ti.e_2 routeCache = (com.google.android.libraries.navigation.internal.ti.e_2) (routeCacheProvider = com.google.android.libraries.navigation.internal.ti.e_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2_2));
        // The route service takes the route cache, route options and request provider from the
        // steps just above. It is passed to the navigation session next.
        com.google.android.libraries.navigation.internal.ti.y_2 routeService = (com.google.android.libraries.navigation.internal.ti.y_2) (routeServiceProvider = com.google.android.libraries.navigation.internal.ti.y_2.a(applicationProvider2,
                routeRequestProvider, com.google.android.libraries.navigation.internal.tz.f.a, executorProvider2_2, routeOptionsProvider, contextProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, routeCache, this.speechStateProvider));
        // The navigation session ties together metrics, navigator and route service, which makes
        // it the last step of the navigation chain.
        navigationSessionProvider = bn_2.a(metricsProvider, navigatorProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, executorProvider2_2, routeService);
        policyConfigProvider = com.google.android.libraries.navigation.internal.gy.q_2.a(parametersProvider);
        policyEvaluatorProvider = com.google.android.libraries.navigation.internal.gy.d_2.a(applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, parametersProvider, contextProvider2);
        policyHistoryProvider = com.google.android.libraries.navigation.internal.gy.p_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                contextProvider2);
        com.google.android.libraries.navigation.internal.gy.u_2 policyTimer = (com.google.android.libraries.navigation.internal.gy.u_2) (policyTimerProvider = com.google.android.libraries.navigation.internal.gy.u_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                contextProvider2));
        // The policy manager is built from the config, evaluator, history and timer bindings just
        // above. The location and reporting bindings earlier read policyProvider, a different
        // field, so assigning policyManagerProvider here does not change what they received.
        policyManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(policyManagerFactoryProvider = com.google.android.libraries.navigation.internal.gy.e_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                policyConfigProvider, contextProvider2, policyEvaluatorProvider, policyHistoryProvider, policyTimer));
    }

    /*
     * Holds one provider per binding of the environment. A provider wrapped in DoubleCheck builds its
     * object on the first get() and then returns that same instance for the life of this component,
     * with locking so threads agree on it. SingleCheck also caches but does not lock, so racing first
     * calls may each build one. A bare factory has no caching layer, so every get() goes back to the
     * factory.
     */
    private Provider2<ParameterStore> parameterStoreProvider;
    private Provider2<EventDispatcher> eventDispatcherProvider_2;
    private Provider2<DeviceInfo> deviceInfoProvider;
    private Provider2<HandlerFactory> handlerFactoryProvider;
    private Provider2<JobScheduler> jobSchedulerProvider;
    private Provider2<TimeSource> timeSourceProvider;
    private Provider2<ElapsedTimeSource> elapsedTimeSourceProvider;
    private Provider2<StorageManager> storageManagerProvider;
    public Provider2<Application> applicationProvider;
    private Provider2<TelemetryReporter> telemetryReporterProvider;
    private Provider2<LogSink> logSinkProvider;
    public Provider2<SettingsStore> settingsStoreProvider;
    public Provider2<ScheduledExecutor> executorProvider_2;
    public Provider2<MetricsLogger> metricsLoggerProvider;
    private Provider2<String> stringProvider_2;
    private Provider2 parameterSourceProvider;
    private Provider2<NetworkMonitor> networkMonitorProvider;
    public Provider2<LocationService> locationServiceProvider;
    public Provider2<LifecycleMonitor> lifecycleMonitorProvider_2;
    private Provider2<PersistenceStore> persistenceStoreProvider;
    private Provider2<GeometryCache> geometryCacheProvider;
    public Provider2<HardwareInfo> hardwareInfoProvider;
    private Provider2<EngineState> engineStateProvider;
    private Provider2<EventBus> eventBusProvider;
    private Provider2<TileLoader> tileLoaderProvider;
    private Provider2<ViewHost> viewHostProvider;
    private Provider2<TileCache> tileCacheProvider;
    private Provider2<DistanceFormatter> distanceFormatterProvider;
    private Provider2<ScheduledExecutor> secondaryExecutorProvider;
    private Provider2<NavApiImpl> navApiImplProvider_2;
    private Provider2<ExternalService> externalServiceProvider;
    public Provider2<ScheduledExecutor> mainExecutorProvider;
    private Provider2<TripTracker> tripTrackerProvider;
    private Provider2<ShareManager> shareManagerProvider;
    private Provider2<AlertManager> alertManagerProvider;
    private Provider2<GuidanceState> guidanceStateProvider_2;
    private Provider2<ConnectionCapabilities> connectionCapabilitiesProvider;
    private Provider2<RouteManager> routeManagerProvider;

    // Wires the guidance, navigation-service and related bindings of the component.
    private final void initializeGuidanceProviders() {
        // Every factory create() call stores the provider reference it is handed at this moment. A
        // field that has not been assigned yet is captured as null, and assigning it later does
        // not reach that factory. Each line here must therefore come after the lines that fill the
        // fields it passes. Fields not set in this method, such as metricsLoggerProvider,
        // alertManagerProvider, routeStoreProvider and platformProvider, must already hold their
        // providers before this method runs.
        this.guidanceStateProvider_2 = DoubleCheck.provider(GuidanceStateFactory.create(metricsLoggerProvider,
                alertManagerProvider));
        // Cached, so the directions requester and the guidance engine share one capabilities
        // instance.
        this.connectionCapabilitiesProvider = DoubleCheck.provider(ConnectionCapabilitiesFactory.INSTANCE);
        // Cached, so the guidance engine, the event handler and the route status reporter all see
        // the same route manager.
        this.routeManagerProvider = DoubleCheck.provider(RouteManagerFactory.create((Provider2) routeStoreProvider,
                (Provider2) platformProvider,
                (Provider2) lifecycleMonitorProvider_2, tileLoaderProvider,
                (Provider2) geometryCacheProvider,
                (Provider2) mainExecutorProvider));
        // Not cached. Each get() asks MapControllerFactory again.
        this.mapControllerProvider = MapControllerFactory.create(this.locationServiceProvider,
                (Provider2) sessionProvider, settingsStoreProvider);
        this.hardwareStatusProvider = HardwareStatusFactory.create(hardwareInfoProvider);
        this.guidanceSettingsProvider = GuidanceSettingsFactory.create(settingsStoreProvider,
                (Provider2) lifecycleMonitorProvider_2, metricsLoggerProvider);
        // Cached, and shared by the navigator, the route progress, the guidance controller, the
        // engine and the playback logger.
        connectionMonitorProvider = DoubleCheck.provider(ConnectionMonitorFactory.INSTANCE);
        serviceRegistryProvider = DoubleCheck.provider(ServiceRegistryFactory.INSTANCE);
        // The typed local lets the navigator below receive the voice config factory itself rather
        // than a cached wrapper. voiceParametersProvider is assigned inline as a side effect.
        VoiceConfigFactory voiceConfigFactory;
        voiceConfigProvider = voiceConfigFactory = VoiceConfigFactory.create(voiceParametersProvider = VoiceParametersFactory.create(parameterSourceProvider,
                parameterStoreProvider));
        // Cached navigator. It receives the uncached voice config factory and the bare GPS status,
        // GPS mode and options singletons, so it may get fresh objects from those on each of its
        // own get() calls.
        this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create((Provider2) applicationProvider,
                elapsedTimeSourceProvider, (Provider2) platformProvider, metricsLoggerProvider, hardwareInfoProvider, stringProvider_2,
                (Provider2) this.navApiImplProvider_2,
                (Provider2) serviceRegistryProvider, networkStateProvider, executorProvider_2, eventDispatcherProvider_2, this.locationServiceProvider, settingsStoreProvider,
                (Provider2) lifecycleMonitorProvider_2, voiceConfigFactory,
                (Provider2) this.eventBusProvider, connectionMonitorProvider,
                GpsStatusFactory.INSTANCE,
                GpsModeFactory.INSTANCE, logSinkProvider, NavigatorOptionsFactory.INSTANCE));
        // The location poller is cached with locking, but the reader built on it uses SingleCheck,
        // which does not lock. Concurrent first calls may each build a reader, and all of them
        // share the one poller.
        gpsReaderProvider = SingleCheck.provider(GpsReaderFactory.create(locationPollerProvider = DoubleCheck.provider(LocationPollerFactory.create(executorProvider_2)),
                externalServiceProvider));
        geofenceMonitorProvider = SingleCheck.provider(GeofenceMonitorFactory.INSTANCE);
        usageReporterProvider = UsageReporterFactory.create(applicationProvider,
                (Provider2) executorProvider_2, settingsStoreProvider);
        // The field holds the uncached factory. The cast local passes that same factory into the
        // camera manager, so the single cached manager can still request camera controllers from
        // it.
        CameraControllerFactory cameraControllerFactory = (CameraControllerFactory) (cameraControllerProvider = CameraControllerFactory.create(applicationProvider,
                settingsStoreProvider, timeSourceProvider, displayMetricsProvider, (Provider2) inputManagerProvider, executorProvider_2,
                (Provider2) networkStateProvider,
                (Provider2) sessionProvider, powerStateProvider,
                (Provider2) this.navigatorProvider));
        cameraManagerProvider = DoubleCheck.provider(CameraManagerFactory.create(this.locationServiceProvider,
                gpsReaderProvider, geofenceMonitorProvider, usageReporterProvider, cameraControllerFactory, metricsLoggerProvider, (Provider2) networkMonitorProvider, viewportProvider, CameraOptionsFactory.INSTANCE));
        // Filled in below, once the guidance service itself can be built.
        guidanceServiceProvider = new DelegateFactory<>();
        // Supplies an empty set to every set-valued binding below that has no contributions of its
        // own. These are the update, service and guidance listeners and the callbacks.
        Factory emptySetFactory = SetFactory.EMPTY_FACTORY;
        Provider2 updateListeners = updateListenersProvider = DoubleCheck.provider(UpdateListenersFactory.create(emptySetFactory));
        // Reads updateListeners, so it must stay below the previous line. The guidance progress,
        // route progress, event handler and transition handler all reuse this one cached updater.
        guidanceUpdaterProvider = DoubleCheck.provider(GuidanceUpdaterFactory.create((Provider2) lifecycleMonitorProvider_2,
                (Provider2) serviceRegistryProvider, mainExecutorProvider, settingsStoreProvider, updateListeners));
        // announcementParametersProvider is assigned inline. The config built from it is cached
        // with SingleCheck, while the scheduler that reads it is not cached.
        Provider2 announcementConfig = announcementConfigProvider = SingleCheck.provider(AnnouncementConfigFactory.create(announcementParametersProvider = AnnouncementParametersFactory.create(parameterSourceProvider,
                parameterStoreProvider)));
        announcementSchedulerProvider = AnnouncementSchedulerFactory.create((Provider2) lifecycleMonitorProvider_2,
                announcementConfig, AnnouncementTimerFactory.INSTANCE);
        // Two fields hold two views of one factory. screenStateProvider caches a single instance,
        // while unscopedScreenStateProvider keeps the raw factory, so reading it builds a new
        // instance each time. The same pattern is used for the tracking store, the response cache
        // and the handler registry.
        screenStateProvider = DoubleCheck.provider(unscopedScreenStateProvider = ScreenStateFactory.create(applicationProvider,
                (Provider2) deviceInfoProvider));
        preferenceReaderProvider = SingleCheck.provider(PreferenceReaderFactory.create(parameterStoreProvider,
                settingsStoreProvider));
        // The cast local hands the raw sensor status factory to the notification manager, so the
        // manager is not given a cached instance.
        SensorStatusFactory sensorStatusFactory = (SensorStatusFactory) (sensorStatusProvider = SensorStatusFactory.create(hardwareInfoProvider));
        // The notification manager is cached. The channel factory here and the builder and
        // dismisser factories below are not cached, but all three share that one manager.
        notificationChannelProvider = NotificationChannelFactory.create(notificationManagerProvider = DoubleCheck.provider(NotificationManagerFactory.create(applicationProvider,
                screenStateProvider, (Provider2) preferenceReaderProvider, sensorStatusFactory, settingsStoreProvider, jobSchedulerProvider,
                (Provider2) mainExecutorProvider)));
        notificationBuilderProvider = NotificationBuilderFactory.create(notificationManagerProvider,
                (Provider2) applicationProvider,
                (Provider2) executorProvider_2, settingsStoreProvider);
        notificationDismisserProvider = NotificationDismisserFactory.create(notificationManagerProvider);
        displayControllerProvider = DoubleCheck.provider(DisplayControllerFactory.create(settingsStoreProvider));
        // Built from the empty set, so the navigator session starts with no service listeners from
        // this component.
        ServiceListenersFactory serviceListenersFactory = (ServiceListenersFactory) (serviceListenersProvider = ServiceListenersFactory.create(emptySetFactory));
        navigatorSessionProvider = DoubleCheck.provider(NavigatorSessionFactory.create((Provider2) lifecycleMonitorProvider_2,
                (Provider2) this.navApiImplProvider_2,
                (Provider2) appStateProvider,
                (Provider2) mainExecutorProvider, settingsStoreProvider, viewHostProvider,
                (Provider2) sessionProvider, metricsLoggerProvider, displayControllerProvider, serviceListenersFactory, tileCacheProvider));
        // Cached tracking store. The diagnostics reporter is not cached, but every reporter it
        // builds uses this one store.
        Provider2 trackingStore = trackingStoreProvider = DoubleCheck.provider(unscopedTrackingStoreProvider = TrackingStoreFactory.create(applicationProvider,
                GeocoderFactory.INSTANCE));
        diagnosticsReporterProvider = DiagnosticsReporterFactory.create(applicationProvider, settingsStoreProvider, connectionMonitorProvider, trackingStore);
        // Depends on guidanceUpdaterProvider, so it must come after the updater is assigned.
        guidanceProgressProvider = DoubleCheck.provider(GuidanceProgressFactory.create(guidanceUpdaterProvider));
        guidanceStatusProvider = DoubleCheck.provider(GuidanceStatusFactory.create((Provider2) appStateProvider));
        Provider2 connectivityWatcher = connectivityWatcherProvider = DoubleCheck.provider(ConnectivityWatcherFactory.create((Provider2) serviceRegistryProvider,
                (Provider2) networkStateProvider));
        Provider2 routeProgress;
        // The local keeps the cached route progress so the guidance controller below receives the
        // same wrapper as the field.
        routeProgressProvider = routeProgress = DoubleCheck.provider(RouteProgressFactory.create((Provider2) lifecycleMonitorProvider_2,
                (Provider2) this.eventBusProvider, guidanceProgressProvider, connectionMonitorProvider, cameraManagerProvider, connectivityWatcher, this.navigatorProvider,
                (Provider2) networkStateProvider,
                RouteProgressOptionsFactory.INSTANCE));
        ClockFactory clockFactory;
        // Receives guidanceServiceProvider before that provider has a delegate. This is safe only
        // because the controller is cached and nothing calls get() on it before setDelegate runs
        // further down. clockFactory is assigned inline here and reused for the guidance engine.
        guidanceControllerProvider = DoubleCheck.provider(GuidanceControllerFactory.create((Provider2) lifecycleMonitorProvider_2,
                metricsLoggerProvider, (Provider2) guidanceServiceProvider, connectionMonitorProvider,
                (Provider2) sessionProvider, guidanceUpdaterProvider, announcementSchedulerProvider, notificationChannelProvider, notificationBuilderProvider, notificationDismisserProvider, navigatorSessionProvider, diagnosticsReporterProvider, hardwareInfoProvider,
                clockFactory = ClockFactoryHolder.INSTANCE, guidanceProgressProvider, guidanceStatusProvider, routeProgress, (Provider2) networkStateProvider));
        taskRunnerProvider = DoubleCheck.provider(TaskRunnerFactory.INSTANCE);
        // Cached, so every directions requester built by the uncached factory below shares one
        // response cache.
        Provider2 responseCache = responseCacheProvider = DoubleCheck.provider(unscopedResponseCacheProvider = ResponseCacheFactory.create(metricsLoggerProvider,
                cacheDirectoryProvider));
        // A bare singleton factory with no caching layer.
        Provider2 requestOptions = requestOptionsProvider = RequestOptionsFactory.INSTANCE;
        directionsRequesterProvider = DirectionsRequesterFactory.create(metricsLoggerProvider, eventDispatcherProvider_2, taskRunnerProvider, cacheDirectoryProvider, this.connectionCapabilitiesProvider, responseCache, requestOptions);
        Provider2 arrivalDetector;
        // The local keeps the cached arrival detector for the guidance engine. The field is handed
        // to the listener set later.
        arrivalDetectorProvider = arrivalDetector = DoubleCheck.provider(ArrivalDetectorFactory.create((Provider2) lifecycleMonitorProvider_2,
                guidanceProgressProvider, metricsLoggerProvider, hardwareInfoProvider, settingsStoreProvider));
        // These locals copy the current field values, and the rest of the method reads the locals.
        // Every field copied here is already assigned at this point, so each local equals its
        // field. Reassigning one of these fields later in the method would not change what the
        // code below passes.
        Provider2<Application> applicationProvider = this.applicationProvider;
        Provider2<ConnectionCapabilities> connectionCapabilitiesProvider = this.connectionCapabilitiesProvider;
        Provider2<RouteStore> routeStoreProvider = this.routeStoreProvider;
        Provider2<RouteManager> routeManagerProvider = this.routeManagerProvider;
        Provider2<LocationService> locationServiceProvider = this.locationServiceProvider;
        Provider2<MapController> mapControllerProvider = this.mapControllerProvider;
        Provider2<SettingsStore> settingsStoreProvider = this.settingsStoreProvider;
        Provider2<AccountStore> accountStoreProvider = this.accountStoreProvider;
        Provider2<LifecycleMonitor> lifecycleMonitorProvider_2 = this.lifecycleMonitorProvider_2;
        Provider2<NavApiImpl> navApiImplProvider_2 = this.navApiImplProvider_2;
        Provider2<EventBus> eventBusProvider = this.eventBusProvider;
        Provider2<GuidanceState> guidanceStateProvider_2 = this.guidanceStateProvider_2;
        Provider2<HardwareStatus> hardwareStatusProvider = this.hardwareStatusProvider;
        Provider2<GuidanceSettings> guidanceSettingsProvider = this.guidanceSettingsProvider;
        Provider2<ConnectionMonitor> connectionMonitorProvider = this.connectionMonitorProvider;
        Provider2<Navigator> navigatorProvider = this.navigatorProvider;
        RouteOptionsFactory routeOptionsFactory;
        // Both names refer to the same singleton. One goes to the guidance engine and the other to
        // the navigation service core.
        RouteOptionsFactory serviceRouteOptions = routeOptionsFactory = RouteOptionsFactoryHolder.INSTANCE;
        // The guidance engine depends on the guidance controller, which depends on the guidance
        // service. The navigation service core built from this engine is then needed to create the
        // guidance service. The DelegateFactory filled further down is what closes this loop.
        Provider2 guidanceEngine = guidanceEngineProvider = DoubleCheck.provider(GuidanceEngineFactory.create(applicationProvider,
                connectionCapabilitiesProvider, (Provider2) routeStoreProvider, routeManagerProvider, locationServiceProvider, mapControllerProvider, settingsStoreProvider,
                (Provider2) accountStoreProvider,
                (Provider2) lifecycleMonitorProvider_2,
                (Provider2) navApiImplProvider_2,
                (Provider2) eventBusProvider, guidanceStateProvider_2, hardwareStatusProvider, guidanceSettingsProvider, connectionMonitorProvider, navigatorProvider, routeOptionsFactory, cameraManagerProvider, guidanceControllerProvider, guidanceStatusProvider, guidanceProgressProvider,
                metricsLoggerProvider, connectivityWatcherProvider, directionsRequesterProvider, (Provider2) sessionProvider, arrivalDetector,
                (Provider2) networkStateProvider, clockFactory, timeSourceProvider, navigatorSessionProvider,
                (Provider2) mainExecutorProvider));
        guidanceServiceBinderProvider = DoubleCheck.provider(GuidanceServiceBinderFactory.create(networkStateProvider,
                guidanceEngine));
        // Uses the fields directly rather than the locals, but they hold the same providers.
        locationForwarderProvider = DoubleCheck.provider(LocationForwarderFactory.create((Provider2) this.eventBusProvider,
                this.locationServiceProvider));
        Provider2 navigatorLifecycle = navigatorLifecycleProvider = DoubleCheck.provider(NavigatorLifecycleFactory.create(applicationProvider,
                (Provider2) lifecycleMonitorProvider_2));
        // Not cached. The listener set and the callbacks each hold this factory, so each get()
        // through them asks GuidanceEventHandlerFactory again.
        guidanceEventHandlerProvider = GuidanceEventHandlerFactory.create(locationForwarderProvider, navigatorSessionProvider, routeProgressProvider, this.routeManagerProvider, guidanceUpdaterProvider, navigatorLifecycle, connectivityWatcherProvider, engineStateProvider, this.navigatorProvider);
        Provider2 routeStatusReporter = routeStatusReporterProvider = DoubleCheck.provider(RouteStatusReporterFactory.create(guidanceStatusProvider,
                this.routeManagerProvider));
        // The two leading empty sets are the direct contributions. The providers that follow are
        // added as single elements of the guidance listener set.
        guidanceListenerSetProvider = GuidanceListenerSetFactory.create(emptySetFactory, emptySetFactory, guidanceEventHandlerProvider, guidanceEngineProvider, guidanceStatusProvider, guidanceControllerProvider, routeStatusReporter, arrivalDetectorProvider);
        Provider2 transitionHandler = transitionHandlerProvider = DoubleCheck.provider(TransitionHandlerFactory.create((Provider2) lifecycleMonitorProvider_2,
                (Provider2) appStateProvider, this.guidanceStateProvider_2, guidanceUpdaterProvider, connectionMonitorProvider, announcementSchedulerProvider));
        // The cast local passes the uncached callbacks factory into the navigation service core.
        GuidanceCallbacksFactory guidanceCallbacksFactory = (GuidanceCallbacksFactory) (guidanceCallbacksProvider = GuidanceCallbacksFactory.create(emptySetFactory,
                guidanceEventHandlerProvider, transitionHandler));
        navigationServiceCoreProvider = DoubleCheck.provider(NavigationServiceCoreFactory.create(applicationProvider,
                (Provider2) lifecycleMonitorProvider_2,
                (Provider2) geometryCacheProvider, guidanceServiceBinderProvider, guidanceEngineProvider, guidanceListenerSetProvider,
                (Provider2) transitionHandlerProvider, guidanceCallbacksFactory, serviceRouteOptions, this.locationServiceProvider));
        // The service connection is cached, while the service binder wrapping it is not.
        // serviceConnectionProvider is assigned inline.
        ServiceBinderFactory serviceBinderFactory = (ServiceBinderFactory) (serviceBinderProvider = ServiceBinderFactory.create(serviceConnectionProvider = DoubleCheck.provider(ServiceConnectionFactory.create(applicationProvider,
                networkStateProvider))));
        serviceStateObserverProvider = ServiceStateObserverFactory.create(this.guidanceStateProvider_2, navigationServiceCoreProvider, serviceBinderFactory);
        // The observer set holds serviceStateObserverProvider as its single contribution. The
        // observer itself is not cached, but the dispatcher is cached, so it builds the set and
        // its observer once.
        Provider2 serviceStateDispatcher = serviceStateDispatcherProvider = DoubleCheck.provider(ServiceStateDispatcherFactory.create(serviceStateObserversProvider = SetFactory.builder(1,
                0).addProvider(serviceStateObserverProvider).build()));
        // Gives guidanceServiceProvider its real target and closes the loop from the guidance
        // controller through the engine and the service core back to the service. This must run
        // before any get() reaches guidanceServiceProvider, including the get() made while
        // building the speech formatter or the guidance controller. A DelegateFactory accepts a
        // delegate only once.
        DelegateFactory.setDelegate(guidanceServiceProvider,
                DoubleCheck.provider(GuidanceServiceFactory.create((Provider2) appStateProvider,
                serviceStateDispatcher, navigationServiceCoreProvider, (Provider2) networkStateProvider)));
        Provider2 unitFormatter = unitFormatterProvider = DoubleCheck.provider(UnitFormatterFactory.create(applicationProvider));
        // Reads guidanceServiceProvider after its delegate is set, so creating the formatter can
        // resolve the service.
        speechFormatterProvider = DoubleCheck.provider(SpeechFormatterFactory.create((Provider2) guidanceServiceProvider,
                unitFormatter));
        DataStoreReaderFactory dataStoreReader;
        // Neither the reader nor the writer built at the data store writer line is cached. Both
        // read persistenceStoreProvider.
        dataStoreReaderProvider = dataStoreReader = DataStoreReaderFactory.create(persistenceStoreProvider);
        // Cached. It receives the speech formatter and the data store reader, so it must stay
        // below both.
        navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create((Provider2) this.eventBusProvider,
                (Provider2) this.navApiImplProvider_2,
                (Provider2) appStateProvider,
                (Provider2) mainExecutorProvider, shareManagerProvider,
                (Provider2) speechFormatterProvider,
                (Provider2) platformProvider, metricsLoggerProvider,
                (Provider2) lifecycleMonitorProvider_2,
                (Provider2) serviceRegistryProvider,
                (Provider2) sessionProvider, tileLoaderProvider, dataStoreReader, settingsStoreProvider,
                (Provider2) applicationProvider, alertManagerProvider, viewStateProvider, executorProvider_2, tripTrackerProvider));
        // The index, engine and service are each cached and built in a nested order. The service
        // holds the one engine, and the engine holds the one index.
        searchServiceProvider = DoubleCheck.provider(SearchServiceFactory.create(searchEngineProvider = DoubleCheck.provider(SearchEngineFactory.create(searchIndexProvider = DoubleCheck.provider(SearchIndexFactory.INSTANCE)))));
        screenCaptureProvider = DoubleCheck.provider(ScreenCaptureFactory.INSTANCE);
        distanceTextProvider = DistanceTextFactory.create(distanceFormatterProvider);
        // The backup manager is cached, while the bundle store factory feeding it is not.
        // bundleStoreProvider is assigned inline.
        backupManagerProvider = DoubleCheck.provider(BackupManagerFactory.create(bundleStoreProvider = BundleStoreFactory.create(settingsStoreProvider)));
        playbackLoggerProvider = DoubleCheck.provider(PlaybackLoggerFactory.create(metricsLoggerProvider,
                connectionMonitorProvider));
        // The flag parameters factory is not cached. The config built from it is cached with
        // SingleCheck, as are the feature config and voice config above.
        announcementFlagConfigProvider = SingleCheck.provider(AnnouncementFlagConfigFactory.create(announcementFlagsProvider = AnnouncementFlagsFactory.create(parameterSourceProvider,
                parameterStoreProvider)));
        featureConfigProvider = SingleCheck.provider(FeatureConfigFactory.create(featureParametersProvider = FeatureParametersFactory.create(parameterSourceProvider,
                parameterStoreProvider)));
        dataStoreWriterProvider = DataStoreWriterFactory.create(persistenceStoreProvider);
        autoUpdaterProvider = DoubleCheck.provider(AutoUpdaterFactory.create((Provider2) sessionProvider,
                (Provider2) executorProvider_2, settingsStoreProvider, hardwareInfoProvider));
        // Wrapping a bare singleton in DoubleCheck pins one instance to this component. The
        // vehicle state below uses the same pattern.
        batteryMonitorProvider = DoubleCheck.provider(BatteryMonitorFactory.INSTANCE);
        iconLoaderProvider = IconLoaderFactory.create(resourcesProvider = ResourcesFactory.create(applicationProvider));
        callbackDispatcherProvider = CallbackDispatcherFactory.create(CallbackExecutorFactory.INSTANCE);
        // The cast local passes the raw registry factory to the callback manager.
        CallbackRegistryFactory callbackRegistryFactory = (CallbackRegistryFactory) (callbackRegistryProvider = CallbackRegistryFactory.create(CallbackRegistryStoreFactory.INSTANCE));
        callbackManagerProvider = CallbackManagerFactory.create(callbackDispatcherProvider, callbackRegistryFactory);
        downloadManagerProvider = DownloadManagerFactory.create(applicationProvider,
                (Provider2) accountStoreProvider);
        // The offline store, downloader and updater all use storageManagerProvider. Each is cached
        // separately.
        offlineRegionStoreProvider = DoubleCheck.provider(OfflineRegionStoreFactory.create((Provider2) storageManagerProvider));
        vehicleStateProvider = DoubleCheck.provider(VehicleStateFactory.INSTANCE);
        Provider2 trackingPreferences = trackingPreferencesProvider = DoubleCheck.provider(TrackingPreferencesFactory.create(applicationProvider));
        trackingUploaderProvider = DoubleCheck.provider(TrackingUploaderFactory.create(applicationProvider,
                trackingPreferences));
        hardwareEventSourceProvider = HardwareEventSourceFactory.create(hardwareInfoProvider);
        // Runs on secondaryExecutorProvider, not executorProvider_2, and is cached with SingleCheck.
        // The arrival estimator below receives this preference writer.
        Provider2 preferenceWriter = preferenceWriterProvider = SingleCheck.provider(PreferenceWriterFactory.create(secondaryExecutorProvider,
                parameterStoreProvider));
        arrivalEstimatorProvider = DoubleCheck.provider(ArrivalEstimatorFactory.create((Provider2) lifecycleMonitorProvider_2,
                (Provider2) this.navApiImplProvider_2,
                (Provider2) appStateProvider,
                (Provider2) networkStateProvider,
                (Provider2) applicationProvider, settingsStoreProvider,
                (Provider2) this.eventBusProvider, hardwareEventSourceProvider, mainExecutorProvider, preferenceWriter, executorProvider_2));
        offlineRegionDownloaderProvider = DoubleCheck.provider(OfflineRegionDownloaderFactory.create((Provider2) storageManagerProvider));
        offlineRegionUpdaterProvider = DoubleCheck.provider(OfflineRegionUpdaterFactory.create((Provider2) storageManagerProvider));
        // Cached handler registry, built from handlerFactoryProvider, the event bus and the
        // session. The unscoped field keeps the raw factory for code that needs a new registry on
        // each read.
        handlerRegistryProvider = DoubleCheck.provider(unscopedHandlerRegistryProvider = HandlerRegistryFactory.create(handlerFactoryProvider,
                (Provider2) this.eventBusProvider,
                (Provider2) sessionProvider));
    }

    private Provider2<NavigationStateHolder> navigationStateHolderProvider;
    private Provider2<RequestDispatcher> requestDispatcherProvider;
    private Provider2<ThreadPoolSettings> threadPoolSettingsProvider;
    private Provider2<com.google.android.libraries.navigation.internal.accounts.AccountStore> accountStoreProvider;
    /**
     * Many factories take this provider through a raw cast. A type mismatch would not be caught
     * when wiring and would only surface when the value is used.
     */
    public Provider2<Application> applicationProvider2_2;
    private Provider2<OptionalValue<Object>> optionalObjectProvider;
    private Provider2<SamplingStrategy> mapStateProvider_2;
    private Provider2<OptionalValue<TraceSettings>> optionalTraceSettingsProvider;
    private Provider2<OptionalValue<StatsConfig>> optionalStatsConfigProvider;
    private Provider2<Boolean> booleanSecondProvider;
    private Provider2<StatsFactory> contextProvider;
    private Provider2 analyticsHolder;
    private Provider2<OptionalValue<SharedPreferences>> optionalPreferencesProvider;
    private Provider2<OptionalValue<ValueSupplier<SharedPreferences>>> prefsSource;
    private Provider2<SharedPreferences> preferences;
    private Provider2<OptionalValue<Provider2<CacheStore>>> optionalCacheStoreProvider;
    private Provider2<CacheStore> cacheStore;
    private Provider2<Boolean> booleanThirdProvider;
    private Provider2<TimingSettings> timingSettingsProvider;
    private Provider2 flagsHolder;
    private Provider2<Set<StatsListener>> interceptorSet;
    private Provider2<FlagClient> retrofitFactory;
    private Provider2<SessionMetricConfig> serviceClient;
    private Provider2<OptionalValue<Provider2<SessionMetricConfig>>> optionalServiceClientProvider;
    private Provider2<MetricEventSource> eventProvider;
    private Provider2<SessionMetricConfig> resolvedServiceClient;
    private Provider2<PreferenceEventSource> eventSource;
    private Provider2 clientSource;
    private Provider2 eventHolder;
    private Provider2 schedulerHolder;
    private Provider2<BackgroundScheduler> backgroundSchedulerProvider;
    private Provider2<MetricSettings> settingsProvider;
    private Provider2 contextHolder;
    private Provider2<CacheSettings> cacheSettingsProvider;
    private Provider2<OptionalValue<StatsOptions>> optionalStatsOptionsProvider;
    private Provider2<String> applicationNameProvider;
    private Provider2 metricAccountProvider;

    // Wires sampling, storage and the per-metric service providers.
    private final void wireBindings() {
        // Every binding below reads fields assigned earlier in this method or elsewhere in the
        // component. Java leaves an unassigned field null, so moving a line above the one that
        // assigns its input hands a null provider to the factory. This one provider fills every
        // slot whose name starts with "optional" and is assigned it, plus the thread pool,
        // preference source, cache store, event queue and state detector inputs. Changing what it
        // supplies changes all of them at once.
        Provider2 payErrorReporter = HawaiiYawHandler.PayErrorReporter;
        optionalSettingsProvider = payErrorReporter;
        Provider2 threadPool = threadPoolProvider = CachingProviders.cached(ThreadPoolFactory.create(backgroundSchedulerProvider,
                settingsProvider2, payErrorReporter));
        optionalThreadPoolProvider = payErrorReporter;
        executorProvider = CachingProviders.cached(ExecutorProvider.create(threadPool,
                backgroundSchedulerProvider, threadPoolSettingsProvider, payErrorReporter));
        // The nested assignments run innermost first: clock adapter, then the time source, then
        // the random source, then the sampler. This leaves clockSourceProvider and randomProvider
        // set for later lines: the sampler selector, session scheduler, event clock and timer,
        // state collector, decaying sketch and randomSampler.
        Provider2 sampler = samplerProvider = CachingProviders.cached(RandomSamplerFactory.create(randomProvider = SingleCachingProviders.single(RandomSourceFactory.create(clockSourceProvider = SingleCachingProviders.single(TimeSourceSupplierFactory.create(clockAdapterProvider = ClockAdapterFactory.create(baseClockProvider)))))));
        // The same object is stored in sessionHolder and cast to pass as a typed argument. The
        // cast succeeds only while SamplerSelectorFactory.create returns that type.
        SamplerSelectorFactory samplerSelector = (SamplerSelectorFactory) (sessionHolder = SamplerSelectorFactory.create(randomProvider,
                sampler, clockSourceProvider));
        optionalObjectProvider = payErrorReporter;
        mapStateProvider_2 = ContextSamplerFactory.create((Provider2) applicationProvider2_2,
                executorProvider, samplerSelector, Defaults.ALWAYS_TRUE, payErrorReporter);
        optionalTraceSettingsProvider = payErrorReporter;
        optionalStatsConfigProvider = payErrorReporter;
        Provider2 statsEnabledFlag = booleanSecondProvider = SingleCachingProviders.single(StatsEnabledFlagFactory.create((Provider2) applicationProvider2_2));
        // contextProvider goes first into the stats factory of every metric service built below:
        // store, session, event, crash, timing, state and usage. It must be assigned before any of
        // them.
        contextProvider = StatsFactoryProvider.create(contextHolder, metricAccountProvider, settingsProvider, mapStateProvider_2, optionalStatsOptionsProvider, optionalTraceSettingsProvider, optionalStatsConfigProvider, statsEnabledFlag);
        analyticsHolder = StoreDirectoryFactory.create((Provider2) applicationProvider2_2);
        optionalPreferencesProvider = payErrorReporter;
        PrefsProvider prefsFactory = (PrefsProvider) (prefsSource = PrefsProvider.create(payErrorReporter,
                (Provider2) applicationProvider2_2));
        preferences = CachingProviders.cached(SharedPreferencesFactory.create((Provider2) applicationProvider2_2,
                prefsFactory));
        optionalCacheStoreProvider = payErrorReporter;
        cacheStore = StorageProvider.create(payErrorReporter);
        booleanThirdProvider = SingleCachingProviders.single(StorageEnabledFlagFactory.create((Provider2) applicationProvider2_2));
        Provider2 timingSettings = timingSettingsProvider = SingleCachingProviders.single(TimingSettingsFactory.create((Provider2) applicationProvider2_2));
        // The metric store is assigned to flagsHolder inside the argument list, and the listener
        // set is built from it. Its inputs include preferences and cacheStore, which must already
        // be assigned above.
        interceptorSet = StatsListenerSetFactory.create(flagsHolder = CachingProviders.cached(MetricStoreFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, executorProvider, analyticsHolder, preferences, cacheStore, booleanThirdProvider, timingSettings)));
        // The session flags provider is kept in serviceClient and also wrapped as an optional. The
        // wrapped form feeds both the session config and the session service set.
        optionalServiceClientProvider = OptionalProviders.of(serviceClient = SessionFlagsFactory.create(retrofitFactory = FlagClientFactory.create(configProvider3),
                cacheSettingsProvider));
        eventProvider = CachingProviders.cached(MetricEventSourceFactory.create(settingsProvider2));
        resolvedServiceClient = SessionConfigFactory.create(optionalServiceClientProvider);
        // eventSource is assigned inside this call, and the same preferences provider backs both
        // this source and the decaying sketch further down.
        clientSource = SessionEventSourceFactory.create(eventSource = PreferenceEventSourceFactory.create((Provider2) applicationProvider2_2,
                preferences));
        // As with the sampler selector, the field and the local are the same object. The local is
        // what the session scheduler receives.
        SessionClockFactory sessionClockFactory = (SessionClockFactory) (eventHolder = SessionClockFactory.create((Provider2) applicationProvider2_2));
        schedulerHolder = CachingProviders.cached(SessionSchedulerFactory.create(applicationNameProvider,
                sessionClockFactory, clockSourceProvider, resolvedServiceClient, (Provider2) applicationProvider2_2));
        Provider2 foregroundSettings = settingsProviderB = SingleCachingProviders.single(ForegroundSettingsFactory.create((Provider2) applicationProvider2_2));
        Provider2 sessionMetricService = foregroundTracker = CachingProviders.cached(SessionMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, settingsProvider2, eventProvider, backgroundSchedulerProvider, resolvedServiceClient, clientSource, schedulerHolder, foregroundSettings, executorProvider));
        // Each metric kind has a set built from its optional flags provider plus its cached
        // service provider. The event, crash, timing and state sets below follow the same shape.
        sessionMetricServices = SessionMetricServiceSetFactory.create(optionalServiceClientProvider, sessionMetricService);
        eventConfig = EventConfigFactory.create(optionalEventFlags = OptionalProviders.of(eventFlags = EventFlagsFactory.create(retrofitFactory)));
        // This starts empty and is filled at the setDelegate call further down. Every factory
        // given it before that point must only store it, not call get() on it.
        delegatingProvider = new DelegatingProvider<>();
        Provider2 eventFlagDefaults = factoryHolderInstance = OptionalProviders.of(FactoryHolder.INSTANCE);
        eventBatcher = CachingProviders.cached(EventBatcherFactory.create(delegatingProvider,
                eventFlagDefaults, executorProvider));
        eventClock = EventClockFactory.create(clockSourceProvider);
        eventSettings = SingleCachingProviders.single(EventSettingsFactory.create((Provider2) applicationProvider2_2));
        bufferedEventSink = CachingProviders.cached(BufferedEventSinkFactory.create(eventTimer = SingleCachingProviders.single(EventTimerFactory.create(clockSourceProvider))));
        optionalEventSinkProvider = payErrorReporter;
        eventCollector = EventCollectorFactory.create(eventQueue = CachingProviders.cached(EventQueueFactory.create(payErrorReporter)),
                backgroundSchedulerProvider);
        eventSamplingFlag = SingleCachingProviders.single(EventSamplingFlagFactory.create((Provider2) applicationProvider2_2));
        eventBatchingFlag = SingleCachingProviders.single(EventBatchingFlagFactory.create((Provider2) applicationProvider2_2));
        EventRecorderFactory eventRecorderFactory = (EventRecorderFactory) (eventRecorder = EventRecorderFactory.create(delegatingProvider,
                eventQueue));
        // This closes a dependency cycle. The batcher and the recorder were built with the empty
        // delegatingProvider. The event metric service then takes the recorder factory as an
        // input, and only after that is it plugged in as the delegate. No get() on
        // delegatingProvider may run before this call, so nothing between its creation and here
        // may resolve the batcher or the recorder.
        DelegatingProvider.setDelegate(delegatingProvider,
                CachingProviders.cached(EventMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, settingsProvider2, eventConfig, eventBatcher, eventClock, eventSettings, executorProvider, bufferedEventSink, eventCollector, eventSamplingFlag, eventBatchingFlag,
                eventRecorderFactory)));
        // This must stay after setDelegate, so the set is built over a provider that already has
        // its delegate.
        eventMetricServices = EventMetricServiceSetFactory.create(optionalEventFlags, delegatingProvider);
        // The request executor and the reporter share requestDispatcherProvider and
        // cacheSettingsProvider, so both see the same dispatcher and cache settings.
        Provider2 requestExecutor = requestExecutorProvider = CachingProviders.cached(RequestExecutorFactory.create(requestContextProvider,
                cacheSettingsProvider, requestDispatcherProvider));
        Provider2 reporter = crashReporter = CachingProviders.cached(ReporterFactory.create(applicationProvider2_2,
                (Provider2) navigationStateHolderProvider, requestExecutor, requestDispatcherProvider, cacheSettingsProvider));
        // The crash reporting config depends on the cached reporter just above, so it must stay
        // below that line.
        Provider2 reportingConfig = crashReportingConfig = CachingProviders.cached(CrashReportingConfigFactory.create((Provider2) mapViewProvider,
                reporter, accountStoreProvider));
        // The crash config and its optional wrapper are kept in fields. The optional one is reused
        // when building crashMetricServices, so both must come from this same crashConfig.
        crashMetricConfig = PrimesCrashFactory.create(optionalCrashConfig = OptionalProviders.of(crashConfig = CrashConfigFactory.create(retrofitFactory,
                reportingConfig)));
        optionalDisabledFlag = OptionalProviders.of(disabledFlag = DisabledFlagFactory.create(retrofitFactory));
        Provider2 crashReportingFlagValue = crashReportingFlag = SingleCachingProviders.single(CrashReportingFlagFactory.create((Provider2) applicationProvider2_2));
        optionalCrashFlags = OptionalProviders.of(crashFlags = CachingProviders.cached(CrashFlagsFactory.create(optionalDisabledFlag,
                crashReportingFlagValue)));
        randomSampler = RandomSamplerProvider.create(randomProvider);
        // Crash listeners come only from the one collection added here.
        crashListenerSet = SetProviders.builder(0, 1).addCollection(CrashListenerSetProvider.INSTANCE).build();
        crashSamplingFlag = SingleCachingProviders.single(CrashSamplingFlagFactory.create((Provider2) applicationProvider2_2));
        crashDetailsFlag = SingleCachingProviders.single(CrashDetailsFlagFactory.create((Provider2) applicationProvider2_2));
        Provider2 crashLoopFlagValue = crashLoopFlag = SingleCachingProviders.single(CrashLoopFlagFactory.create((Provider2) applicationProvider2_2));
        // The crash handler reads crashMetricConfig and crashLoopFlag, so both must be assigned
        // before this line.
        crashHandler = CrashHandlerFactory.create(executorProvider, crashMetricConfig, contextProvider, crashLoopFlagValue);
        Provider2 metricDefaultsValue = metricDefaults = SingleCachingProviders.single(MetricDefaults.INSTANCE);
        // This receives the crash loop flag both as the field crashLoopFlag and, inside
        // crashHandler, as crashLoopFlagValue. Both are the same provider instance assigned just
        // above.
        Provider2 crashMetricService = crashMetricServiceProvider = CachingProviders.cached(CrashMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, executorProvider, crashMetricConfig, optionalCrashFlags, settingsProvider2, eventProvider, randomSampler, crashListenerSet, crashSamplingFlag, crashDetailsFlag, crashLoopFlag,
                crashHandler, metricDefaultsValue));
        crashMetricServices = CrashListenerFactory.create(optionalCrashConfig, crashMetricService);
        // Timing flags, the optional wrapper, the config and the sampler are all assigned inside
        // this one expression. timingConfig and optionalTimingFlags are read again below.
        timingSampler = TimingSamplerFactory.create(timingConfig = TimingConfigFactory.create(optionalTimingFlags = OptionalProviders.of(timingFlags = SearchFlagsFactory.create(retrofitFactory))));
        Provider2 timingMetricsFlagValue = timingMetricsFlag = SingleCachingProviders.single(TimingMetricsFlagFactory.create((Provider2) applicationProvider2_2));
        Provider2 timingMetricService = timingMetricServiceProvider = CachingProviders.cached(TimingMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, eventProvider, backgroundSchedulerProvider, timingConfig, timingSampler, timingMetricsFlagValue, executorProvider, metricDefaults));
        timingMetricServices = TimingMetricServiceSetFactory.create(optionalTimingFlags, timingMetricService);
        optionalStateMetricProvider = payErrorReporter;
        stateDetector = DetectorProvider.create(payErrorReporter);
        stateMetricsFlag = SingleCachingProviders.single(StateMetricsFlagFactory.create((Provider2) applicationProvider2_2));
        // stateDetector is passed both here and directly to the state metric service, so both
        // share one detector provider.
        StateCollectorFactory stateCollectorFactory = (StateCollectorFactory) (stateCollector = StateCollectorFactory.create(clockSourceProvider,
                stateDetector, (Provider2) applicationProvider2_2));
        Provider2 stateMetricService = stateMetricServiceProvider = CachingProviders.cached(StateMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, backgroundSchedulerProvider, stateDetector, stateMetricsFlag, clockSourceProvider, stateCollectorFactory));
        stateMetricServices = StateMetricServiceSetFactory.create(optionalStateMetricProvider, stateMetricService);
        usageConfig = UsageConfigFactory.create(optionalDisplayFlags = OptionalProviders.of(displayFlags = DisplayFlagsFactory.create(retrofitFactory)));
        decayingSketch = DecayingSketchFactory.create((Provider2) applicationProvider2_2,
                clockSourceProvider, preferences);
        Provider2 usageMetricsFlagValue = usageMetricsFlag = SingleCachingProviders.single(UsageMetricsFlagFactory.create((Provider2) applicationProvider2_2));
        usageMetricServices = UsageMetricServiceSetFactory.create(usageMetricService = CachingProviders.cached(UsageMetricServiceFactory.create(contextProvider,
                (Provider2) applicationProvider2_2, eventProvider, executorProvider, usageConfig, decayingSketch, usageMetricsFlagValue)));
        optionalAnimationFlags = OptionalProviders.of(animationFlags = AnimationFlagsFactory.create(retrofitFactory));
        optionalCameraFlags = OptionalProviders.of(cameraFlags = CameraFlagsFactory.create(retrofitFactory));
        optionalMetricExtensionProvider = payErrorReporter;
    }

    @Override
    public final RouteConfig buildNavigationState() {
        // The second argument is always absent here, so the route config is built from the
        // navigation state alone.
        return RouteConfigProvider.create(getNavState(),
                (OptionalValue) AbsentValue.INSTANCE);
    }

    @Override
    public final SessionServices provideConfig() {
        // This resolves through the provider on every call. Whether callers share one instance
        // depends on how sessionServicesProvider is wrapped.
        return sessionServicesProvider.get();
    }

    @Override
    public final ViewModelFactory createTripCoordinator() {
        // Each call builds a new factory. Nothing here caches it, so callers that need one shared
        // instance must hold on to it.
        return new ViewModelFactory((Provider2) clientProvider2,
                configProvider3, navigationProvider3, mapHolder, (Provider2) tripStateProvider, executorHolder, appStateProvider, TripSettingsHolder.instance,
                (Provider2) sessionProviderA,
                (Provider2) sessionProviderB,
                (Provider2) themeProvider, ServiceFactoryHolder.factory);
    }

    @Override
    public final OptionalValue<LocationSource> provideLocationSource() {
        // Both providers are wrapped lazily, so neither is resolved until the location source asks
        // for it. A new optional is built on every call.
        return LocationSourceFactory.create(appContext,
                CachingProviders.lazy(LocationProviderHolder.instance),
                CachingProviders.lazy(mapStyleProvider));
    }

    @Override
    public final HeaderImageLoader createRouteRequester() {
        // A new loader is built on every call. The heatmap provider is wrapped before being
        // passed, while the other providers are passed as they are.
        return new HeaderImageLoader(RouteOptionDefaults.INSTANCE,
                accountProvider2, LazyProviders.providerOf(heatmapProvider), routeHolder2, syncProvider, navSyncProvider, configProvider3, recorderProvider);
    }

    @Override
    public final Diagnostics createDiagnostics() {
        // Every get() here and createSessionComponent() run at call time. Each call to this method
        // therefore resolves all of these dependencies and builds a new session component. The
        // navigation state is fetched twice, once for routes and once for locations.
        return DiagnosticsFactory.create(NavigationStateRoutes.from(getNavState()),
                NavigationStateLocations.from(getNavState()), clientProvider2.get(), themeProvider.get(), baseClockProvider.get(), dispatcherProvider2.get(), connectionProvider.get(),
                interactionProvider.get(), CachingProviders.lazy(locationProvider2), getContextValue(), tripStateProvider.get(), createSessionComponent(), navApiImplProvider.get());
    }

    @Override
    public final IconRenderer provideClock() {
        // This returns whatever iconRendererProvider yields on each call. It adds no caching of
        // its own.
        return iconRendererProvider.get();
    }

    /**
     * Every call stores a new dispatcher on the given component. The component is returned only so
     * callers can chain.
     */
    private final ServiceComponent injectDependencies(ServiceComponent component) {
        component.registry = createDispatcher();
        return component;
    }

    @Override
    public final NavigationService createService(ServiceConfiguration serviceConfiguration) {
        // A null configuration fails here, before the injector is built, rather than later when
        // the injector uses it.
        NullChecks.checkNotNull(serviceConfiguration);
        // self is this component, so the injector resolves its bindings from the same providers
        // wired above.
        return new NavigationServiceInjector(self, serviceConfiguration);
    }

    /*
     * Holds the providers for the environment graph, which are assigned in wireBindings. Several
     * fields share one provider object; for example, every absent-value field points at the same
     * AbsentValueProvider instance.
     */
  private Provider2<ThreadPoolConfig> threadPoolConfigProvider;
  private Provider2<ClientSettings> clientSettingsProvider;
  private Provider2<Client> clientProvider;
  private Provider2<ResultHolder> resultHolderProvider;
  private Provider2<ScheduledExecutorService> scheduledExecutor;
  private Provider2<ListenerRegistry> listenerRegistryProvider_2;
  private Provider2<LightweightExecutor> lightweightExecutorProvider;
  private Provider2 hostingProvider;
  private Provider2<Config> configProvider;
  private Provider2<Router> routerProvider;
  private Provider2<Cache> cacheProvider;
  /**
   * Despite its name, this holds a QuinaryConfig provider taken from
   * QuinaryConfigProvider.INSTANCE.
   */
  private Provider2<QuinaryConfig> authProvider;
  private Provider2<EventHub> eventHubProvider;
  private Provider2<StatusMessage> statusMessageProvider;
  private ResultTask<TileRequest> tileRequestTask;
  private Provider2<DispatcherHolder> dispatcherHolderProvider;
  private Provider2<Dispatcher<TileRequest>> dispatcherProvider;
  private Provider2<Account> accountProvider;
  private Provider2<Maybe<EnvironmentInfo>> absentEnvironmentProvider;
  private Provider2<ListenerFactory> listenerFactoryProvider;
  private Provider2<ActivityMessage> activityMessageProvider;
  /**
   * Despite its name, this holds the LabelMessage provider built by LabelMessageFactory.
   */
  private Provider2<LabelMessage> cronetEngineBuilderProvider;
  /**
   * Despite its name, this holds the SettingsMessage provider from HolderUValueProvider. It is
   * cast back to HolderUValueProvider when handed to AddressProviderFactory, so it must keep
   * coming from that factory.
   */
  private Provider2<SettingsMessage> cronetEngineSupplierHolder;
  private Provider2<AddressProvider> addressProvider;
  private Provider2<Set<RequestInterceptor>> locationInterceptorsProvider;
  private Provider2<Set<RequestInterceptor>> interceptorSetProvider;
  private Provider2<ConnectivityMonitor> connectivityMonitorProvider;
  private Provider2<Session> sessionProvider;
  private Provider2<Hardware> hardwareProvider_2;
  private Provider2<Sois> soisProvider;
  private Provider2<Module> moduleProvider;
  private Provider2<Connection> connectionProvider;
  /**
   * wireBindings assigns an empty DelegateProvider here. The RTT listener reads the engine through
   * it, so a target has to be set before that listener asks for the engine.
   */
  private Provider2<CronetEngine> cronetEngineProvider;
  private Provider2<NetworkQualityRttListener> rttListenerProvider;
  private Provider2<Set<NetworkQualityRttListener>> rttListenerSetProvider;
  private Provider2<PolicyConfig> policyConfigProvider;
  /**
   * This field and the next two use the raw Provider2 type, so the compiler checks nothing about
   * what these providers return.
   */
  private Provider2 sessionPolicyProvider;
  private Provider2 retryPolicyProvider;
  private Provider2 cronetEngineHolder2;

  // Builds this part of the provider graph; each provider is wired from the ones created before it.
  private final void wireBindings(FeatureConfig featureConfig, Application application) {
    // Each provider is passed by reference to the factories built after it. A field read before
    // its assignment line is still null, so moving a line below its first consumer hands that
    // consumer null.
    applicationProvider2 = InstanceFactory.create(application);
    contextProvider2 = Providers.of(RuntimeContextFactory.INSTANCE);
    // threadPoolConfigProvider is assigned inside this call. The memory-monitor, lightweight,
    // secondary and primary executors reuse it, so this line has to stay ahead of them.
    executorProvider2 = Providers.of(BackgroundThreadpoolFactory.create(threadPoolConfigProvider = ScopedProviders.of(ContextBoundProvider.create((Provider2) applicationProvider2, contextProvider2, ProviderHolder.INSTANCE)), contextProvider2));
    preferencesProvider = ScopedProviders.of(PreferencesFactory.create((Provider2) applicationProvider2));
    clientProvider = ScopedProviders.of(ClientFactory.create(featureConfig, clientSettingsProvider = ClientSettingsFactory.create((Provider2) executorProvider2, preferencesProvider)));
    resultHolderProvider = ScopedProviders.of(ResultHolderSupplierModule.INSTANCE);
    // scheduledExecutor is assigned inline here and reaches the listener registry only through
    // SchedulerProvider.
    listenerRegistryProvider_2 = ScopedProviders.of(SchedulerProvider.create(scheduledExecutor = Providers.of(MemoryMonitorExecutorFactory.create(threadPoolConfigProvider, contextProvider2))));
    this.mapViewProvider = ScopedProviders.of(TelemetryModule.INSTANCE);
    lightweightExecutorProvider = Providers.of(LightweightThreadpoolFactory.create(threadPoolConfigProvider, contextProvider2));
    // hostDelegateProvider is created without a target. Hosting, account and the connectivity
    // monitor all hold this same object, so its target must be set before any of them resolves a
    // value.
    hostingProvider = HostingFactory.create(hostDelegateProvider = new DelegateProvider(), resultHolderProvider);
    configProvider = ConfigFactory.create((Provider2) applicationProvider2);
    routerProvider = RouterFactory.create((Provider2) applicationProvider2);
    // The cast to RouterFactory holds only because routerProvider is assigned from
    // RouterFactory.create on the line above.
    cacheProvider = ScopedProviders.of(CacheFactory.create((Provider2) applicationProvider2, contextProvider2, (Provider2) this.mapViewProvider, executorProvider2, (RouterFactory) routerProvider));
    authProvider = Providers.of(QuinaryConfigProvider.INSTANCE);
    // This delegate is created empty, and nothing in this method sets its target.
    eventHubProvider = new DelegateProvider<>();
    // capabilitiesDelegateProvider is created empty. The status, activity, label, settings, proto,
    // client-listener and capability-config providers all share it, and all depend on its target
    // being set before first use.
    statusMessageProvider = StatusMessageFactory.create(capabilitiesDelegateProvider = new DelegateProvider());
    secondaryExecutorProvider = Providers.of(SecondaryExecutorFactory.create(threadPoolConfigProvider, contextProvider2));
    // The double cast through raw Provider2 skips generic checks, so a mismatch between
    // ResultHolder and ResultSource would show up only when the task reads a value. This task is
    // distinct from settingsTask, which is built later from the same two providers.
    dispatcherProvider = DispatcherFactory.create(dispatcherHolderProvider = DispatcherHolderFactory.create(tileRequestTask = ResultTask.create((Provider2<ResultSource>) (Provider2) resultHolderProvider, (Provider2<Executor>) (Provider2) executorProvider2)));
    // The DispatcherFactory cast relies on dispatcherProvider being assigned from
    // DispatcherFactory.create on the line above.
    accountProvider = ScopedProviders.of(AccountFactory.create(threadPoolConfigProvider, secondaryExecutorProvider, (Provider2) hostDelegateProvider, (DispatcherFactory) dispatcherProvider));
    // One AbsentValueProvider instance serves every absent-value field and argument below. That
    // includes both absent slots of the experimental Cronet engine.
    Provider2 absentProvider = AbsentValueProvider.INSTANCE;
    absentEnvironmentProvider = absentProvider;
    listenerFactoryProvider = ScopedProviders.of(ListenerFactoryHolder.INSTANCE);
    activityMessageProvider = ActivityMessageFactory.create(capabilitiesDelegateProvider);
    latencyPopulatorProvider = ScopedProviders.of(LatencyPopulatorFactory.create(routerProvider));
    listenerCacheProvider = ScopedProviders.of(ListenerCacheFactory.create(listenerProvider = ClientListenerFactory.create(clientProvider, capabilitiesDelegateProvider)));
    cacheProviderHolder = ScopedProviders.of(CacheHolderFactory.create(this.mapViewProvider, listenerCacheProvider));
    veLoggerProvider = ScopedProviders.of(VeLoggerFactory.create(veSettingsProvider = ScopedProviders.of(SettingsAccountTypePopulatorFactory.create(clientProvider, latencyPopulatorProvider, cacheProviderHolder))));
    serviceFactoryProvider = ScopedProviders.of(com.google.android.libraries.navigation.internal.logging2.ServiceFactory.create((Provider2) applicationProvider2, (Provider2) secondaryExecutorProvider, executorProvider2, accountProvider));
    accessibilityStateProvider = ScopedProviders.of(AccessibilityStateFactory.create((Provider2) applicationProvider2));
    // This is a second ResultTask over the same holder and executor, not shared with
    // tileRequestTask.
    tileRequestResultProvider = TileRequestResultProvider.create(tileRequestSourceProvider = TileRequestSourceProvider.create(settingsTask = ResultTask.create((Provider2<ResultSource>) (Provider2) resultHolderProvider, (Provider2<Executor>) (Provider2) executorProvider2)));
    primaryConfigProvider = Providers.of(PrimaryConfigProvider.create(threadPoolConfigProvider, contextProvider2));
    locationProvider = LocationProviderFactory.create(preferencesProvider, (Provider2) resultHolderProvider, tileRequestResultProvider, (Provider2) this.mapViewProvider, primaryConfigProvider);
    searchRouteCallbackProvider = SearchRouteCallback.create(applicationProvider2);
    cronetHintsCallbackProvider = SearchRouteCallback.create(cronetHintsProvider = CronetHintsFactory.create((Provider2) this.mapViewProvider));
    cronetBuilderProvider = CronetBuilderFactory.create((Provider2) applicationProvider2, (Provider2) applicationProvider2, cronetHintsCallbackProvider);
    protoCallbackProvider = SearchRouteCallback.create(protoProvider = ProtoSupplier.create(capabilitiesDelegateProvider));
    quicProvider = QuicConfiguratorFactory.create(quicOptionsProvider = Providers.of(QuicOptionsFactory.create(protoProvider)));
    staleDnsSourceProvider = StaleDnsConfiguratorFactory.create(staleDnsProvider = Providers.of(StaleDnsOptionsFactory.create(protoProvider)));
    // The size hint of 2 matches the two entries put, "QUIC" and "StaleDNS".
    cronetOptionsProvider = MapProviderFactory.builder(2).put("QUIC", quicProvider).put("StaleDNS", staleDnsSourceProvider).build();
    // Both Cronet options depend on protoProvider, which reads capabilitiesDelegateProvider. They
    // therefore resolve only after that delegate has a target.
    cronetEngineHolder = SearchRouteCallback.create(cronetEngineSupplierProvider = ScopedProviders.of(CronetEngineSupplier.create((Provider2) applicationProvider2, searchRouteCallbackProvider, cronetBuilderProvider, protoCallbackProvider, (MapProviderFactory) cronetOptionsProvider)));
    cronetEngineBuilderProvider = LabelMessageFactory.create(capabilitiesDelegateProvider);
    cronetEngineSupplierHolder = HolderUValueProvider.create(capabilitiesDelegateProvider);
    // The casts here and on the next line rely on the exact factories assigned to these fields on
    // the lines above.
    addressProvider = AddressProviderFactory.create(preferencesProvider, cronetEngineBuilderProvider, (HolderUValueProvider) cronetEngineSupplierHolder);
    locationInterceptorsProvider = InterceptorSetFactory.create(locationProvider, (AddressProviderFactory) addressProvider);
    // The builder counts match its calls: 0 single adds and 2 addAll sets, the defaults and the
    // location interceptors. The RTT listener set and the request-finished set below follow the
    // same pattern.
    this.interceptorSetProvider = SetProviderFactory.builder(0, 2).addAll(DefaultInterceptors.INSTANCE).addAll(locationInterceptorsProvider).build();
    // The connectivity monitor, session, hardware and connection must be built in this order,
    // because each factory takes the provider made just before it.
    connectivityMonitorProvider = ScopedProviders.of(ConnectivityMonitorProvider.create(applicationProvider2, preferencesProvider, (Provider2) hostDelegateProvider));
    sessionProvider = ScopedProviders.of(SessionFactory.create((Provider2) applicationProvider2, connectivityMonitorProvider));
    hardwareProvider_2 = ScopedProviders.of(HardwareFactory.create((Provider2) applicationProvider2, sessionProvider));
    soisProvider = ScopedProviders.of(SoisFactory.create(contextProvider2, (Provider2) this.mapViewProvider, (Provider2) this.mapViewProvider, applicationProvider2));
    // moduleDelegateProvider starts without a target. The module, and through it the connection,
    // depend on that target being set before first use.
    moduleProvider = ScopedProviders.of(ModuleFactory.create(moduleDelegateProvider = new DelegateProvider()));
    connectionProvider = ScopedProviders.of(ConnectionFactory.create((Provider2) applicationProvider2, contextProvider2, hardwareProvider_2, (Provider2) soisProvider, listenerRegistryProvider_2, moduleProvider, (Provider2) this.mapViewProvider, accountProvider, (Provider2) secondaryExecutorProvider));
    // This delegate is created empty just before the RTT listener captures it. Nothing in this
    // method assigns the engine it stands for.
    cronetEngineProvider = new DelegateProvider<>();
    rttListenerProvider = RttListenerProvider.create((Provider2) connectionProvider, (DelegateProvider) cronetEngineProvider, (Provider2) executorProvider2);
    // One single add and no addAll sets, hence builder(1, 0).
    rttListenerSetProvider = SetProviderFactory.builder(1, 0).add(rttListenerProvider).build();
    policyConfigProvider = ScopedProviders.of(PolicyConfigFactory.create((Provider2) this.mapViewProvider));
    sessionPolicyProvider = ScopedProviders.of(SessionPolicyFactory.create((Provider2) executorProvider2, policyConfigProvider));
    retryPolicyProvider = ScopedProviders.of(RetryPolicyFactory.create((Provider2) executorProvider2, (Provider2) soisProvider));
    // Two single adds, session policy then retry policy, hence builder(2, 0). This set feeds both
    // the engine holder and the fallback engine factory.
    requestFinishedListenersProvider = SetProviderFactory.builder(2, 0).add(sessionPolicyProvider).add(retryPolicyProvider).build();
    // This holder and the experimental engine below share the interceptor set, the RTT listener
    // set and cronetEngineHolder.
    cronetEngineHolder2 = CronetEngineHolderFactory.create((Provider2) applicationProvider2, cronetEngineHolder, this.interceptorSetProvider, rttListenerSetProvider, (SetProviderFactory) requestFinishedListenersProvider, cronetHintsCallbackProvider);
    absentBooleanProvider = absentProvider;
    absentByteArraySetProvider = absentProvider;
    com.google.android.libraries.navigation.internal.navlist.Factory emptySetFactory = SetProviderFactory.EMPTY;
    // The experimental engine gets the empty set factory in two slots and absentProvider in two
    // slots. The fallback factory also takes the request-finished listener set.
    cronetEngineFallbackProvider = ScopedProviders.of(CronetEngineFactory.create(experimentalCronetEngineProvider = ScopedProviders.of(ExperimentalCronetEngineFactory.create((Provider2) applicationProvider2, this.interceptorSetProvider, emptySetFactory, cronetEngineHolder, absentProvider, absentProvider, rttListenerSetProvider, emptySetFactory)), requestFinishedListenersProvider));
    cronetExecutorFallbackProvider = ScopedProviders.of(CronetExecutorFactory.create(backgroundHandlerCallbackProvider = SearchRouteCallback.create(backgroundHandlerProvider = BackgroundHandlerFactory.create(executorProvider2))));
    interceptorOptionsProvider = absentProvider;
    interceptorProvider = InterceptorFactory.create(absentProvider);
    // The InterceptorFactory cast relies on interceptorProvider being assigned from
    // InterceptorFactory.create on the line above.
    requestExecutorProvider = ScopedProviders.of(RequestExecutorFactory.create(cronetExecutorFallbackProvider, (InterceptorFactory) interceptorProvider));
    settingsProvider = ScopedProviders.of(SettingsFactory.INSTANCE);
    statsProvider = Providers.of(StatsFactory.create(emptySetFactory));
    visualElementsOptionsProvider = absentProvider;
    visualElementsProvider = VisualElementsFactory.create(absentProvider);
    capabilityConfigProvider = CapabilityConfigFactory.create(capabilitiesDelegateProvider);
    // requestContextHolder wraps the request-context factory in MemoizingProvider, and the
    // supplier is built on that wrapper rather than on the bare factory. The
    // CapabilityConfigFactory cast matches the assignment on the line above.
    requestContextSupplierProvider = RequestContextSupplierFactory.create(requestContextHolder = MemoizingProvider.create(requestContextProvider = RequestContextFactory.create(visualElementsProvider, (CapabilityConfigFactory) capabilityConfigProvider)));
    statsServiceProvider = ScopedProviders.of(StatsServiceFactory.create((Provider2) applicationProvider2));
    booleanProvider = Providers.of(FlagFactory.create((Provider2) applicationProvider2));
    // The stats reporter needs the request-context supplier, the stats service and the flag
    // provider, so those three lines must stay ahead of it.
    statsReporterProvider = ScopedProviders.of(StatsReporterFactory.create((Provider2) applicationProvider2, requestContextSupplierProvider, statsServiceProvider, booleanProvider));
    // The data key, data bindings and untyped bindings are built inside out. The bindings service
    // on the next line depends on the result.
    untypedBindingsProvider = ScopedProviders.of(UntypedBindingsFactory.create(dataBindingsProvider = ScopedProviders.of(DataBindingsFactory.create(dataKeyProvider = Providers.of(DataKeyFactory.create((Provider2) applicationProvider2))))));
    bindingsServiceProvider = ScopedProviders.of(BindingsServiceFactory.create((Provider2) applicationProvider2, untypedBindingsProvider));
  }

    /*
     * Holds the providers that make up this environment's object graph. A factory receives the
     * provider objects stored in the fields at the moment it is built. A field that is still null at
     * that point reaches the factory as null, so every field must be assigned before the first factory
     * that takes it.
     */
    private a_2<com.google.android.libraries.navigation.internal.accounts.AccountStore> accountStoreProvider_2;
    private a_2<com.google.android.libraries.navigation.internal.events.EventBus> eventBusProvider_2;
    /**
     * One of three separate bf_2 executors. The scheduler executor goes to the scheduler, the
     * network executor to the transports, and this one to the RPC, stream and batch dispatchers.
     */
    private a_2<bf_2> backgroundExecutorProvider;
    private a_2<InstallationIdentity> installationIdentityProvider;
    private a_2<RequestQueue> requestQueueProvider;
    private a_2<ClientProperties> clientPropertiesProvider;
    private a_2<RetryPolicy<RetryState>> retryPolicyProvider_2;
    private a_2<PersistentStore> persistentStoreProvider;
    private a_2<com.google.android.libraries.navigation.internal.environmentinfo.EnvironmentInfo> environmentInfoProvider;
    private a_2<RpcContext> rpcContextProvider;
    private a_2<CronetEngine> cronetEngineProvider_2;
    private a_2 cronetBuilderProvider;
    private a_2<CronetEngine> fallbackCronetEngineProvider;
    private a_2<bf_2> networkExecutorProvider;
    private a_2<RpcChannel> rpcChannelProvider_3;
    private a_2<com.google.android.libraries.navigation.internal.settings.ClientSettings> clientSettingsProvider_2;
    public a_2<Application> applicationProvider_2;
    private a_2<TaskClock> taskClockProvider;
    private a_2<Set<TaskHandler>> baseTaskHandlersProvider;
    private a_2<ClientConfig> clientConfigProvider_2;
    /**
     * Handed to HandlerLookupFactory together with defaultHandlerRegistryProvider, so handler
     * lookup receives both the optional registry and the default one.
     */
    private a_2<as_2<a_2<HandlerRegistry>>> optionalHandlerRegistryProvider;
    private a_2<MetricRecorder> metricRecorderProvider;
    private a_2<bf_2> schedulerExecutorProvider;
    private a_2<SchedulerSettings> schedulerSettingsProvider;
    private a_2<as_2<Tracer>> optionalTracerProvider;
    private a_2<ServerConfig> serverConfigProvider;
    private a_2<as_2<TaskObserver>> optionalTaskObserverProvider;
    private a_2<Boolean> schedulingEnabledProvider;
    private a_2<SchedulerOptions> schedulerOptionsProvider;
    private a_2<Executor> executorProvider_3;
    /**
     * Only the job scheduler and the job rescheduler receive this clock. The background service,
     * connectivity, request and transport factories receive clockProvider instead.
     */
    private a_2<Clock> schedulerClockProvider;
    public a_2<Clock> clockProvider;
    private a_2<WakeLockManager> wakeLockManagerProvider;
    private a_2<JobStore> jobStoreProvider;
    private a_2 jobServiceProvider;
    private a_2<Set<TaskHandler>> extraTaskHandlersProvider;
    private a_2<ConstraintChecker> constraintCheckerProvider;
    private a_2 jobListenerProvider;
    private a_2 defaultHandlerRegistryProvider;

    // Builds the task scheduling providers, then the network transports that depend on them.
    private final void initializeSchedulingAndTransport(String clientName) {
        periodicIntervalProvider = PeriodicIntervalFactory.create(periodicScheduleProvider);
        periodicTagProvider = PeriodicTagFactory.create(periodicJobSpecProvider);
        a_2 periodicFlags = periodicFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(PeriodicFlagsFactory.create((a_2) applicationProvider_2));
        // The periodic runner runs on schedulerExecutorProvider. The one-off runner built below
        // runs on executorProvider_3, so the two job kinds do not share an executor.
        a_2 periodicJobRunner = periodicJobRunnerProvider = d_2.b(PeriodicJobRunnerFactory.create(taskClockProvider,
                schedulerExecutorProvider, periodicIntervalProvider, periodicTagProvider, periodicFlags, wakeLockManagerProvider));
        periodicJobProvider = PeriodicJobFactory.create(periodicJobSpecProvider, periodicScheduleProvider, periodicJobRunner);
        oneOffTagProvider = OneOffTagFactory.create(oneOffJobSpecProvider);
        a_2 oneOffFlags = oneOffFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(OneOffFlagsFactory.create((a_2) applicationProvider_2));
        // oneOffJobRunnerProvider is assigned inside this expression, and the handler, canceller
        // and status factories further down read it. This line has to stay ahead of them.
        a_2 oneOffJobCoordinator = oneOffJobCoordinatorProvider = d_2.b(OneOffJobCoordinatorFactory.create(oneOffJobRunnerProvider = d_2.b(OneOffJobRunnerFactory.create(taskClockProvider,
                executorProvider_3, oneOffTagProvider, optionalTaskObserverProvider, oneOffFlags, wakeLockManagerProvider)), periodicJobProvider));
        oneOffTaskHandlersProvider = OneOffTaskHandlersFactory.create(oneOffJobSpecProvider, periodicJobSpecProvider, periodicJobProvider, oneOffJobRunnerProvider, oneOffJobCoordinator);
        periodicTaskHandlersProvider = PeriodicTaskHandlersFactory.create(periodicJobSpecProvider, periodicScheduleProvider, periodicJobRunnerProvider);
        // The backend config is built from the client and server configs. It is wrapped as an
        // optional because BackendSelectorFactory takes it in that form.
        optionalBackendConfigProvider = OptionalProviderWrapper.of(backendConfigProvider = BackendConfigFactory.create(clientConfigProvider_2, serverConfigProvider));
        a_2 backendFlags = backendFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(BackendFlagsFactory.create((a_2) applicationProvider_2));
        // The job dispatcher, the job service scheduler and the job scheduler all receive this one
        // backend selector.
        backendSelectorProvider = BackendSelectorFactory.create(optionalBackendConfigProvider, backendFlags);
        a_2 jobDispatcherFlags = jobDispatcherFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(JobDispatcherFlagsFactory.create((a_2) applicationProvider_2));
        jobDispatcherProvider = d_2.b(JobDispatcherFactory.create(metricRecorderProvider,
                schedulerExecutorProvider, executorProvider_3, backendSelectorProvider, jobDispatcherFlags));
        a_2 jobServiceFlags = jobServiceFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(JobServiceFlagsFactory.create((a_2) applicationProvider_2));
        // schedulingEnabledProvider is passed only to the job service scheduler in this method.
        jobServiceSchedulerProvider = d_2.b(JobServiceSchedulerFactory.create(backendSelectorProvider,
                (a_2) applicationProvider_2, schedulingEnabledProvider, jobServiceFlags, jobStoreProvider));
        a_2 jobSchedulerFlags = jobSchedulerFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(JobSchedulerFlagsFactory.create((a_2) applicationProvider_2));
        // This single instance fills every unset optional slot in the method: the job and alarm
        // callbacks, the alarm intent, task interceptors, the listener override, the request
        // signer, the request builder's last argument, the RPC interceptor and the unary
        // transport's last argument.
        a_2 absent = AbsentOptional.PROVIDER;
        jobCallbackProvider = absent;
        // jobSchedulerProvider must be assigned here, before the task handler set, the job
        // rescheduler, the listener set and the scheduler core read it.
        this.jobSchedulerProvider = d_2.b(JobSchedulerFactory.create(taskClockProvider,
                schedulerClockProvider, (a_2) applicationProvider_2, jobDispatcherProvider, schedulerExecutorProvider, backendSelectorProvider, jobServiceSchedulerProvider, schedulerSettingsProvider, jobSchedulerFlags, executorProvider_3, absent));
        alarmCallbackProvider = absent;
        alarmIntentProvider = AlarmIntentFactory.create(absent);
        a_2 alarmFlags = alarmFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(AlarmFlagsFactory.create((a_2) applicationProvider_2));
        alarmSchedulerProvider = d_2.b(AlarmSchedulerFactory.create(taskClockProvider,
                schedulerExecutorProvider, executorProvider_3, alarmIntentProvider, alarmFlags));
        alarmWindowFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(AlarmWindowFlagsFactory.create((a_2) applicationProvider_2));
        a_2 alarmRetryFlags = alarmRetryFlagsProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(AlarmRetryFlagsFactory.create((a_2) applicationProvider_2));
        alarmTaskHandlerProvider = AlarmTaskHandlerFactory.create(metricRecorderProvider, alarmSchedulerProvider, alarmWindowFlagsProvider, alarmRetryFlags);
        // The arguments 2 and 9 equal the number of .b calls (the job scheduler and the alarm task
        // handler) and .a calls (the nine handler sets) that follow. Adding or removing a
        // contributor changes one of these counts. Every contributor must already be built at this
        // point, including the one-off and periodic handlers from above.
        this.taskHandlersProvider = com.google.android.libraries.navigation.internal.aih.l_2.a(2, 9).a(baseTaskHandlersProvider).a(syncTaskHandlersProvider).a(uploadTaskHandlersProvider).a(extraTaskHandlersProvider).a(downloadTaskHandlersProvider).a(cleanupTaskHandlersProvider)
                .a(refreshTaskHandlersProvider).a(oneOffTaskHandlersProvider).a(periodicTaskHandlersProvider).b(this.jobSchedulerProvider).b(alarmTaskHandlerProvider).a();
        this.handlerLookupProvider = HandlerLookupFactory.create(optionalHandlerRegistryProvider, defaultHandlerRegistryProvider);
        this.taskLoggerProvider = TaskLoggerFactory.create(logSinkProvider, logFormatterProvider);
        taskInterceptorProvider = absent;
        // TaskInterceptorsFactory gets the shared absent provider, so no task interceptor is
        // supplied here.
        jobReschedulerProvider = d_2.b(JobReschedulerFactory.create(taskInterceptorsProvider = TaskInterceptorsFactory.create(absent),
                executorProvider_3, this.jobSchedulerProvider, schedulerClockProvider));
        cleanupTaskProvider = CleanupTaskFactory.create(cleanupPolicyProvider);
        oneOffJobCancellerProvider = OneOffJobCancellerFactory.create(oneOffJobSpecProvider, periodicJobProvider, oneOffJobCoordinatorProvider, oneOffJobRunnerProvider);
        periodicJobCancellerProvider = PeriodicJobCancellerFactory.create(periodicJobSpecProvider, periodicScheduleProvider, periodicJobRunnerProvider);
        oneOffJobStatusProvider = OneOffJobStatusFactory.create(oneOffJobSpecProvider, periodicJobProvider, oneOffJobCoordinatorProvider, oneOffJobRunnerProvider);
        optionalJobServiceProvider = OptionalProviderWrapper.of(this.jobServiceProvider);
        listenerOverrideProvider = absent;
        a_2 optionalJobScheduler = optionalJobSchedulerProvider = OptionalProviderWrapper.of(this.jobSchedulerProvider);
        ListenerSetFactory listenerSet;
        listenerSetProvider = listenerSet = ListenerSetFactory.create(optionalJobServiceProvider, listenerOverrideProvider, optionalJobScheduler);
        // These locals copy the fields that are passed on below. None of these fields is
        // reassigned later in the method, so each local and its field name the same object.
        a_2<bf_2> schedulerExecutor = schedulerExecutorProvider;
        a_2<SchedulerSettings> schedulerSettings = schedulerSettingsProvider;
        a_2<Set<TaskHandler>> taskHandlers = this.taskHandlersProvider;
        g_2 emptySet = com.google.android.libraries.navigation.internal.aih.l_2.a;
        a_2<ConstraintChecker> constraintChecker = this.constraintCheckerProvider;
        a_2<HandlerLookup> handlerLookup = this.handlerLookupProvider;
        a_2 jobService = this.jobServiceProvider;
        a_2<TaskLogger> taskLogger = this.taskLoggerProvider;
        a_2 jobScheduler = this.jobSchedulerProvider;
        // The same jobScheduler provider fills three separate parameters of SchedulerCoreFactory.
        // The core, the scheduler and the scheduler API are nested, so each is created from the
        // one built inside it.
        a_2 schedulerApi = schedulerApiProvider = d_2.b(SchedulerApiFactory.create(schedulerProvider = d_2.b(SchedulerFactory.create(schedulerCoreProvider = SchedulerCoreFactory.create(schedulerExecutor,
                schedulerSettings, taskHandlers, emptySet, constraintChecker, handlerLookup, jobService, taskLogger, jobScheduler, jobScheduler, jobReschedulerProvider, jobScheduler, jobListenerProvider, cleanupTaskProvider, oneOffJobCancellerProvider, periodicJobCancellerProvider, oneOffJobStatusProvider, alarmTaskHandlerProvider, jobCallbackProvider,
                (a_2) listenerSet), schedulerOptionsProvider))));
        // The background service depends on the scheduler API. The Cronet engine built next
        // depends on the background service, which ties every network transport below to the
        // scheduling graph built above.
        a_2 optionalBackgroundService = optionalBackgroundServiceProvider = OptionalInstanceWrapper.of(backgroundServiceProvider = d_2.b(backgroundServiceFactoryProvider = BackgroundServiceFactory.create(applicationProvider_2,
                schedulerApi, clientConfigProvider_2, clientPropertiesProvider, clockProvider)));
        // cronetEngineProvider_2 is handed to e_2.a together with the engine factory. The field is
        // not reassigned afterwards, so the request executor and the unary, stream, upload,
        // download and resumable upload transports all receive this same provider object.
        e_2.a(this.cronetEngineProvider_2,
                d_2.b(com.google.android.libraries.navigation.internal.http.CronetEngineFactory.create(cronetBuilderProvider,
                clientSettingsProvider_2, fallbackCronetEngineProvider, optionalBackgroundService)));
        requestExecutorProvider = com.google.android.libraries.navigation.internal.network.RequestExecutorFactory.create(this.cronetEngineProvider_2,
                DefaultRequestOptionsFactory.INSTANCE);
        // A new e_2 that is passed on without being filled in this method. The request router
        // below receives it as its response handler.
        responseHandlerProvider = new e_2<>();
        // One account delegate instance is given both to the token source here and to the account
        // source at the account-name step. Token lookup and account-name lookup therefore share
        // it.
        authTokenProvider = AuthTokenFactory.create(tokenSourceProvider = TokenSourceFactory.create(accountDelegateProvider = new e_2(),
                accountStoreProvider_2));
        // ConnectivityMonitorFactory.create stores its result in the field, and the cast keeps a
        // typed local for the connectivity state. The monitor, the request creator, the request
        // sender, the retrier, the response cache, the identity header, the RPC client and the
        // transports share the same threadPoolProvider.
        ConnectivityMonitorFactory connectivityMonitor = (ConnectivityMonitorFactory) (connectivityMonitorProvider = ConnectivityMonitorFactory.create(clockProvider,
                (a_2) networkStateProvider,
                (a_2) this.threadPoolProvider));
        ConnectivityStateFactory connectivityState = (ConnectivityStateFactory) (connectivityStateProvider = ConnectivityStateFactory.create(apiContextProvider,
                (a_2) connectivityMonitor));
        // The connectivity checker is passed to both the request builder and the RPC client.
        connectivityCheckerProvider = d_2.b(ConnectivityCheckerFactory.create((a_2) applicationProvider_2,
                (a_2) connectivityState,
                (a_2) networkStateProvider, clientConfigProvider_2));
        a_2 deviceInfoSource = deviceInfoSourceProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(DeviceInfoSourceFactory.INSTANCE);
        a_2 deviceInfo = deviceInfoProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(DeviceInfoFactory.create((a_2) applicationProvider_2,
                deviceInfoSource));
        // No request signer is supplied. The request builder also receives the shared absent
        // provider as its last argument.
        requestSignerProvider = absent;
        requestBuilderProvider = RequestBuilderFactory.create((a_2) applicationProvider_2,
                apiContextProvider, (a_2) connectivityCheckerProvider, deviceInfo, absent);
        requestCacheProvider = d_2.b(RequestCacheFactory.create((a_2) applicationProvider_2));
        accountNameProvider = AccountNameFactory.create(accountSourceProvider = AccountSourceFactory.create(accountDelegateProvider,
                accountStoreProvider_2));
        // One request manager instance is passed to the request creator here and, through
        // requestManagerProvider, to the request sender. Both work against the same manager.
        e_2 requestManager = (e_2) (requestManagerProvider = new e_2<>());
        requestCreatorProvider = d_2.b(RequestCreatorFactory.create((a_2) applicationProvider_2,
                apiContextProvider, authTokenProvider, (a_2) this.threadPoolProvider,
                (a_2) requestBuilderProvider, requestCacheProvider, accountNameProvider, requestManager));
        // The response cache created here is also passed to the RPC client further down, so cached
        // reads and RPC calls use one cache.
        CachedResponseReaderFactory cachedResponseReader = (CachedResponseReaderFactory) (cachedResponseReaderProvider = CachedResponseReaderFactory.create(responseCacheProvider = d_2.b(ResponseCacheFactory.create((a_2) this.threadPoolProvider))));
        requestSenderProvider = d_2.b(RequestSenderFactory.create(requestCreatorProvider,
                (a_2) applicationProvider_2, networkStateProvider, clockProvider,
                (a_2) this.threadPoolProvider, persistentStoreProvider, requestManagerProvider, eventBusProvider_2, cachedResponseReader));
        // The retrier takes the same auth token and request builder providers as the creator, and
        // is passed only into the request router.
        RequestRetrierFactory requestRetrier = (RequestRetrierFactory) (requestRetrierProvider = RequestRetrierFactory.create((a_2) applicationProvider_2,
                clockProvider, authTokenProvider, (a_2) requestBuilderProvider,
                (a_2) this.threadPoolProvider,
                (a_2) networkStateProvider));
        // The RPC, stream and batch dispatchers all receive this one router adapter and the same
        // retryPolicyProvider_2.
        RequestRouterAdapterFactory requestRouterAdapter = (RequestRouterAdapterFactory) (requestRouterAdapterProvider = RequestRouterAdapterFactory.create(requestRouterProvider = d_2.b(RequestRouterFactory.create(apiContextProvider,
                requestQueueProvider, responseHandlerProvider, requestSenderProvider, eventBusProvider_2, requestRetrier))));
        this.rpcDispatcherProvider = d_2.b(RpcDispatcherFactory.create(rpcChannelProvider_3,
                (a_2) requestExecutorProvider,
                (a_2) requestEncoderProvider, apiContextProvider, requestRouterAdapter, retryPolicyProvider_2,
                (a_2) backgroundExecutorProvider));
        this.rpcEnvironmentProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(RpcEnvironmentFactory.create(applicationProvider_2,
                deviceInfoProvider));
        deviceIdProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(DeviceIdFactory.INSTANCE);
        // clientName reaches the graph only through this provider, which the RPC client receives.
        clientNameProvider = f.a(clientName);
        // Client parameters, request priority and upload parameters are all built from the same
        // parametersProvider.
        clientParametersProvider = ClientParametersFactory.create(parametersProvider);
        headerDefaultsProvider = d_2.b(HeaderDefaultsFactory.INSTANCE);
        identityHeaderProvider = d_2.b(IdentityHeaderFactory.create((a_2) installationIdentityProvider,
                this.threadPoolProvider));
        TracerAdapterFactory tracerAdapter = (TracerAdapterFactory) (tracerAdapterProvider = TracerAdapterFactory.create(optionalTracerProvider));
        this.rpcClientProvider = d_2.b(RpcClientFactory.create(applicationProvider_2,
                apiContextProvider, (a_2) connectivityCheckerProvider, deviceInfoProvider, deviceIdProvider, environmentInfoProvider, clientNameProvider, clientParametersProvider, headerDefaultsProvider,
                (a_2) identityHeaderProvider, clientSettingsProvider_2, tracerAdapter, userAgentProvider, responseCacheProvider,
                (a_2) this.threadPoolProvider));
        // The stats provider is shared by the unary transport (through this local) and the stream
        // transport (through rpcStatsProvider).
        a_2 rpcStats = rpcStatsProvider = d_2.b(RpcStatsFactory.create(applicationProvider_2,
                deviceInfoProvider));
        rpcInterceptorProvider = absent;
        a_2<RequestDispatcher> rpcDispatcher = this.rpcDispatcherProvider;
        a_2<RpcEnvironment> rpcEnvironment = this.rpcEnvironmentProvider;
        a_2<CronetEngine> cronetEngine = this.cronetEngineProvider_2;
        a_2<RpcClient> rpcClient = this.rpcClientProvider;
        a_2<RpcContext> rpcContext = this.rpcContextProvider;
        a_2<Clock> clock = clockProvider;
        a_2<ThreadPool> threadPool = this.threadPoolProvider;
        // threadPool fills two separate parameters of UnaryTransportFactory. The stream transport
        // below does the same with its own thread pool local.
        unaryTransportProvider = UnaryTransportFactory.create(rpcDispatcher, rpcEnvironment, cronetEngine, rpcClient,
                (a_2) rpcContext, clock,
                (a_2) threadPool,
                (a_2) threadPool, clientConfigProvider_2,
                (a_2) networkExecutorProvider, rpcStats, absent);
        // The stream dispatcher receives the priority through this local, and the stream transport
        // through requestPriorityProvider. Both name the same object.
        RequestPriorityFactory requestPriority = (RequestPriorityFactory) (requestPriorityProvider = RequestPriorityFactory.create(parametersProvider));
        a_2 streamDispatcher = streamDispatcherProvider = d_2.b(StreamDispatcherFactory.create(StreamDefaultsFactory.INSTANCE,
                (a_2) requestExecutorProvider,
                (a_2) requestEncoderProvider, apiContextProvider, requestRouterAdapterProvider, requestPriority, retryPolicyProvider_2,
                (a_2) backgroundExecutorProvider));
        a_2<CronetEngine> streamCronetEngine = this.cronetEngineProvider_2;
        a_2<RpcContext> streamRpcContext = this.rpcContextProvider;
        a_2<Clock> streamClock = clockProvider;
        a_2<ThreadPool> streamThreadPool = this.threadPoolProvider;
        streamTransportProvider = StreamTransportFactory.create(streamDispatcher, streamCronetEngine,
                (a_2) streamRpcContext, streamClock,
                (a_2) streamThreadPool,
                (a_2) streamThreadPool,
                (a_2) networkExecutorProvider, requestPriorityProvider, rpcStatsProvider, userAgentProvider, rpcInterceptorProvider);
        // The batch policy and the batch sizer are built from separate defaults providers.
        batchPolicyProvider = BatchPolicyFactory.create((a_2) BatchPolicyDefaultsFactory.INSTANCE);
        BatchSizerFactory batchSizer = (BatchSizerFactory) (batchSizerProvider = BatchSizerFactory.create(BatchSizerDefaultsFactory.INSTANCE));
        a_2 batchDispatcher = batchDispatcherProvider = d_2.b(BatchDispatcherFactory.create((a_2) requestExecutorProvider,
                BatchChannelFactory.INSTANCE,
                (a_2) requestEncoderProvider, apiContextProvider, batchSizer, requestRouterAdapterProvider, retryPolicyProvider_2,
                (a_2) backgroundExecutorProvider));
        batchTransportProvider = BatchTransportFactory.create(batchPolicyProvider, batchDispatcher, clientConfigProvider_2,
                (a_2) this.threadPoolProvider);
        // The fallback transport is built only on OfflineResponderFactory. It takes no Cronet
        // engine or executor.
        fallbackTransportProvider = d_2.b(FallbackTransportFactory.create(OfflineResponderFactory.INSTANCE));
        uploadPathProvider = UploadPathFactory.create((a_2) applicationProvider_2);
        UploadParametersFactory uploadParameters = (UploadParametersFactory) (uploadParametersProvider = UploadParametersFactory.create(parametersProvider));
        uploadTransportProvider = UploadTransportFactory.create(this.cronetEngineProvider_2, clockProvider,
                (a_2) networkExecutorProvider, uploadPathProvider, uploadParameters,
                (a_2) applicationProvider_2);
        downloadTransportProvider = DownloadTransportFactory.create(this.cronetEngineProvider_2,
                (a_2) networkExecutorProvider);
        // Resumable uploads get the Cronet engine, the clock and the network executor, but no
        // upload path or upload parameters.
        ResumableUploadTransportFactory resumableUploadTransport = (ResumableUploadTransportFactory) (resumableUploadTransportProvider = ResumableUploadTransportFactory.create(this.cronetEngineProvider_2,
                clockProvider, (a_2) networkExecutorProvider));
        // The registry collects the unary, stream, batch, fallback, upload, download and resumable
        // upload transports, with unary and stream channel factories between them.
        transportRegistryProvider = d_2.b(TransportRegistryFactory.create(unaryTransportProvider,
                UnaryChannelFactory.INSTANCE,
                StreamChannelFactory.INSTANCE, streamTransportProvider,
                (a_2) batchTransportProvider, fallbackTransportProvider, uploadTransportProvider, downloadTransportProvider, resumableUploadTransport));
        // The prefetch transport is built after the registry and is not part of it. It reuses the
        // RPC dispatcher and the stream dispatcher built above.
        prefetchTransportProvider = d_2.b(PrefetchTransportFactory.create(this.rpcDispatcherProvider,
                PrefetchChannelFactory.INSTANCE, streamDispatcherProvider));
    }

    // Holds the environment's providers, the getters that return what they provide, and the
    // private helpers that build components from them.
  /**
   * Public provider fields are not final, so any code holding this component can read or replace
   * them. Private ones are reachable only through the getters and helpers below.
   */
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.ut.StatusHolder> applicationProvider_3;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cache2.ResourceCache> fetchProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.maneuvercard.ManeuverCardFormatter> routeSessionProvider_2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs> threadSpecsProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.requests.RequestHolder> requestHolderProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.directions.DirectionsFeature> clientProvider_2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.listeners.ListenerHolder> listenerRegistryProvider_3;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> executorProvider_4;
  private ConfigTask<SettingsMessage> settingsTask;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.cronetengine.CronetEngineHolder> storageProvider_3;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<Application> applicationProvider2_3;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.config.ConfigSource> configProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.experiments.ExperimentManager> experimentManagerProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.experiments.ExperimentState> settingsProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<Boolean>> optionalBooleanProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<Object>> optionalObjectProvider_2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.time.Clock>> optionalClockProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.time.Clock> clockSourceProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<Random> randomProvider;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> executorProvider2_3;
  public com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.flags6.ClientSettings> preferencesProvider_2;
  /**
   * Raw-typed. It is used only through the LazyProviders.of wrapper in the stub and builder
   * helpers.
   */
  private com.google.android.libraries.navigation.internal.providers2.Provider2 appStateProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.geo.mapcore.renderer.Renderer> rendererProvider_2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider1;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider3;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider4;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.tasks.Task> taskProvider5;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> secondaryExecutorProvider_2;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.rendering.IconSpec> iconSpecProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.imagecache.ImageCache> imageCacheProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.loading.DirectionsFetcherImpl> directionsFetcherProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.factories.FactoryListener> factoryListenerProvider;
  private com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.protostore.ProtoStore<LogConfig>> logConfigProvider_2;

  /**
   * Passes the component to injectDependencies. This method stores nothing itself.
   */
  @Override
  public final void addListener(ServiceComponent component) {
    injectDependencies(component);
  }

  /**
   * Each holder gets its own NavState from provideNavState.
   */
  private final com.google.android.libraries.navigation.internal.binder.BinderHolder createBinderHolder() {
    return com.google.android.libraries.navigation.internal.binder.BinderFactory.create(provideNavState(), preferencesProvider_2.get());
  }

  private final com.google.android.libraries.navigation.internal.appcontext.ContextHolder createContextHolder() {
    return new com.google.android.libraries.navigation.internal.appcontext.ContextHolder(appContext);
  }

  /**
   * The holder gets the provider, not a resolved cache, so it can resolve the cache when it needs
   * it.
   */
  private final com.google.android.libraries.navigation.internal.imagecache.ImageCacheHolder createImageCacheHolder() {
    return new com.google.android.libraries.navigation.internal.imagecache.ImageCacheHolder(imageCacheProvider);
  }

  /**
   * The directions fetcher is passed as a provider, so LocationSourceModule decides when to
   * resolve it. The executor and preferences are resolved before the call.
   */
  private final com.google.android.libraries.navigation.internal.routing9.LocationSource2 createLocationSource() {
    return LocationSourceModule.provide(appContext, executorProvider2_3.get(), directionsFetcherProvider, preferencesProvider_2.get());
  }

  /**
   * The log config store and the preferences are resolved when this is called, so each holder sees
   * the values current at that moment.
   */
  private final com.google.android.libraries.navigation.internal.schedulingimpl.SchedulerHolderImpl createScheduler() {
    return com.google.android.libraries.navigation.internal.schedulingimpl.SchedulerFactory.create(logConfigProvider_2.get(), preferencesProvider_2.get());
  }

  /**
   * appStateProvider is raw-typed and goes in wrapped by LazyProviders.of, so its value is not
   * resolved here. A new stub is built on each call.
   */
  private final Object createHttpStub() {
    return com.google.android.libraries.navigation.internal.iz.HttpStubFactory.create(
        com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(appStateProvider), threadSpecsProvider.get());
  }

  /**
   * Takes the same two inputs as createHttpStub.
   */
  private final Object createRpcBuilder() {
    return com.google.android.libraries.navigation.internal.clientparams.ThirdRpcBuilderFactory.create(
        com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(appStateProvider), threadSpecsProvider.get());
  }

  /**
   * A map with one entry, keyed by a fully qualified class name written as a string. A lookup
   * under any other name finds no entry, so this string must change whenever that receiver class
   * is renamed or moved.
   */
  private final Map<String, com.google.android.libraries.navigation.internal.providers2.Provider2<com.google.android.libraries.navigation.internal.injection.InjectorFactory<?>>> createReceiverMap() {
    return CategoryMap.create("com.google.android.libraries.geo.navcore.service.logging.ActivityRecognitionForLoggingBroadcastReceiver", factoryListenerProvider);
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.renderer.Renderer getRenderer() {
    return rendererProvider_2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask1() {
    return taskProvider1.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask3() {
    return taskProvider3.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask5() {
    return taskProvider5.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask() {
    return taskProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask4() {
    return taskProvider4.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tasks.Task getTask2() {
    return taskProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.rendering.IconSpec> getOptionalIconSpec() {
    // The provider's value is cast to IconSpec and then wrapped.
    return com.google.android.libraries.navigation.internal.base.Optional.of((com.google.android.libraries.navigation.internal.rendering.IconSpec) iconSpecProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getExecutor() {
    return executorProvider2_3.get();
  }

  /**
   * Creates a new component and wraps it on every call. Unlike the other executor getters, it
   * reads nothing from this component's providers.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getLabelingExecutor() {
    return com.google.android.libraries.navigation.internal.executors.LabelingThreadFactory.labelingThread(com.google.android.libraries.navigation.internal.provider.ProviderFactory.createComponent());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getSecondaryExecutor() {
    return secondaryExecutorProvider_2.get();
  }

  /**
   * Backed by the same provider as getBackgroundExecutor, typed here as ScheduledExecutor and
   * there as Executor. Changing that provider changes both getters.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.executors.ScheduledExecutor getTertiaryExecutor() {
    return backgroundExecutorProvider.get();
  }

  /**
   * Like the other navstateparts readers, this reads from a NavState built for this call alone.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.messages3.FlagMessage getFlagMessage() {
    return com.google.android.libraries.navigation.internal.navstateparts.FlagMessageReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions getNavigationDisplayOptions() {
    return com.google.android.libraries.navigation.internal.navstateparts.DisplayOptionsReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages3.TripFlags getTripFlags() {
    return com.google.android.libraries.navigation.internal.navstateparts.TripFlagsReader.read(provideNavState());
  }

  @Override
  public final CacheSettings getCacheSettings() {
    return com.google.android.libraries.navigation.internal.navstateparts.CacheSettingsReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages6.CountWithFlag getCountWithFlag() {
    return com.google.android.libraries.navigation.internal.navstateparts.CountWithFlagReader.read(provideNavState());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.messages6.TimingSettings getTimingSettings() {
    return com.google.android.libraries.navigation.internal.navstateparts.TimingSettingsReader.read(provideNavState());
  }

  @Override
  public final SizeMessage getSizeMessage() {
    return com.google.android.libraries.navigation.internal.navstateparts.SizeMessageReader.read(provideNavState());
  }

  @Override
  public final TileStats getTileStats() {
    return com.google.android.libraries.navigation.internal.navstateparts.TileStatsReader.read(provideNavState());
  }

  @Override
  public final TileCacheConfig getTileCacheConfig() {
    return com.google.android.libraries.navigation.internal.navstateparts.TileCacheConfigReader.read(provideNavState());
  }

  @Override
  public final Runnable getRunnable() {
    // analyticsProvider also feeds provideNavState, so this getter and the NavState readers share
    // that input.
    return com.google.android.libraries.navigation.internal.ai.RunnableProvider.create(analyticsProvider.get());
  }

  @Override
  public final Map<MapType2, com.google.android.libraries.navigation.internal.lazy.DataProvider<com.google.android.libraries.navigation.internal.markers.MarkerSource>> getMarkerProviders() {
    return markerProvidersProvider.get();
  }

  @Override
  public final Executor getGmmPickerExecutor() {
    // The thread specs are resolved and handed to the factory on every call.
    return com.google.android.libraries.navigation.internal.executors.GmmPickerExecutorFactory.gmmPicker(threadSpecsProvider.get());
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.ModelClock getClock() {
    return latLngProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routing6.RouteSession getRouteSession() {
    return routeSessionProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.session.NavigationSession getNavigationSession() {
    return navigationSessionProvider.get();
  }

  /**
   * Each call builds a new planner, with a new location source from createLocationSource and a new
   * route updater. Only the provider values are shared between planners.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.routing6.RoutePlanner getRoutePlanner() {
    return RoutePlannerModule.provide(routePlannerInputProvider.get(), createLocationSource(), clientProvider2.get(), executorProvider2_3.get(), createRouteUpdater());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.listeners.ListenerRegistry getListenerRegistry() {
    return listenerRegistryProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.listeners.ListenerDispatcher getListenerDispatcher() {
    return listenerDispatcherProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations getGuidanceOperations() {
    return guidanceOperationsProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.guidance6.LocationManagerHandle getLocationManagerHandle() {
    return locationManagerHandleProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.guidance6.ClockSource getClockSource() {
    return guidanceClockSourceProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tb.StreamSupplier getStreamSupplier() {
    // Nothing from this component is passed in.
    return StreamSupplierModule.provide();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tb.ItemSupplier getItemSupplier() {
    return ItemSupplierModule.provide();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tk.NotificationController getNotificationController() {
    return notificationControllerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routeregistry.RouteRegistry getRouteRegistry() {
    return routeRegistryProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.voice2.TrafficSource getTrafficSource() {
    return trafficSourceProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.settings.SettingsHolder getSettingsHolder() {
    return settingsHolderProvider.get();
  }

  /**
   * Returns the shared instance from FactoryHolder. getSchedulerHolder, by contrast, builds a new
   * holder on each call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.scheduling.Scheduler getScheduler() {
    return com.google.android.libraries.navigation.internal.schedulingimpl.FactoryHolder.instance();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.scheduling.SchedulerHolder getSchedulerHolder() {
    return createScheduler();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.callback.Listener getListener() {
    // Returns the shared instance held by ListenerFactory.
    return com.google.android.libraries.navigation.internal.schedulingimpl.ListenerFactory.instance();
  }

  /**
   * A new provider object on each call. handlerProvider2 is wrapped lazily here, and it is the
   * same provider getMapView2 resolves directly.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider getHeaderIconProvider() {
    return new com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider(appContext,
        com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(handlerProvider2));
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.appservices.AppService> getAppService() {
    return renviniaProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.routestyle.RouteStyle> getRouteStyles() {
    // Returns the shared RouteStyles instance. No provider of this component is involved.
    return com.google.android.libraries.navigation.internal.routestyles.RouteStyles.instance();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.usage2.UsageRpc getUsageRpc() {
    return usageRpcProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.lazy.DataProvider<com.google.android.libraries.navigation.internal.voice2.SpeechController> getSpeechControllerProvider() {
    // Returns a lazy wrapper around telemetryProvider, not a resolved controller.
    return com.google.android.libraries.navigation.internal.lazyimpl.LazyProviders.of(telemetryProvider);
  }

  /**
   * Same provider as getTertiaryExecutor.
   */
  @Override
  public final Executor getBackgroundExecutor() {
    return backgroundExecutorProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.service.ServiceHandle getServiceHandle() {
    return ApplicationServiceProvider.provideService(appContext);
  }

  /**
   * This getter and the other ai factory getters below pass the current value of accountProvider2
   * on every call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.tiles.DefaultTileSelectorFactory getTileSelectorFactory() {
    return com.google.android.libraries.navigation.internal.ai.TrafficProvider.provideTraffic(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.mapdata.MapDataSource getMapDataProvider() {
    return com.google.android.libraries.navigation.internal.ai.MapDataProvider.provideMapData(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.spatial.SpatialIndex getSpatialIndex() {
    return com.google.android.libraries.navigation.internal.ai.ServiceProvider.create(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.spatial.Index getIndex() {
    return com.google.android.libraries.navigation.internal.ai.GeometryProvider.provideGeometry(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.telemetry.Telemetry getTelemetry() {
    return com.google.android.libraries.navigation.internal.ai.RouteProvider.create(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.labels.LabelCache getLabelCache() {
    return com.google.android.libraries.navigation.internal.ai.LabelProvider.provideLabels(accountProvider2.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.iconspec.MapView2 getMapView2() {
    return handlerProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.executor.SerialExecutor getSerialExecutor() {
    // The current value of executorProvider2_3 goes to the wrapper factory on every call.
    return com.google.android.libraries.navigation.internal.executor.ExecutorWrapperFactory.create(executorProvider2_3.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Supplier<Boolean> getFlagSupplier() {
    return com.google.android.libraries.navigation.internal.ai.FlagProvider.provideFlags(accountProvider2.get());
  }

  /**
   * A new holder on each call. Its four inputs are resolved at call time, and the location source,
   * route store and background executor are the same providers used by other getters here.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.navstatemodel.NavigationState.Holder getNavigationStateHolder() {
    return new com.google.android.libraries.navigation.internal.navstatemodel.NavigationState.Holder(locationSourceProvider.get(), routeStoreProvider.get(), preferencesProvider_2.get(), backgroundExecutorProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.car.CarSession getCarSession() {
    return carSessionProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.cj.FeatureFlags getFeatureFlags() {
    return featureFlagsProvider.get();
  }

  /**
   * The raw cast lets the compiler accept headerImageSourceProvider as this argument. Its element
   * type is not checked at compile time.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.directions3.HeaderImageCache getHeaderImageCache() {
    return new com.google.android.libraries.navigation.internal.directions3.HeaderImageCache(applicationProvider2_3,
        (com.google.android.libraries.navigation.internal.providers2.Provider2) headerImageSourceProvider);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routes.RenderableFactory getRenderableFactory() {
    // A new, separate factory on every call.
    return new com.google.android.libraries.navigation.internal.routes.RenderableFactoryImpl();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.timing.TimeClock getTimeClock() {
    return timeClockProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.fo.DaylightManager getDaylightManager() {
    return daylightManagerProvider.get();
  }

  /**
   * The WallClock is a new ContextHolder wrapping the application on each call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.clock.WallClock getWallClock() {
    return createContextHolder();
  }

  /**
   * Builds a new NavState on every call from the current values of navStateInputProvider and
   * analyticsProvider. Every reader getter below calls this, so two reader calls made one after
   * the other read two separate NavState objects, not one shared snapshot.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.navstate2.NavState provideNavState() {
    return com.google.android.libraries.navigation.internal.clientconfig.ExperimentConfigSupplier.create(navStateInputProvider.get(), analyticsProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.incidentrequest.Location2 getLocation2() {
    return location2Provider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.incidentrequest.IncidentRpcService getIncidentRpcService() {
    return incidentRpcServiceProvider.get();
  }

  /**
   * Only the executor is resolved here. Every other input goes in as a provider, and the factory
   * resolves it. The raw cast on locationSourceProvider skips the compile-time check of its
   * element type.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.startup2.PlatformInitializer getPlatformInitializer() {
    return com.google.android.libraries.navigation.internal.platform.PlatformInitializerFactory.create(appContext, executorProvider2_3.get(), initializerInputProvider, navStateInputProvider, analyticsProvider, initializerStateProvider, initializerListenerProvider, clientProvider_2, handlerProvider2,
        (com.google.android.libraries.navigation.internal.providers2.Provider2) locationSourceProvider, initializerOptionsProvider);
  }

  /**
   * Comes from routeStoreProvider, the same provider whose value goes to NavigationState.Holder.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.route.ViewBinderProvider getViewBinderProvider() {
    return routeStoreProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.bindings.ViewProvider getViewProvider() {
    // A new view provider on every call.
    return new com.google.android.libraries.navigation.internal.bindings.ViewProvider();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.markers.MarkerSet getMarkerSet() {
    return markerSetProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.lifecycle2.StartStopListener getStartStopListener() {
    return startStopListenerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.restrictions.PlateRestriction getPlateRestriction() {
    return plateRestrictionProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.protostore.ProtoStore<com.google.android.libraries.navigation.internal.messages6.RecordEntry> getRecordProvider() {
    return recordStoreProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.routes2.RouteTracker getRouteTracker() {
    return routeTrackerProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.clientparams.TextSynthesisApi getTextSynthesisApi() {
    return textSynthesisApiProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher getRequestDispatcher() {
    return requestDispatcherProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.screens.ScreenHolder getScreenHolder() {
    return screenHolderProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.navsession.ToggleControl getToggleControl() {
    return toggleControlProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter getSpeedometerPresenter() {
    return speedometerPresenterProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.requestlog.RequestManager2 getRequestManager() {
    return requestManagerProvider_2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.xb.EventSink getEventSink() {
    return eventSinkProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.platefilter.PlateRestrictionFilter createPlateRestriction() {
    // A new filter on every call. getPlateRestriction returns the provider's value instead.
    return new com.google.android.libraries.navigation.internal.platefilter.PlateRestrictionFilter();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.projectproperties.ProjectPropertiesSource getProjectProperties() {
    return projectPropertiesProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.store.StoreHandle getStoreHandle() {
    return storeHandleProvider.get();
  }

  /**
   * Built from the daylight manager on each call. getDaylightManager returns the manager itself.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.daylightstate.DaylightState getDaylightState() {
    return DaylightStateModule.provide(daylightManagerProvider.get());
  }

  /**
   * Always present. It wraps a new RouteRendererFactory on each call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.turns.TurnFilter> getTurnFilter() {
    return com.google.android.libraries.navigation.internal.base.Optional.of(new com.google.android.libraries.navigation.internal.routedisplay2.RouteRendererFactory());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.mapconfig.Config> getConfigOptional() {
    return configOptionalProvider.get();
  }

  /**
   * A new loader on each call, around the image cache resolved now. ImageCacheHolder, by contrast,
   * receives the provider itself.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.imagecache.PictureLoader getPictureLoader() {
    return new com.google.android.libraries.navigation.internal.imagecache.PictureLoader(imageCacheProvider.get());
  }

  @Override
  public final com.google.android.libraries.navigation.internal.time.DistanceFormatter getDistanceFormatter() {
    return distanceFormatterProvider.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.services.Condition2 getCondition() {
    return conditionProvider.get();
  }

  @Override
  public final Context getContext() {
    return appContext;
  }

  @Override
  public final Resources getResources() {
    // Derived from appContext on each call. Nothing is cached here.
    return com.google.android.libraries.navigation.internal.resources.ResourcesHolder.from(appContext);
  }

  /**
   * Uses clientProvider_2, which is separate from clientProvider2. It is also passed unresolved to
   * the platform initializer.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.directions.DirectionsFeature getDirectionsFeature() {
    return clientProvider_2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hh.MemoryManager getMemoryManager() {
    return memoryManagerProvider.get();
  }

  /**
   * clientProvider2 yields the event bus. The same provider supplies an argument to every route
   * planner.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.events.EventBus2 getEventBus2() {
    return clientProvider2.get();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.configholder.ConfigHolder getConfigHolder() {
    return configHolderProvider.get();
  }

  /**
   * Comes from locationSourceProvider, the same provider that feeds getNavigationStateHolder and
   * is handed to the platform initializer.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.navstate2.Receiver getReceiver() {
    return locationSourceProvider.get();
  }

  @Override
  public final AudioController getAudioController() {
    return com.google.android.libraries.navigation.internal.navstateparts.AudioControllerReader.read(provideNavState());
  }

  /**
   * Each call builds a new HTTP stub and derives the request spec from it.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.network.RpcRequestSpec<com.google.android.libraries.navigation.internal.rpcmessages.RequestType, com.google.android.libraries.navigation.internal.rpcmessages.ResponseType> getRpcRequestSpec() {
    return com.google.android.libraries.navigation.internal.iz.HttpRequestFactoryProvider.stubOf(createHttpStub());
  }

    /* Environment component whose accessors hand out instances from their providers. */
  /**
   * None of these providers is assigned here; each must be set before its accessor runs, or get()
   * on a null field throws NullPointerException.
   */
  private Provider<HostService> hostServiceProvider_2;

  private Provider<Policy> policyProvider_2;

  /**
   * bufferPool() reads only bufferPoolProvider, never this one, so the two pools are not
   * interchangeable.
   */
  private Provider<BufferPool> auxiliaryBufferPoolProvider;

  public Provider<BufferPool> bufferPoolProvider;

  public Provider<com.google.android.libraries.navigation.internal.events.EventBus> eventBusProvider_3;

  public Provider<ViewRegistry> viewRegistryProvider;


  private Provider<WorkQueue> workQueueProvider;

  private Provider<TransportEndpoint> transportEndpointProvider;

  private Provider<OverlayManager> overlayManagerProvider_2;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Provider<FusedLocationProvider> locationProviderProvider;

  public Provider<StartupTask> startupTaskProvider;

  public Provider<TaskManager> taskManagerProvider;

  public Provider<ServiceBinder> serviceBinderProvider;

  public Provider<FeedbackReporter> feedbackReporterProvider;

  public Provider<ServiceConnector> serviceConnectorProvider;

  public Provider<ServiceState> serviceStateProvider;

  public Provider<UsageTracker> usageTrackerProvider;

  public Provider<ToolkitBuilder> toolkitBuilderProvider;

  public Provider<Toolkit> toolkitProvider;


  @Override
  public final Caller<FetchRequest, FetchResponse> fetchCaller() {
    // Builds a fresh caller around transportChannel() on every call, so callers that want one
    // shared caller must keep the result themselves.
    return TransportCallers.create(transportChannel());
  }

  @Override
  public final Endpoint<Sync.Request, Sync.Response> syncEndpoint() {
    // The sync endpoint is whatever the TransportEndpoint provider supplies; changing that
    // provider's binding changes sync traffic too.
    return transportEndpointProvider.get();
  }

  @Override
  public final Painter painter() {
    return null;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.events.EventBus eventBus() {
    return eventBusProvider_3.get();
  }

  @Override
  public final CheckedFactory checkedFactory() {
    // Each call hands out a new CheckedFactory, so no state is shared between callers.
    return new CheckedFactory();
  }

  @Override
  public final HostService hostService() {
    return hostServiceProvider_2.get();
  }

  @Override
  public final ChargingState chargingState() {
    return chargingStateProvider.get();
  }

  @Override
  public final LocationProvider locationProvider() {
    // Callers asking for the LocationProvider interface receive the FusedLocationProvider from
    // this provider.
    return locationProviderProvider.get();
  }

  @Override
  public final AnalyticsTracker analyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public final WorkQueue workQueue() {
    return workQueueProvider.get();
  }

  @Override
  public final RuntimeHost runtimeHost() {
    // Constructs a new RuntimeHost on every call from the application, runtimeOptions() and
    // runtimeState(), so two calls never return the same host.
    return new RuntimeHost(appContext, runtimeOptions(), runtimeState());
  }

  @Override
  public final ViewRegistry viewRegistry() {
    return viewRegistryProvider.get();
  }

  @Override
  public final BufferPool bufferPool() {
    return bufferPoolProvider.get();
  }

  @Override
  public final OverlayManager overlayManager() {
    return overlayManagerProvider_2.get();
  }
}
