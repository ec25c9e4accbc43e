package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.geo.navcore.service.base.ServiceBinder;
import com.google.android.libraries.geo.navcore.service.base.ServiceConnector;
import com.google.android.libraries.geo.navcore.service.base.ServiceState;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsTracker;
import com.google.android.libraries.navigation.internal.buffers.BufferPool;
import com.google.android.libraries.navigation.internal.connectivity.ChargingState;
import com.google.android.libraries.navigation.internal.events.EventBus;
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

/** Environment component whose accessors hand out instances from their providers. */
final class EnvironmentComponent2 implements Environment2 {
  /**
   * None of these providers is assigned here; each must be set before its accessor runs, or get()
   * on a null field throws NullPointerException.
   */
  private Provider<HostService> hostServiceProvider;

  private Provider<Policy> policyProvider;

  /**
   * bufferPool() reads only bufferPoolProvider, never this one, so the two pools are not
   * interchangeable.
   */
  private Provider<BufferPool> auxiliaryBufferPoolProvider;

  public Provider<BufferPool> bufferPoolProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<ViewRegistry> viewRegistryProvider;

  private Provider<ChargingState> chargingStateProvider;

  private Provider<WorkQueue> workQueueProvider;

  private Provider<TransportEndpoint> transportEndpointProvider;

  private Provider<OverlayManager> overlayManagerProvider;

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

  /**
   * Application-level context passed to every RuntimeHost built by runtimeHost().
   */
  private final Application appContext;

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
  public final EventBus eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public final CheckedFactory checkedFactory() {
    // Each call hands out a new CheckedFactory, so no state is shared between callers.
    return new CheckedFactory();
  }

  @Override
  public final HostService hostService() {
    return hostServiceProvider.get();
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
    return overlayManagerProvider.get();
  }
}
