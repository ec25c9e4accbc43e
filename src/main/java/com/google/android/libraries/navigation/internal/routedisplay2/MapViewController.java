/*
 * Owns the map view and presenter behind a navigation screen and drives them through attach,
 * readiness, foreground and release. attach either adopts a caller-supplied MapPresenter (ownsMap
 * false) or builds one (ownsMap true). It then wires up MarkerManager, a MapLifecycle, a theme
 * observer and a callback on the presenter's readyFuture; when that future completes,
 * ViewRefreshCallback calls attachMapView to insert the view. Deactivation, foreground, background
 * and memory trimming reach the presenter only when it was built here. Checks make many methods
 * throw when called out of order, for example release before attach.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.session.MarkerManager;
import com.google.android.libraries.navigation.internal.ah.MapOverlay;
import com.google.android.libraries.navigation.internal.lifecycle.MapLifecycle;
import com.google.android.libraries.navigation.internal.gps.Clock;
import com.google.android.libraries.navigation.internal.theme.ThemeSource;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.concurrent.GmmFutures;
import com.google.android.libraries.navigation.internal.presenter.MapModel;
import com.google.android.libraries.navigation.internal.presenter.MapPresenter;
import com.google.android.libraries.navigation.internal.layers.LayerState;
import com.google.android.libraries.navigation.internal.mapapi.Scheduler;
import com.google.android.libraries.navigation.internal.render2.FeatureManager2;
import com.google.android.libraries.navigation.internal.render2.Projector;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.labels.LabelStyle;
import com.google.android.libraries.navigation.internal.presenterfactory.MapPresenterFactory;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.gestures.TurnFilterHolder;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;
import com.google.android.libraries.navigation.internal.headerbinding.NavEnvironment;
import com.google.android.libraries.navigation.internal.tasks.OnceCallback;
import com.google.android.libraries.navigation.internal.observable.Callback2;

public final class MapViewController {
    /**
     * Null before attach. release clears it only when a view had been attached. VisibilityListener
     * reads it directly.
     */
    public MapPresenter mapPresenter;
    private final Callback2<Boolean> visibilityListener = new VisibilityListener(this);
    private final Resources resources;
    private MemoryManager viewportController;
    private MapLifecycle mapLifecycle;
    /**
     * True once the view is attached and the controller is interactive. markActive and
     * attachMapView both require it to be false on entry.
     */
    private boolean ready;
    private View mapView;
    /**
     * True only when attach built the presenter. It gates every call that deactivates, backgrounds
     * or trims the presenter, so a caller-supplied presenter is not changed by these calls.
     */
    private boolean ownsMap;
    /**
     * Set by attach, then cancelled and nulled by release. release therefore throws if attach
     * never ran or if release runs twice.
     */
    private OnceCallback<MapModel> mapSubscription;
    /**
     * Enforces strict alternation of onForeground and onBackground through checkState.
     */
    private boolean foregrounded;
    private boolean interactive;
    private ThemeSource themeSource;
    public MapOverlay mapHolder;
    private LayerState layerState;

    public MapViewController(Resources resources) {
        this.resources = resources;
    }

    private View currentView() {
        MapPresenter mapPresenter = this.mapPresenter;
        if (mapPresenter != null) {
            mapPresenter.getModel();
        }
        return this.mapView;
    }

    public final MapModel getMapModel() {
        MapPresenter mapPresenter = this.mapPresenter;
        return mapPresenter == null ? null : mapPresenter.getModel();
    }

    public final Scheduler getViewport() {
        MapPresenter mapPresenter = this.mapPresenter;
        return mapPresenter == null ? null : mapPresenter.scheduler;
    }

    public final MapState getCameraPosition() {
        MapPresenter mapPresenter = this.mapPresenter;
        return mapPresenter == null ? null : mapPresenter.getState();
    }

    public final MapTapDispatcher getRenderer() {
        return Checks.checkNotNull(mapPresenter).tapDispatcher;
    }

    public final void release() {
        if (mapView != null) {
            mapView = null;
            if (ownsMap) {
                Checks.checkNotNull(mapPresenter).markInactive();
                // The memory manager is trimmed to zero and native memory is released only for an
                // owned presenter.
                Checks.checkNotNull(viewportController).trimTo(0.0F);
                NativeHelper.releaseMemory();
            }
            mapPresenter = null;
        }
        Checks.checkNotNull(this.mapSubscription).cancel();
        this.mapSubscription = null;
        if (themeSource != null) {
            themeSource.getObservable().removeObserver(visibilityListener);
        }
        // The lifecycle is destroyed last, after the subscription and the theme observer have been
        // removed.
        Checks.checkNotNull(mapLifecycle).destroy();
    }

    /**
     * Clears flags and deactivates an owned presenter; it may be called repeatedly.
     */
    public final void markInactive() {
        if (ready) {
            ready = false;
        }
        if (ownsMap && mapPresenter != null) {
            mapPresenter.markInactive();
        }

        interactive = false;
    }

    public final void markActive() {
        interactive = true;
        // Throws if already ready, so markActive must follow construction or markInactive before
        // it is called again.
        Checks.checkState(!ready);
        MapPresenter mapPresenter = Checks.checkNotNull(this.mapPresenter);
        if (ownsMap) {
            mapPresenter.getRenderer().markActive();
        }
        // If the presenter is not ready yet, ready stays false here; attachMapView sets it later
        // when the readyFuture callback runs, because interactive is now true.
        if (mapPresenter.readyFuture.isDone()) {
            ready = true;
        }
    }

    public final void onForeground() {
        Checks.checkState(!foregrounded);
        foregrounded = true;
        if (ownsMap) {
            Checks.checkNotNull(mapPresenter).onForeground();
        }
    }

    public final void onBackground() {
        Checks.checkState(foregrounded);
        if (ownsMap) {
            Checks.checkNotNull(mapPresenter).onBackground();
        }
        foregrounded = false;
    }

    public final boolean isViewVisible() {
        View mapView = currentView();
        // 0 is View.VISIBLE. A zero width or height, as before layout, counts as not visible.
        return mapView != null && mapView.getVisibility() == 0 && mapView.getWidth() != 0 && mapView.getHeight() != 0;
    }

    public final void attach(NavEnvironment navContext, ViewGroup overlay, MapPresenter customMapPresenter) {
        MapPresenter presenter = customMapPresenter;
        // Installs the six service providers from navContext globally before any presenter is
        // built.
        ServiceProviders.setMainProvider(navContext.getMainProvider());
        ServiceProviders.setFallbackProvider(navContext.getFallbackProvider());
        ServiceProviders.setQuinaryProvider(navContext.getQuinaryProvider());
        ServiceProviders.setSecondaryProvider(navContext.getSecondaryProvider());
        ServiceProviders.setQuaternaryProvider(navContext.getQuaternaryProvider());
        ServiceProviders.setTertiaryProvider(navContext.getTertiaryProvider());

        // A caller-supplied presenter is used as is and marked not owned. Otherwise the factory
        // builds one with the Clock-backed location supplier.
        if (customMapPresenter != null) {
            this.mapPresenter = customMapPresenter;
            ownsMap = false;
        } else {
            Clock clock = navContext.getClock();
            CurrentLocationSupplier currentLocationSupplierInstance = new CurrentLocationSupplier(clock);
            MapPresenterFactory presenterBuilder = MapPresenterFactory.create(
                    navContext,
                    null,
                    (TurnFilterHolder) navContext.getFilters().get(),
                    currentLocationSupplierInstance,
                    null,
                    null,
                    false
            );
            ownsMap = true;
            presenterBuilder.prepare();
            presenter = presenterBuilder.build();
            this.mapPresenter = presenter;
        }

        // The feature manager, projector, render engine and label style are read from the model
        // once. They are wrapped in suppliers that always return these same instances.
        FeatureManager2 manager2 = presenter.getModel().getFeatureManager();
        Projector projector = presenter.getModel().getProjector();
        RenderEngine renderEngine = presenter.getModel().getRenderEngine();
        LabelStyle labelStyle = presenter.getModel().getLabelStyle();

        viewportController = navContext.getMemoryManager();
        layerState = navContext.getPositionProvider();
        mapHolder = new MarkerManager(
                resources,
                layerState,
                presenter.tapDispatcher,
                new ViewportSupplier(manager2),
                new PositionSupplier(projector),
                new CompassSupplier(renderEngine),
                EmptySupplier.EMPTY,
                new RenderStateSupplier(labelStyle)
        );

        mapLifecycle = new MapLifecycle(navContext.getLifecycle(), presenter);
        mapLifecycle.start();

        ViewRefreshCallback viewRefreshCallback = new ViewRefreshCallback(this, overlay);

        // With DirectExecutor the callback runs without handing off to another executor, on
        // whichever thread completes the readyFuture.
        mapSubscription = GmmFutures.addCallback(presenter.readyFuture, viewRefreshCallback, DirectExecutor.INSTANCE);
        themeSource = navContext.getThemeSource();

        // Theme changes arrive on the callback executor; VisibilityListener then asserts that it
        // is on the UI thread.
        themeSource.getObservable().addObserver(visibilityListener, navContext.getCallbackExecutor());

        // Posts a getMapModel call to the UI executor; its result is discarded.
        Checks.checkNotNull(navContext.getUiExecutor()).execute(this::getMapModel);
    }

    final void attachMapView(ViewGroup viewGroup) {
        MapPresenter presenter = Checks.checkNotNull(mapPresenter);
        View presenterView = presenter.getView();
        mapView = presenterView;

        // A view can have only one parent, so it is detached from any previous parent before being
        // added.
        if (mapView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mapView.getParent();
            parent.removeView(mapView);
        }
        // Index 0 places the map beneath the container's other children.
        viewGroup.addView(mapView, 0);
        // Throws if ready is already true. ready becomes true here only when markActive has
        // already set interactive.
        Checks.checkState(!ready);
        if (interactive) {
            ready = true;
        }
        presenter.attached = true;
        // The presenter is marked attached but left disabled.
        presenter.setEnabled(false);
    }

    private static Point zeroPoint() {
        return new Point(0, 0);
    }


    /**
     * Throws before attach, which sets layerState from navContext.
     */
    public final LayerState getLayerState() {
        return Checks.checkNotNull(layerState);
    }

    public final void resetOffset() {
        // Throws if there is no presenter; otherwise it sets the presenter's offset to (0, 0).
        Checks.checkNotNull(mapPresenter).setOffset(zeroPoint());
    }

}
