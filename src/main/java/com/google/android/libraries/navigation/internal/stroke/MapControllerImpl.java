/*
 * Gives callers one map controller surface that forwards each call to the component that owns it:
 * camera position and map type go to the map state, theme and picking to the renderer, marker
 * picking, camera listeners and layer order to the UI controller, and projections, layer
 * rendering, rendering factory and overlays come back as the objects passed in. Work that needs
 * the map to be ready is queued through runWhenReady until runPendingTasks marks it ready and
 * drains the queue. Both methods lock this object, so the ready flag and the queue change
 * together.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.rendering2.MapRenderer;
import com.google.android.libraries.geo.mapcore.renderer.Theme;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.labelstyle.MapControllerHelper;
import com.google.android.libraries.navigation.internal.mapstate.MapContext;
import com.google.android.libraries.navigation.internal.util.DebugLog;
import com.google.android.libraries.navigation.internal.render2.CameraView;
import com.google.android.libraries.navigation.internal.render2.GestureHandler;
import com.google.android.libraries.navigation.internal.render2.LayerRenderer;
import com.google.android.libraries.navigation.internal.render2.MapController;
import com.google.android.libraries.navigation.internal.render2.MapFeatures;
import com.google.android.libraries.navigation.internal.render2.MapGestureListener;
import com.google.android.libraries.navigation.internal.render2.MarkerPicker;
import com.google.android.libraries.navigation.internal.render2.OverlayManager;
import com.google.android.libraries.navigation.internal.render2.PickType;
import com.google.android.libraries.navigation.internal.render2.Projection;
import com.google.android.libraries.navigation.internal.render2.Projector;
import com.google.android.libraries.navigation.internal.render2.RenderingFactory;

import java.util.ArrayList;
import java.util.List;

final class MapControllerImpl implements MapController {
    /**
     * Written only under this object's lock; declared volatile so threads reading it without the
     * lock see the latest value.
     */
    public volatile boolean ready;
    private MapControllerHelper helper = null;
    /**
     * Guarded by this object's lock; holds tasks submitted before runPendingTasks first ran.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final OverlayManager viewport;

    private final LayerRenderer layerRenderer;
    private final MapRenderer renderer;
    private final com.google.android.libraries.navigation.internal.render2.RenderingFactory settings;
    private final Projector mapStyle;
    private final UiController uiController;

    private final com.google.android.libraries.navigation.internal.render2.Projection camera;
    private final MapContext mapContext;
    private final com.google.android.libraries.navigation.internal.render2.GestureHandler gestures;

    public MapControllerImpl(final MapContext mapContext, final MapRenderer renderer, final UiController uiController,
            final Projection camera, final RenderingFactory settings, final Projector mapStyle,
            final MapFeatures features, final OverlayManager viewport, final LayerRenderer layerRenderer,
            final GestureHandler gestures) {
        this.ready = false;
        this.renderer = renderer;
        this.uiController = uiController;
        this.camera = camera;
        this.settings = settings;
        this.mapStyle = mapStyle;
        this.viewport = viewport;
        this.layerRenderer = layerRenderer;

        this.gestures = gestures;
        this.mapContext = mapContext;
    }

    @Override
    public final Projection getProjection() {
        return this.camera;
    }

    @Override
    public final CameraView getCenter() {
        // Wraps the camera position read from the map state at call time, so each call returns a
        // new view.
        return new CameraViewImpl(this.mapContext.getMapState().getCameraPosition());
    }

    @Override
    public final CameraView getTarget() {
        // Built from the same camera position as getCenter, but with the wrapper's extra flag set
        // to true.
        return new CameraViewImpl(this.mapContext.getMapState().getCameraPosition(), true);
    }

    public final MapControllerHelper getHelper() {
        // Created on the first call and reused after that.
        if (this.helper == null) {
            this.helper = new MapControllerHelper(this);
        }
        return this.helper;
    }

    final void runPendingTasks() {
        ImmutableList list;
        synchronized (this) {
            // Setting ready in the same locked block that empties the queue means a task is either
            // queued here and run below or, once ready is true, run at once by runWhenReady; none
            // is lost or run twice.
            this.ready = true;
            list = ImmutableList.copyOf(this.pendingTasks);
            this.pendingTasks.clear();
        }
        // copyOf always returns a list, so this check never skips the loop.
        if (list != null) {
            // Tasks run outside the lock and in the order they were queued; a task passed to
            // runWhenReady on another thread meanwhile runs at once and may start before these
            // finish.
            for (Object o : list) {
                final Runnable runnable = (Runnable)o;
                runnable.run();
            }
        }
    }

    @Override
    public final void setTheme(final Theme theme) {
        this.renderer.setTheme(theme);
    }

    public final void runWhenReady(final Runnable runnable) {
        boolean ready;
        // Reads the flag and queues under the lock, so this cannot interleave with the draining in
        // runPendingTasks.
        synchronized (this) {
            ready = this.ready;
            if (!this.ready) {
                this.pendingTasks.add(runnable);
            }
        }
        // Runs on the calling thread, outside the lock.
        if (ready) {
            runnable.run();
        }
    }

    @Override
    public final void dispatchClick(final PickType pickType, final IntPoint3 intPoint3) {
        // The renderer's picker is cast to Picker; if none is set, the click is only logged and
        // dropped.
        final Picker picker = (Picker) this.renderer.picker;
        if (picker != null) {
            // Only TAP goes to onTap; every other pick type is treated as a press.
            if (pickType == PickType.TAP) {
                picker.onTap(intPoint3);
            }
            else {
                picker.onPress(intPoint3);
            }
        }
        else {
            DebugLog.error("GoogleMap.pick called with a null picker");
        }
    }

    @Override
    public final void setMapType(final int n) {
        this.mapContext.getMapState().setMapType(n);
    }

    @Override
    public final void setMarkerPicker(final MarkerPicker markerPicker) {
        this.uiController.setMarkerPicker(markerPicker);
    }

    @Override
    public final void addCameraListener(final MapGestureListener cameraListener) {
        this.uiController.addCameraListener(cameraListener);
    }

    @Override
    public final void setLayerOrder(final int[] e) {
        this.uiController.setLayerOrder(e);
    }

    @Override
    public final Projector getProjector() {
        return this.mapStyle;
    }

    @Override
    public final LayerRenderer getRenderer() {
        return this.layerRenderer;
    }

    @Override
    public final RenderingFactory getRenderingFactory() {
        return this.settings;
    }

    @Override
    public final OverlayManager getOverlayManager() {
        return this.viewport;
    }
}
