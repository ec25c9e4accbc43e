/*
 * Keeps an overlay layer in step with the camera through a self-reposting idle task. resume
 * attaches the layer, submits the overlay batch, draws if needed and posts refresh; each refresh
 * run while started is true redraws when the TileSelector reports its stored bounds or scale
 * stale, updates the layer and posts itself again. pause, also reached through onHide, detaches
 * the layer and clears started, which ends the loop at the next run. show, resume, pause, reset
 * and refresh synchronize on this instance.
 */
package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.geo.mapcore.renderer.ThreadChecker;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.spatialindex.PolylineSegment;

public final class OverlayController extends BaseOverlay {
    private final com.google.android.libraries.geo.mapcore.renderer.GlEnvironment renderer;
    private final StatusBarComponent layer;
    private final OverlayRenderable tileLoader;
    private final Runnable updateTask;
    private final com.google.android.libraries.navigation.internal.mapapi.Scheduler frameScheduler;
    private final TileSelector state;
    private final com.google.android.libraries.geo.mapcore.renderer.PlaneKey viewport;
    /**
     * True from resume until pause; refresh returns at once while it is false.
     */
    private boolean started;

    public OverlayController(PolylineSegment[] features, OverlayComponent overlays, com.google.android.libraries.geo.mapcore.renderer.GlEnvironment renderer, com.google.android.libraries.navigation.internal.mapapi.Scheduler frameScheduler, com.google.android.libraries.geo.mapcore.renderer.PlaneKey viewport, boolean showBorders) {
        this.state = new TileSelector();
        // One Runnable is reused for every post to the scheduler.
        this.updateTask = this::refresh;
        this.started = false;
        this.layer = overlays;
        this.renderer = renderer;
        this.frameScheduler = frameScheduler;
        this.viewport = viewport;
        this.tileLoader = new OverlayBatch(overlays, features);
        // Forwarded to the selector, which passes it to the line simplifier as resetWidth.
        this.state.showBorders = showBorders;
    }

    public final synchronized void show() {
        MapState state = Checks.checked((MapState) renderer.camera);
        if (state == null) {
            return;
        }
        layer.enabled = true;
        layer.update(state, this.state.bounds);
        layer.invalidate();
        // Unless resume has run, the posted refresh returns without doing anything.
        frameScheduler.postOnIdle(updateTask);
        frameScheduler.flush();
    }

    @Override
    public final synchronized void resume() {
        layer.attach(viewport);
        tileLoader.submit();
        started = true;
        MapState state = (MapState) renderer.camera;
        if (state != null) {
            // Off the render thread, work on a copy of the camera state.
            if (!ThreadChecker.isOnRenderThread()) {
                state = state.copy();
            }
            // Draw only when no bounds exist yet or the zoom or camera target left the stored
            // ones; the layer is updated either way.
            if (this.state.isTileVisible(state)) {
                tileLoader.draw(state, this.state);
            }
            layer.update(state, this.state.bounds);
        }
        frameScheduler.postOnIdle(updateTask);
        frameScheduler.flush();
    }

    @Override
    public final synchronized void pause() {
        layer.detach();
        started = false;
    }

    public final synchronized void reset() {
        layer.clear();
        frameScheduler.flush();
    }

    final synchronized void refresh() {
        if (!started) {
            return;
        }
        MapState state = Checks.checked((MapState) renderer.camera);
        if (state == null) {
            return;
        }
        if (this.state.isTileVisible(state)) {
            tileLoader.draw(state, this.state);
            frameScheduler.flush();
        }
        layer.update(state, this.state.bounds);
        // Reposted on every started run, even without a redraw, so the camera is checked again at
        // the next idle.
        frameScheduler.postOnIdle(updateTask);
    }

    @Override
    public final void requestRedraw() {
        frameScheduler.flush();
    }

    @Override
    public final void onHide() {
        pause();
    }
}
