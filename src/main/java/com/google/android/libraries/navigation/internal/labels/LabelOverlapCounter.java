/*
 * Counts how many recorded label frames overlap the part of the map that stayed in view between
 * two camera states. Callers feed frames per id with resetPrimary, resetSecondary and recordFrame.
 * submit copies the pending frames, clears both pending maps and queues countOverlaps on the
 * executor with those copies. countOverlaps compares the new map state with lastViewport and
 * raises primaryHits or secondaryHits. After construction, lastViewport and the two counters
 * change only inside countOverlaps.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.screen.ScreenRect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class LabelOverlapCounter {
    private int primaryHits;
    private int secondaryHits;
    /**
     * Frames waiting for the next submit, by id; recordFrame writes here only for ids that pass
     * this map's b check.
     */
    private final com.google.android.libraries.navigation.internal.ajc.bf_2<ViewportFrame> pendingPrimary = new com.google.android.libraries.navigation.internal.ajc.bg_2<>();
    private final com.google.android.libraries.navigation.internal.ajc.bf_2<ViewportFrame> pendingSecondary = new com.google.android.libraries.navigation.internal.ajc.bg_2<>();
    private com.google.android.libraries.navigation.internal.camera2.MapState lastViewport;
    private final Executor executor;
    /**
     * Sentinel rectangle whose left and top hold the large positive value and whose right and
     * bottom hold its negative; countOverlaps skips any rect equal to it, so it never yields a
     * hit.
     */
    public static final ScreenRect invertedBounds = new ScreenRect(2.14748365E9F, 2.14748365E9F, -2.14748365E9F, -2.14748365E9F);
    /**
     * One shared instance, handed to the pending maps by both reset methods.
     */
    private static final ViewportFrame emptyFrame = new ViewportFrame();

    public LabelOverlapCounter(com.google.android.libraries.navigation.internal.abn.bf_2 executorService, Supplier<com.google.android.libraries.navigation.internal.camera2.MapState> mapStateSupplier) {
        // Copies the state at construction so the first countOverlaps measures overlap against
        // that view.
        this.lastViewport = (mapStateSupplier.get()).copy();
        this.executor = com.google.android.libraries.navigation.internal.abn.bi_2.a((Executor) executorService);
    }

    /**
     * Projects both corners to screen pixels: left and bottom come from min, right and top from
     * max. For example, min projecting to (10, 80) and max to (50, 20) gives left 10, top 20,
     * right 50, bottom 80. Returns null when either corner fails to project.
     */
    private static ScreenRect boundsOf(Bounds bounds, com.google.android.libraries.navigation.internal.camera2.MapState mapState) {
        int[] minPoint = MapProjection.projectToScreen(mapState, bounds.min);
        int[] maxPoint = MapProjection.projectToScreen(mapState, bounds.max);
        return minPoint != null && maxPoint != null ? new ScreenRect((float)minPoint[0], (float)maxPoint[1], (float)maxPoint[0], (float)minPoint[1]) : null;
    }

    /**
     * Makes fresh copies of the three rects, so the task queued by submit works on values fixed at
     * submit time even if the frame's rects change later.
     */
    private static List<ScreenRect> copyRects(ViewportFrame frame) {
        ScreenRect first = frame.first;
        ScreenRect second = frame.second;
        ScreenRect third = frame.third;
        return Arrays.asList(new ScreenRect(first.left, first.top, first.right, first.bottom), new ScreenRect(second.left, second.top, second.right, second.bottom), new ScreenRect(third.left, third.top, third.right, third.bottom));
    }

    public final void resetPrimary(int id) {
        this.pendingPrimary.a(id, emptyFrame);
    }

    public final void recordFrame(int id, ViewportFrame frame) {
        // The frame goes into each pending map whose b check passes for id, so one frame can land
        // in both maps.
        if (this.pendingPrimary.b(id)) {
            this.pendingPrimary.a(id, frame);
        }

        if (this.pendingSecondary.b(id)) {
            this.pendingSecondary.a(id, frame);
        }

    }

    public final void submit(com.google.android.libraries.navigation.internal.camera2.MapState mapState) {
        // Nothing is queued when both pending maps are empty.
        if (!this.pendingPrimary.isEmpty() || !this.pendingSecondary.isEmpty()) {
            List primaryFrames = new ArrayList(this.pendingPrimary.size());
            List secondaryFrames = new ArrayList(this.pendingSecondary.size());

            ViewportFrame primaryFrame;
            // Each pending frame becomes a list of its three copied rects, in the map's iteration
            // order.
            for(Iterator iterator = this.pendingPrimary.b().a(); iterator.hasNext(); primaryFrames.add(copyRects(primaryFrame))) {
                primaryFrame = (ViewportFrame)iterator.next();
            }

            ViewportFrame secondaryFrame;
            for(Iterator iterator = this.pendingSecondary.b().a(); iterator.hasNext(); secondaryFrames.add(copyRects(secondaryFrame))) {
                secondaryFrame = (ViewportFrame)iterator.next();
            }

            // Clearing right after copying means each pending frame is handed to exactly one
            // background count.
            this.pendingPrimary.clear();
            this.pendingSecondary.clear();
            // The background task gets the passed map state and the copied lists, so it never
            // reads the pending maps.
            this.executor.execute(() -> {
                this.countOverlaps(mapState, primaryFrames, secondaryFrames);
            });
        }
    }

    final void countOverlaps(com.google.android.libraries.navigation.internal.camera2.MapState mapState, List<List<ScreenRect>> primaryFrames, List<List<ScreenRect>> secondaryFrames) {
        // corners is scratch space shared by both projections; only each result's bounds is kept,
        // so the second call overwriting the array leaves currentBounds intact.
        float[] corners = new float[8];
        Bounds currentBounds = MapProjection.computeCornerPoints(mapState, corners).bounds;
        Bounds lastBounds = MapProjection.computeCornerPoints(this.lastViewport, corners).bounds;
        // A null intersection means the two views do not meet; counting is skipped, but
        // lastViewport still moves below.
        Bounds overlap = lastBounds.intersect(currentBounds);
        // Only count when the new view still shares at least a quarter of its area with the previous one.
        if (overlap != null && (double)overlap.area() / currentBounds.area() * 100.0 >= 25.0) {
            // Reached when, for example, the overlap is 60 of a current area of 200 (30 percent);
            // 40 of 200 would be 20 percent and skip counting. The overlap is projected back to
            // screen space for the rect tests.
            ScreenRect overlapRect = boundsOf(overlap, mapState);
            // If the overlap cannot be projected, the new view still becomes the baseline and no
            // hits are counted.
            if (overlapRect == null) {
                this.lastViewport = mapState.copy();
                return;
            }

            Iterator<List<ScreenRect>> iterator = primaryFrames.iterator();
            while(iterator.hasNext()) {
                // Each frame adds at most one hit: the first non-sentinel rect that overlaps the
                // shared region counts, and break ends that frame. For example, a frame with two
                // overlapping rects adds 1.
                for (ScreenRect rect : iterator.next()) {
                    if (!rect.equals(invertedBounds) && overlapRect.overlaps(rect)) {
                        ++this.primaryHits;
                        break;
                    }
                }
            }

            Iterator<List<ScreenRect>> secondaryIterator = secondaryFrames.iterator();
            while(secondaryIterator.hasNext()) {
                // Same one-hit-per-frame rule for the secondary frames, feeding secondaryHits.
                for (ScreenRect rect : secondaryIterator.next()) {
                    if (!rect.equals(invertedBounds) && overlapRect.overlaps(rect)) {
                        ++this.secondaryHits;
                        break;
                    }
                }
            }
        }

        // Reached when the overlap test fails and when counting finishes, so every call except the
        // unprojectable case above ends by making this state the baseline.
        this.lastViewport = mapState.copy();
    }

    public final void resetSecondary(int id) {
        this.pendingSecondary.a(id, emptyFrame);
    }

    public static void warmUp() {
    }
}
