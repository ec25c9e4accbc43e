package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.os.Looper;
import com.google.android.libraries.navigation.internal.messages3.ch_2;
import com.google.android.libraries.navigation.internal.messages3.cw_2;
import com.google.android.libraries.navigation.internal.connectivity.aa_2;
import com.google.android.libraries.navigation.internal.speech.ck_2;

/**
 * Holds the providers for this component. The public fields can be assigned from outside this
 * class and must be set before initializeServiceProviders runs, since it reads them by value.
 */
final class EnvironmentComponent2 implements s_2 {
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
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executorProvider2;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> preferencesProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> refreshableProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> runnableProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2 rpcChannelProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ht.b_2> hostServiceProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> mapViewProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> clientProvider2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rq.bi_2> renderQueueProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.mapcore.api.model.bb_2> mapModelProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> rendererProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jy.c_2> storageProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cw_2> navStateCallbackProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kv.c_2> serviceConnectionProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ch_2> navStateChangeProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<aa_2> configUpdaterProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gy.h> policyProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.ao_2> apiSpecProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> placesProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gi.a_2> alertsProvider;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> navStateProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bp_2> navigationTrackerProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> sharedExecutorProvider;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Looper> looperProvider;

    // Wires the tile, location, speech, routing and policy bindings.
    private final void initializeServiceProviders() {
        // Every provider field read in this method is passed by its current value. Any field read
        // here must already be assigned when the method runs, because a factory built here never
        // sees a later assignment. The bindings are ordered by dependency: a provider used as an
        // argument is assigned on an earlier line or inside the same expression.
        renderCoordinatorProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.cr.l_2.a(applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) mainExecutorProvider, rendererProvider));
        // storageProvider is assigned here and read much later by the speech manager, so this step
        // must stay ahead of it.
        storageProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jy.e_2.a(applicationProvider2,
                preferencesProvider));
        // navStateCallbackProvider is assigned inside the argument list. It is therefore set
        // before serviceConnectionProvider, and both derive from the same navStateProvider value.
        serviceConnectionProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.kv.d_2.a(navStateCallbackProvider = com.google.android.libraries.navigation.internal.ib.q_2.a(this.navStateProvider),
                preferencesProvider, connectivityProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2));
        // navStateChangeProvider is likewise assigned inline from navStateProvider, before the
        // config updater that consumes it.
        configUpdaterProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hk.ac_2.a(navStateChangeProvider = com.google.android.libraries.navigation.internal.ic.bf_2.a(this.navStateProvider),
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
                messageFactory, (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2));
        // A single tileDataProvider is built here. The tile fetcher and the offline manager below
        // both receive this instance, so they share one tile data source.
        tileDataProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.f.a(tileIndexProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(tiles.TileIndexFactory.create((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2, clientInfoFactory))));
        // tileCacheConfigProvider is assigned inside this call. It is read again by the offline
        // manager and the alert manager, so all three use the same cache config binding.
        tileStoreProvider = tiles.TileStoreFactory.create(tileCacheConfigProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.s_2.a));
        // rpcChannelProvider is a raw provider. It is shared by the general, location, audio and
        // reporting RPC stubs, so all four use the same channel binding.
        rpcServiceProvider = com.google.android.libraries.navigation.internal.iy.aj_2.a(rpcStubProvider = com.google.android.libraries.navigation.internal.iy.ag_2.a(rpcChannelProvider,
                parametersProvider));
        refreshSchedulerProvider = com.google.android.libraries.navigation.internal.ai.w_2.a(refreshableProvider);
        networkExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ad_2.a(parametersProvider,
                contextProvider2));
        // The cast only succeeds if i_2.b returns an i_2. The field keeps the uncast reference,
        // and the local is what the tile fetcher receives.
        com.google.android.apps.gmm.offline.tilefetcher.i_2 tileFetchConfig = (com.google.android.apps.gmm.offline.tilefetcher.i_2) (tileFetchConfigProvider = com.google.android.apps.gmm.offline.tilefetcher.i_2.b(executorProvider2));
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
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.mapViewProvider, placesProvider, refreshSchedulerProvider, runnableProvider, contextProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) hostServiceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, networkExecutorProvider, executorProvider2, renderQueueProvider, tileFetchScheduler, connectivityProvider)));
        navigationTrackerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(br_2.a);
        sharedExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.v_2.a(parametersProvider,
                contextProvider2));
        delayedExecutorProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.aj_2.a(parametersProvider,
                contextProvider2));
        looperProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ak_2.a);
        locationRpcServiceProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.w_2.a(locationRpcStubProvider = com.google.android.libraries.navigation.internal.iy.u_2.a(rpcChannelProvider,
                parametersProvider)));
        com.google.android.libraries.navigation.internal.ajg.a_2 locationEvents;
        // locationEvents reads sharedExecutorProvider, which is assigned a few lines above.
        // Reordering the two would pass the older field value.
        locationEventProvider = locationEvents = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.en.d_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) sharedExecutorProvider));
        cb_2 navigationDefaults;
        // This depends on offlineControllerProvider, both guidance providers,
        // navigationTrackerProvider, the shared and delayed executors, looperProvider,
        // locationRpcServiceProvider and locationEvents, so it must stay after all of them.
        // navigationDefaults is assigned inside this argument list and read again by the location
        // manager below. That gives both bindings the same ce_2.a value, and Java needs this
        // assignment before that later read will compile.
        locationNavigationProvider = com.google.android.apps.gmm.location.navigation.m_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                contextServiceProvider, this.navStateProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) navigationStatusProvider, offlineControllerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceHandlerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) navigationTrackerProvider, bw_2.a, by_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) policyProvider, contextProvider2, sharedExecutorProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) delayedExecutorProvider, looperProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.mapViewProvider, lifecycleProvider, locationRpcServiceProvider, preferencesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) hostServiceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) (navigationDefaults = ce_2.a), locationEvents);
        // The location settings feed the permission binding below, which in turn feeds the
        // location manager. The three must be built in this order.
        com.google.android.libraries.navigation.internal.ei.o_2 locationSettings = (com.google.android.libraries.navigation.internal.ei.o_2) (locationSettingsProvider = com.google.android.libraries.navigation.internal.ei.o_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                configStoreProvider));
        com.google.android.libraries.navigation.internal.ei.p_2 locationPermissions;
        locationPermissionProvider = locationPermissions = com.google.android.libraries.navigation.internal.ei.p_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                executorProvider2, (com.google.android.libraries.navigation.internal.ajg.a_2) locationSettings,
                (com.google.android.libraries.navigation.internal.ajg.a_2) resourcesProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2);
        // The location manager needs locationNavigationProvider, locationPermissions and
        // navigationDefaults from the steps above. The speech synthesizer, the alert source and
        // the navigator factory all read this field afterwards, so it has to be assigned before
        // them.
        this.locationManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ei.k_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2,
                executorProvider2, loggingExecutorProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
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
        audioRpcServiceProvider = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.bb_2.a(audioRpcStubProvider = com.google.android.libraries.navigation.internal.iy.az_2.a(rpcChannelProvider,
                parametersProvider)));
        // speechStateProvider is assigned here and then read by the synthesizer, player, alerts,
        // navigator factory, route options and route service. All of them must come after this
        // line.
        com.google.android.libraries.navigation.internal.ajg.a_2 speechState = this.speechStateProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(speechStateFactoryProvider = ck_2.a(this.navStateProvider,
                preferencesProvider));
        // The synthesizer reads locationManagerProvider, so it depends on the location manager
        // being built first.
        com.google.android.libraries.navigation.internal.ux.y_2 speechSynthesizer = (com.google.android.libraries.navigation.internal.ux.y_2) (speechSynthesizerProvider = com.google.android.libraries.navigation.internal.ux.y_2.a(applicationProvider2,
                contextProvider2, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.locationManagerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) deviceStateProvider, speechEngineProvider, speechTimerProvider, audioExecutorProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) this.serialExecutorProvider, audioRpcServiceProvider, speechState,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.va.e_2.a,
                com.google.android.libraries.navigation.internal.uz.a_2.a));
        speechPlayerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(speechPlayerFactoryProvider = com.google.android.libraries.navigation.internal.tn.ch_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) speechExecutorProvider,
                this.navStateProvider, preferencesProvider, contextProvider2, (com.google.android.libraries.navigation.internal.ajg.a_2) deviceStateProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechSynthesizer, this.speechStateProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) applicationProvider2));
        // The speech alerts feed the alert controller on the next statement, and that controller
        // then goes to the speech manager.
        com.google.android.libraries.navigation.internal.tn.aj_2 speechAlerts = (com.google.android.libraries.navigation.internal.tn.aj_2) (speechAlertProvider = com.google.android.libraries.navigation.internal.tn.aj_2.a(applicationProvider2,
                preferencesProvider, apiSpecProvider, this.navStateProvider, this.speechStateProvider));
        com.google.android.libraries.navigation.internal.tn.ac_2 speechAlertController;
        speechAlertControllerProvider = speechAlertController = com.google.android.libraries.navigation.internal.tn.ac_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) speechExecutorProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechAlerts, this.navStateProvider, preferencesProvider);
        // These locals copy the current field values only to shorten the call below. A field
        // reassigned after this point is not seen by the speech manager.
        com.google.android.libraries.navigation.internal.ajg.a_2<Application> application = applicationProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.guidance.impl.q_2> guidance = guidanceProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> mainExecutor = mainExecutorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> serialExecutor = this.serialExecutorProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> client = clientProvider2;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> preferences = preferencesProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> navState = this.navStateProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> context;
        // context and rawContext hold the same contextProvider2 value. The speech manager receives
        // it twice, once as the typed provider and once as the raw one.
        com.google.android.libraries.navigation.internal.ajg.a_2 rawContext = context = contextProvider2;
        // The speech manager needs storage, settings, queue, timer, player and alert controller
        // from the steps above, along with both display bindings.
        speechManagerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tn.m_2.a(application,
                (com.google.android.libraries.navigation.internal.ajg.a_2) guidance, mainExecutor, serialExecutor,
                (com.google.android.libraries.navigation.internal.ajg.a_2) client, preferences, navState, context,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechExecutorProvider, storageProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) speechSettingsProvider, speechQueueProvider, speechTimerProvider, speechPlayerProvider, speechAlertController, rawContext,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayStateProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayConfigProvider));
        // The session store is built on taskExecutorProvider rather than executorProvider2. Both
        // are bf_2 providers, so the compiler does not catch a swap between them.
        this.sessionStoreProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.jx.f.a(applicationProvider2,
                this.navStateProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) taskExecutorProvider));
        reportingRpcServiceProvider = com.google.android.libraries.navigation.internal.iy.q_2.a(reportingRpcStubProvider = com.google.android.libraries.navigation.internal.iy.r_2.a(rpcChannelProvider,
                parametersProvider));
        // The reporting config combines clientConfigProvider with parametersProvider. It is passed
        // to the reporting binding on the next statement.
        com.google.android.libraries.navigation.internal.cn.h reportingConfig = (com.google.android.libraries.navigation.internal.cn.h) (reportingConfigProvider = com.google.android.libraries.navigation.internal.cn.h.a(this.clientConfigProvider,
                parametersProvider));
        this.reportingProvider = com.google.android.libraries.navigation.internal.cn.o_2.a(reportingRpcServiceProvider, reportingConfig,
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2);
        // The alert source reads locationManagerProvider, so it has to follow the location
        // manager. The alert manager below then takes this alert source.
        alertSourceProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gf.u_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) this.locationManagerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) hostServiceProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) displayStateProvider));
        // fetchPolicy and fetchPolicyProvider hold the same value. The fetch scheduler receives
        // the local and the fetch retry receives the field, so both share one policy binding.
        com.google.android.libraries.navigation.internal.ajg.a_2 fetchPolicy = fetchPolicyProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.n_2.a);
        fetchSchedulerProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gh.d_2.a(executorProvider2,
                fetchPolicy));
        fetchRetryProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gh.b_2.a(executorProvider2,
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
        navStateObserverProvider = com.google.android.libraries.navigation.internal.ib.p_2.a(this.navStateProvider);
        com.google.android.libraries.navigation.internal.ib.m_2 navStateSnapshot = (com.google.android.libraries.navigation.internal.ib.m_2) (navStateSnapshotProvider = com.google.android.libraries.navigation.internal.ib.m_2.a(this.navStateProvider));
        // The observer and the snapshot both derive from navStateProvider. The monitor built from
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
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executor = executorProvider2;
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
                (com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2, navigatorFactory, preferencesProvider);
        // Route requests reuse guidanceInputProvider, reportingProvider and reportingSinkProvider,
        // so this must stay after all three are assigned.
        routeRequestProvider = com.google.android.libraries.navigation.internal.uc.s_2.a(routeRequestFactoryProvider = com.google.android.libraries.navigation.internal.uc.t_2.a(applicationProvider2,
                contextProvider2, this.clientConfigProvider, this.reportingProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) guidanceInputProvider, this.reportingSinkProvider));
        routeOptionsProvider = com.google.android.libraries.navigation.internal.uc.u_2.a(preferencesProvider, headingProvider, routeDefaults, this.sessionStoreProvider, this.speechStateProvider);
        com.google.android.libraries.navigation.internal.ti.e_2 routeCache = (com.google.android.libraries.navigation.internal.ti.e_2) (routeCacheProvider = com.google.android.libraries.navigation.internal.ti.e_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) executorProvider2));
        // The route service takes the route cache, route options and request provider from the
        // steps just above. It is passed to the navigation session next.
        com.google.android.libraries.navigation.internal.ti.y_2 routeService = (com.google.android.libraries.navigation.internal.ti.y_2) (routeServiceProvider = com.google.android.libraries.navigation.internal.ti.y_2.a(applicationProvider2,
                routeRequestProvider, com.google.android.libraries.navigation.internal.tz.f.a, executorProvider2, routeOptionsProvider, contextProvider2,
                (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, routeCache, this.speechStateProvider));
        // The navigation session ties together metrics, navigator and route service, which makes
        // it the last step of the navigation chain.
        navigationSessionProvider = bn_2.a(metricsProvider, navigatorProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) clientProvider2, executorProvider2, routeService);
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
}
