/*
 * Creates a child scope over an AppComponentImpl. The scope has its own memoized providers for a
 * pipeline, a MapComponent and four controllers, built from the parent's providers plus a
 * FilterConfig. The memory manager, config holder and cache coordinator getters read the parent's
 * memoized providers, so every scope on one parent gets the same instances of those. All four
 * controllers in a scope are built from one MapComponent provider.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.accessibility.AccessibilityController;
import com.google.android.libraries.navigation.internal.cache.CacheCoordinator;
import com.google.android.libraries.navigation.internal.mapcomponent.Disposable;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.add.RunnableTask;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.InstanceFactory;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.layers.LayerController;
import com.google.android.libraries.navigation.internal.markers.MarkerController;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.painting.PaintController;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;

final class ScopedComponentImpl implements ScopedComponent {
    private Provider2<FilterConfig> filterConfigProvider;
    private Provider2<Disposable> configProvider;
    private Provider2<MapComponent> storeProvider;
    private Provider2<PaintController> repositoryProvider;
    private Provider2<LayerController> controllerProvider;
    private Provider2<MarkerController> coordinatorProvider;
    private Provider2<RunnableTask> factoryProvider;
    private Provider2<AccessibilityController> scheduledExecutorService;
    /**
     * Must be assigned before initialize runs, because initialize reads the parent's providers.
     */
    private final AppComponentImpl parent;

    private ScopedComponentImpl(AppComponentImpl appComponentImpl, FilterConfig filterConfig, String s,
            Integer integer, Boolean b) {
        this.parent = appComponentImpl;
        initialize(filterConfig);
    }

    @Override
    public final AccessibilityController getAccessibilityController() {
        // Built lazily on first call from this scope's MapComponent, then cached for this scope.
        return this.scheduledExecutorService.get();
    }

    @Override
    public final MemoryManager getMemoryManager() {
        // Forwards to the parent's memoized binding, so every scope on one parent returns the same
        // MemoryManager.
        return this.parent.sensorProvider.get();
    }

    @Override
    public final ConfigHolder getConfigHolder() {
        return this.parent.cacheProvider.get();
    }

    @Override
    public final CacheCoordinator getCacheCoordinator() {
        return this.parent.renderConfigProvider.get();
    }

    private final void initialize(FilterConfig filterConfig) {
        // The FilterConfig is wrapped as a constant provider and cast to Factory so it can be
        // passed where a Factory is expected.
        Factory filterConfigFactory = (Factory) (this.filterConfigProvider = InstanceFactory.create(filterConfig));
        AppComponentImpl appComponentImpl = this.parent;
        // The bindings chain from the inside out: PipelineFactory builds the Disposable from three
        // parent providers and the filter config, MapComponentFactory wraps it, and
        // PaintControllerFactory consumes that. storeProvider must be set here before the next
        // four lines read it.
        this.repositoryProvider = Providers.doubleCheck(PaintControllerFactory.create(this.storeProvider = Providers.doubleCheck(MapComponentFactory.create(this.configProvider = Providers.doubleCheck(PipelineFactory.create(appComponentImpl.managerProvider,
                appComponentImpl.editorProvider, appComponentImpl.coreProvider, filterConfigFactory))))));
        // This line and the three below all take the same memoized storeProvider, so the layer,
        // marker, task and accessibility bindings share one MapComponent per scope.
        this.controllerProvider = Providers.doubleCheck(LayerControllerFactory.create(this.storeProvider));
        this.coordinatorProvider = Providers.doubleCheck(MarkerControllerFactory.create(this.storeProvider));
        this.factoryProvider = Providers.doubleCheck(RunnableTaskFactory.create(this.storeProvider));
        this.scheduledExecutorService = Providers.doubleCheck(AccessibilityControllerFactory.create(this.storeProvider));
    }

    ScopedComponentImpl(AppComponentImpl appComponentImpl, FilterConfig filterConfig, String s, Integer integer,
            Boolean b, byte marker) {
        // Delegates to the private constructor, which stores the parent and wires the scope.
        this(appComponentImpl, filterConfig, s, integer, b);
    }

    @Override
    public final PaintController getPaintController() {
        return this.repositoryProvider.get();
    }

    @Override
    public final LayerController getLayerController() {
        return this.controllerProvider.get();
    }

    @Override
    public final MarkerController getMarkerController() {
        return this.coordinatorProvider.get();
    }

    @Override
    public final RunnableTask getRunnableTask() {
        return this.factoryProvider.get();
    }
}
