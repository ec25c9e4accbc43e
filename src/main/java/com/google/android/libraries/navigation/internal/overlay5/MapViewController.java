/*
 * Ties a route overlay and waypoint labels to the map for one start/stop cycle. onStart registers
 * a night-mode observer and the indoor and layer listeners, and adds a lane-segment subscription
 * when the feature gate is on; it then starts the DirectionsOverlayManager, and onStop undoes all
 * of this. Layer and indoor events, route option changes and lane updates go to that manager. The
 * manager reports each built overlay to a StateUpdater, which writes the renderer, callback,
 * tokens and camera position back into this object's public fields. The lock guards the label
 * controller against the observer and subscription callbacks.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.CameraPosition;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.callout.TimeOrDistance;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.engine.MapEngine;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.executors.DirectExecutor;
import com.google.android.libraries.navigation.internal.cj.FeatureFlags;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateListener;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.tc.ItemSet;
import com.google.android.libraries.navigation.internal.ci.LaneSegment;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleComponent;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.observable.Callback2;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.overlays.MapOverlay;
import com.google.android.libraries.navigation.internal.ah.Token;
import com.google.android.libraries.navigation.internal.preferences.SettingsProvider;
import com.google.android.libraries.navigation.internal.protobuf.ProtoList;
import com.google.android.libraries.navigation.internal.render2.LabelCallback;
import com.google.android.libraries.navigation.internal.render2.LabelResult;
import com.google.android.libraries.navigation.internal.render2.LayerChangeListener;
import com.google.android.libraries.navigation.internal.routedisplay.OverlayCallback;
import com.google.android.libraries.navigation.internal.routedisplay.RouteRenderer;
import com.google.android.libraries.navigation.internal.routeoptions2.RouteOptions;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.styling.RenderProto;
import com.google.android.libraries.navigation.internal.tb.ItemSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.joda.time.Instant;

public class MapViewController implements LifecycleComponent, LayerChangeListener, FeatureStateListener {
    private static final Logger2 LOGGER = Logger2.forPath("com/google/android/libraries/navigation/internal/cr/k");
    public final MapEngine mapEngine;
    public final MapOverlay layerManager;
    /**
     * Guards nightModeController, which the night-mode observer reads on whatever thread fires it,
     * and the lane-segment forwarding in createObserver.
     */
    public final Object lock = new Object();
    /**
     * May be null; every use checks before calling get().
     */
    public final DataProvider<Listener> listeners;
    private final DirectionsOverlayManager frameScheduler;
    /**
     * Holds the tokens currently added to layerManager for the route; resetState removes and
     * clears them, and StateUpdater replaces them after each overlay.
     */
    public final List<Token> pendingItems = new ArrayList<>();
    private final CameraController cameraController;
    public final EventBus2 dataSource;
    private final Resources resources;
    private final SettingsProvider settings;
    private final FeatureFlags featureGate;
    private final ItemSupplier cacheProvider;
    private final Executor executor;
    /**
     * Registered with DirectExecutor, so it runs on the firing thread; while the label controller
     * is null the value is dropped, and a null value fails the checkNotNull.
     */
    private final Callback2<Boolean> nightModeObserver = new Callback2<Boolean>() {
        @Override
        public void onEvent(CallbackEvent<Boolean> event) {
            Logger2.DEFAULT.log("nightModeObservable %s",
                    event == null ? "null" : (Object) event.getValue());
            boolean nightMode = Checks.checkNotNull(event.getValue()).booleanValue();
            synchronized (MapViewController.this.lock) {
                WaypointLabelController labelController = MapViewController.this.nightModeController;
                if (labelController != null) {
                    labelController.setNightMode(nightMode);
                }
            }
        }
    };
    /**
     * Passed to every DirectionsOverlayManager call so that each built overlay is applied back to
     * this controller.
     */
    private final DirectionsOverlayManager.OverlayListener frameListener = new StateUpdater(this);
    /**
     * Non-null only between onStart and onStop; it is read and written under lock.
     */
    public WaypointLabelController nightModeController;
    /**
     * When true, the next overlay that StateUpdater applies moves the camera even if its options
     * do not ask for it; applyPosition clears it.
     */
    public boolean needsRefresh;
    public RouteRenderer overlay;
    public OverlayCallback overlayCallback;
    /**
     * The last camera position chosen by StateUpdater, possibly null; resetState clears it.
     */
    public CameraPosition pendingPosition;
    /**
     * Non-null only while started with the feature gate enabled, so onStop knows whether to
     * unsubscribe.
     */
    private Callback2<ItemSet> subscription;

    public MapViewController(Resources resources, MapEngine mapEngine, MapOverlay layerManager,
            DataProvider<Listener> listeners, DirectionsOverlayManager frameScheduler, EventBus2 dataSource,
            SettingsProvider settings, FeatureFlags featureGate, ItemSupplier cacheProvider,
            CameraController cameraController, Executor executor) {
        this.mapEngine = mapEngine;
        this.layerManager = layerManager;
        // The given listener provider is kept, so listeners are notified on reset.
        this.listeners = listeners;
        this.frameScheduler = frameScheduler;
        this.cameraController = cameraController;
        this.dataSource = dataSource;
        this.resources = resources;
        this.settings = settings;
        this.featureGate = featureGate;
        this.cacheProvider = cacheProvider;
        this.executor = executor;
    }

    /**
     * Each waypoint gets its own StopListener, bound to this controller and the stop.
     */
    private final LabelCallback<LabelResult> createCallback(Stop stop) {
        return new StopListener(this, stop);
    }

    @Override
    public void reset() {
        NavigationFeatureFlags.UI_THREAD.check(true);
        this.resetState(true);
    }

    @Override
    public final void onStart() {
        NavigationFeatureFlags.UI_THREAD.check(true);
        // Observers are registered before the label controller exists; a night-mode event in that
        // gap finds it null and is skipped.
        this.settings.nightModeObservable().addObserver(this.nightModeObserver, DirectExecutor.INSTANCE);
        this.mapEngine.interiorDetector.addListener(this);
        synchronized (this.lock) {
            this.nightModeController = new WaypointLabelController(this.mapEngine.getRenderer(), this.resources);
        }
        this.mapEngine.getRenderer().getLayerEvents().addListener(this);
        if (this.featureGate.isEnabled()) {
            this.subscription = this.createObserver();
            // Lane-segment updates are delivered through the injected executor.
            this.cacheProvider.itemObservable().addObserver(Checks.checkNotNull(this.subscription), this.executor);
        }
        // The scheduler starts only after every listener is in place.
        this.frameScheduler.start();
    }

    @Override
    public final void onStop() {
        NavigationFeatureFlags.UI_THREAD.check(true);
        this.frameScheduler.stop();
        // The null check makes a stop without a matching subscription, such as when the flag
        // was disabled at start, skip removal.
        if (this.subscription != null) {
            this.cacheProvider.itemObservable().removeObserver(Checks.checkNotNull(this.subscription));
            this.subscription = null;
        }
        this.mapEngine.getRenderer().getLayerEvents().removeListener(this);
        synchronized (this.lock) {
            if (this.nightModeController != null) {
                WaypointLabelController localLabelController = this.nightModeController;
                // The label is cleared before the reference is dropped, under the same lock the
                // observer uses.
                localLabelController.clearLabel();
                this.nightModeController = null;
            }
        }
        this.mapEngine.interiorDetector.removeListener(this);
        settings.nightModeObservable().removeObserver(this.nightModeObserver);
    }

    /**
     * Reports the label controller's hideLabel result, or false when not started.
     */
    @Override
    public final boolean isReady() {
        NavigationFeatureFlags.UI_THREAD.check(true);
        synchronized (lock) {
            if (this.nightModeController != null) {
                return this.nightModeController.hideLabel();
            }
            return false;
        }
    }

    /**
     * Asks the scheduler to refresh; any resulting overlay arrives through frameListener.
     */
    void scheduleRefresh() {
        this.frameScheduler.refresh(this.frameListener);
        Instant.now();
    }

    /**
     * With a stored position the camera animates to it now. Otherwise needsRefresh is set, so the
     * next overlay StateUpdater applies moves the camera; for example, right after resetState
     * pendingPosition is null and only the flag is set.
     */
    @Override
    public final void applyPendingPosition() {
        NavigationFeatureFlags.UI_THREAD.check(true);
        CameraPosition position = this.pendingPosition;
        if (position != null) {
            this.applyPosition(position, true);
        } else {
            this.needsRefresh = true;
        }

    }

    /**
     * Does nothing until mapEngine.initialized is done, leaving every field as it was. Otherwise
     * it notifies the listener, resets the scheduler and detaches the renderer, callback and
     * tokens, then nulls the fields, so a later StateUpdater replace call receives null as the old
     * value.
     */
    private final void resetState(boolean clearAll) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        if (!this.mapEngine.initialized.isDone()) {
            return;
        }

        if (this.listeners != null) {
            this.listeners.get().onUpdate();
        }

        this.frameScheduler.reset();
        if (this.overlay != null) {
            this.mapEngine.removeRouteRenderer(this.overlay);
            // Both engine flags that StateUpdater copied from the renderer are cleared along with
            // it.
            this.mapEngine.setPrimaryFlag(false);
            this.mapEngine.setSecondaryFlag(false);
        }

        if (this.overlayCallback != null) {
            this.mapEngine.removeOverlayCallback(this.overlayCallback);
        }

        // Removal must come before clear, since the list is the only record of which tokens were
        // added.
        this.layerManager.removeAll(this.pendingItems);
        this.pendingItems.clear();
        this.layerManager.refresh();
        this.overlay = null;
        this.overlayCallback = null;
        this.pendingPosition = null;
        Instant.now();
    }

    /**
     * Clears needsRefresh so the next overlay does not repeat a pending camera move.
     */
    final void applyPosition(CameraPosition position, boolean animate) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        this.cameraController.moveTo(position, animate);
        this.needsRefresh = false;
    }

    /**
     * Layer, indoor and building events only queue scheduleRefresh on the executor; onHide does
     * nothing.
     */
    @Override
    public final void onShow() {
        this.executor.execute(this::scheduleRefresh);
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onReset() {
        this.executor.execute(this::scheduleRefresh);
    }

    @Override
    public final void onSelected(Building building) {
        this.executor.execute(this::scheduleRefresh);
    }

    @Override
    public final void onChange(RenderProto.RenderMode2 mode, int value) {
        this.executor.execute(this::scheduleRefresh);
    }

    /**
     * Applies to the current renderer and callback when present; before the first overlay or after
     * a reset both are null and nothing changes.
     */
    @Override
    public final void setAlternateMode(AlternatesDisplayMode mode, boolean visible) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        RouteRenderer renderer = this.overlay;
        if (renderer != null) {
            renderer.setAlternatesMode(mode, visible);
        }

        OverlayCallback callback = this.overlayCallback;
        if (callback != null) {
            callback.setAlternatesVisible(visible);
        }

    }

    /**
     * Only the renderer takes the sort mode; without one the call is a no-op.
     */
    @Override
    public final void setSortMode(TimeOrDistance sortMode) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        if (this.overlay != null) {
            this.overlay.setSortMode(sortMode);
        }

    }

    @Override
    public void onRouteOptionsChanged(RouteOptions options) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        // The flag is stored before the update so StateUpdater sees it when the overlay is built;
        // a false value also cancels a move set earlier by applyPendingPosition.
        this.needsRefresh = options.isCameraUpdateRequested();
        this.frameScheduler.update(options, this.frameListener);
        Instant.now();
    }

    @Override
    public final void showWaypoint(Stop stop) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        // The callback is built outside the lock, and the label is shown only while started.
        LabelCallback<LabelResult> callback = this.createCallback(stop);
        synchronized (this.lock) {
            if (this.nightModeController != null) {
                this.nightModeController.showLabel(stop, callback, this.settings.labelOptions());
            }
        }
    }

    /**
     * The lambda reads the lane segments from each ItemSet and forwards them under lock; a null
     * event value fails checkNotNull.
     */
    private final Callback2<ItemSet> createObserver() {
        return (event) -> {
            synchronized (this.lock) {
                ProtoList<LaneSegment> laneSegments = Checks.checkNotNull(event.getValue()).laneSegments;
                frameScheduler.updateLaneSegments(laneSegments, frameListener);
            }
        };
    }

    /**
     * Notified on each reset of an initialized engine and after each overlay StateUpdater applies.
     */
    public interface Listener {
        void onUpdate();
    }
}
