/*
 * Keeps the placement state of map labels and publishes it to listeners as immutable snapshots.
 * requestLabel, addRemovedLabel and removeLabel queue pooled LoggingOps under the pendingOps lock.
 * drainPending later takes the queue and, under the instance lock, applies each op to labelStates,
 * suppressedByKey and pendingFeatures before returning it to opPool. commit merges those maps,
 * adds bounds for visible labels and hands one LabelSnapshot to every listener. Queued changes
 * reach isTracked and snapshots only after a drainPending; no method here holds both locks at
 * once.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.li_2;
import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.android.libraries.navigation.internal.labelmodel.PlacementBounds;
import com.google.android.libraries.navigation.internal.labelmodel.PlacementState;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.Dimensions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.RouteOptions;
import com.google.android.libraries.navigation.internal.legend.SimpleResponse;
import com.google.android.libraries.navigation.internal.legend.TrafficFlag;
import com.google.android.libraries.navigation.internal.pool.ObjectPool;
import com.google.android.libraries.navigation.internal.screen.RectHolder;
import com.google.android.libraries.navigation.internal.screen.ScreenRect;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;
import com.google.android.libraries.navigation.internal.statkeys.MetricKeys;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.trace.TraceScope;
import com.google.android.libraries.navigation.internal.trace.Tracing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class LabelSnapshotManager {
    /**
     * Pool of reusable ops; each op taken by a producer goes back here through drainPending or
     * reset.
     */
    private final ObjectPool<LoggingOp> opPool = new LoggingOpPool(1200, "LoggingOp", (byte) 0);
    /**
     * Queue of ops not yet applied; it also serves as the lock that guards idCounter and
     * enqueueing.
     */
    private final List<LoggingOp> pendingOps = new ArrayList<>();
    private final Set<com.google.android.libraries.navigation.internal.labelmodel.LabelListener> listeners = li_2.a();
    /**
     * States of labels applied from visibility ops, keyed by the op's labelId.
     */
    private final com.google.android.libraries.navigation.internal.ajc.au_2<com.google.android.libraries.navigation.internal.labelmodel.LabelState> labelStates = new com.google.android.libraries.navigation.internal.ajc.au_2<>();
    /**
     * Trumped and repressed labels keyed by style; a later op for the same style replaces the
     * earlier entry.
     */
    private final Map<LayoutSpec, com.google.android.libraries.navigation.internal.labelmodel.LabelState> suppressedByKey = new HashMap<>();
    /**
     * Dimensions of labels whose op carried feature data, keyed by labelId; the first one recorded
     * for an id is kept.
     */
    private final Map<Integer, Dimensions> pendingFeatures = new HashMap<>();
    /**
     * Next generated id; starts at 1 and only nextId advances it, under the pendingOps lock.
     */
    private int idCounter = 1;
    /**
     * Snapshot version: incrementGeneration raises it and commit reads it into each snapshot.
     */
    private final AtomicInteger generation = new AtomicInteger();
    /**
     * Screen area copied into each snapshot by commit; callers assign it directly.
     */
    public ScreenRect viewport = new ScreenRect(0.0F, 0.0F, 0.0F, 0.0F);
    /**
     * When true, requestLabel builds PlacementBounds from the query's rects; when false,
     * placements stay null.
     */
    private final boolean trackHidden;
    private final MetricsSession settings;

    public LabelSnapshotManager(boolean trackHidden, MetricsSession settings) {
        this.trackHidden = trackHidden;
        this.settings = settings;
    }

    private static Rect2 toBounds(ScreenRect viewport) {
        // The casts truncate toward zero, so a left of 10.7 becomes 10 and -0.5 becomes 0.
        return Rect2.of((int)viewport.left, (int)viewport.top, (int)viewport.right, (int)viewport.bottom);
    }

    private static VisibilityLevel visibilityOf(LabelQuery query) {
        // Both flags together win over either one alone: a query with secondary and tertiary
        // hidden maps to SECONDARY_AND_TERTIARY_HIDDEN, and one with neither maps to FULL.
        return query.isTertiaryHidden() && query.isSecondaryHidden() ? VisibilityLevel.SECONDARY_AND_TERTIARY_HIDDEN
                : query.isSecondaryHidden() ? VisibilityLevel.SECONDARY_HIDDEN
                : query.isTertiaryHidden() ? VisibilityLevel.TERTIARY_HIDDEN
                : VisibilityLevel.FULL;
    }

    private final int nextId() {
        // Zero is skipped, so a generated id is never 0. Once the counter passes Integer.MAX_VALUE
        // it runs through negative values, then jumps from 0 to 1 again. Both callers hold the
        // pendingOps lock.
        if (this.idCounter == 0) {
            ++this.idCounter;
        }
        return this.idCounter++;
    }

    private final void recycleAll() {
        // The caller must hold the pendingOps lock. Each op is reset before it goes back to the
        // pool, so no feature reference stays in it.
        for (LoggingOp op : pendingOps) {
            opPool.release(op.reset());
        }
        pendingOps.clear();
    }

    final void drainPending() {
        ImmutableList<LoggingOp> pending;
        // The queue is copied and emptied under its own lock, then that lock is released, so
        // producers can keep enqueueing while the ops are applied.
        synchronized (this.pendingOps) {
            // When there is work, the LABEL_COUNT metric is reset to the number of queued ops.
            if (!pendingOps.isEmpty()) {
                ((com.google.android.libraries.navigation.internal.metrics2.IntMetric)this.settings.get(MetricKeys.LABEL_COUNT)).reset(pendingOps.size());
            }
            pending = ImmutableList.copyOf(pendingOps);
            pendingOps.clear();
        }
        // Ops are applied in queue order under the instance lock, so commit and isTracked see
        // either none of this batch or all of it.
        synchronized (this) {
            int size = pending.size();
            int index = 0;
            while (index < size) {
                LoggingOp op = pending.get(index);
                ++index;
                this.applyOp(op);
                // The op is released only after applyOp, since applyOp reads its fields.
                opPool.release(op.reset());
            }
        }
    }

    final synchronized void clearSuppressed() {
        this.suppressedByKey.clear();
    }

    private static com.google.android.libraries.navigation.internal.labelmodel.LabelState withBounds(com.google.android.libraries.navigation.internal.labelmodel.LabelState value, Rect2 bounds) {
        // Rebuilds the state with every field but bounds copied from value; an absent position or
        // placement passes through as null.
        return com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(value.getKey(), value.isSingleLine(), value.getOrder(), value.getState(), value.getPosition().orNull(), value.getPlacement().orNull(), bounds);
    }

    final void incrementGeneration() {
        generation.getAndIncrement();
    }

    private final void applyOp(LoggingOp op) {
        // Codes are shifted down by one, so an opType of 1 lands in case 0. A reset op has opType
        // 0, becomes -1, falls to default and changes nothing.
        switch (op.opType - 1) {
            case 0:
                // Without feature data, the label gets a PLACED_FULLY state keyed by labelId. With
                // feature data, only its Dimensions are recorded and no state is stored. Cases 1
                // to 3 follow the same pattern with their own hidden states.
                if (op.isFeatureless()) {
                    labelStates.a(op.labelId, com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(op.label.getStyle(), !op.label.isMultiline(), op.order, PlacementState.PLACED_FULLY, op.position, op.placement));
                } else {
                    trackFeature(op);
                }
                break;
            case 1:
                if (op.isFeatureless()) {
                    labelStates.a(op.labelId, com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(op.label.getStyle(), !op.label.isMultiline(), op.order, PlacementState.SECONDARY_HIDDEN, op.position, op.placement));
                } else {
                    trackFeature(op);
                }
                break;
            case 2:
                if (op.isFeatureless()) {
                    labelStates.a(op.labelId, com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(op.label.getStyle(), !op.label.isMultiline(), op.order, PlacementState.TERTIARY_HIDDEN, op.position, op.placement));
                } else {
                    trackFeature(op);
                }
                break;
            case 3:
                if (op.isFeatureless()) {
                    labelStates.a(op.labelId, com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(op.label.getStyle(), !op.label.isMultiline(), op.order, PlacementState.SECONDARY_AND_TERTIARY_HIDDEN, op.position, op.placement));
                } else {
                    trackFeature(op);
                }
                break;
            case 6:
                // Removal: calls the one-argument a on labelStates for the id, then drops any
                // pending Dimensions for it.
                labelStates.a(op.labelId);
                if (pendingFeatures.containsKey(op.labelId)) {
                    pendingFeatures.remove(op.labelId);
                }
                break;
            case 4:
                // Suppression entries are kept only for ops without feature data, carry no
                // position or placement, and are keyed by style rather than id.
                if (op.isFeatureless()) {
                    suppressedByKey.put(op.label.getStyle(), com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(op.label.getStyle(), !op.label.isMultiline(), op.order, PlacementState.REPRESSED, null));
                }
                break;
            case 5:
                if (op.isFeatureless()) {
                    suppressedByKey.put(op.label.getStyle(), com.google.android.libraries.navigation.internal.labelmodel.LabelState.of(op.label.getStyle(), !op.label.isMultiline(), op.order, PlacementState.TRUMPED, null));
                }
                break;
            default:
        }
    }

    final Optional<LabelHandle> requestLabel(LabelQuery request) {
        ServiceProviders.secondaryProvider.verify();
        LayoutSpec spec = request.getLayoutSpec();
        if (spec != null) {
            com.google.android.libraries.navigation.internal.agt.ap_2.c_2 textStyle = spec.textStyle;
            if (textStyle == null) {
                textStyle = SimpleResponse.DEFAULT_INSTANCE;
            }
            // Reads the camera extension of the style, falling back to its default value.
            com.google.android.libraries.navigation.internal.agt.ap_2.h cameraExtension = com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteOptions.cameraExtension);
            textStyle.a(cameraExtension);
            Object fieldValue = textStyle.w.a(cameraExtension.d);
            TrafficFlag cameraRequest = (TrafficFlag) (fieldValue == null ? cameraExtension.b : cameraExtension.a(fieldValue));
            // A style whose camera extension is enabled gets no handle at all.
            if (cameraRequest.enabled) {
                return (Optional<LabelHandle>) (Optional) Absent.INSTANCE;
            }
        }

        LayoutSpec layoutSpec = request.getLayoutSpec();
        Dimensions geometry;
        if (layoutSpec != null) {
            geometry = LabelFeatures.getGeometry(request.getLayoutSpec());
        } else {
            geometry = null;
        }
        // Pinned labels and labels with an image may go on without geometry; any other label needs
        // it. For example, an unpinned label with no image and no layout spec returns absent.
        boolean pinnedOrWithImage = request.isPinned() || request.getFeature().getImage().isPresent();

        PlacementBounds placement;
        if (!pinnedOrWithImage) {
            if (geometry == null) {
                return (Optional<LabelHandle>) (Optional) Absent.INSTANCE;
            }
        }
        MapPoint position = null;
        // Secondary and tertiary rects are left out when missing or hidden. For example, a query
        // with a hidden tertiary rect yields bounds holding only the primary and secondary rects.
        if (this.trackHidden) {
            Rect2 primaryBounds = toBounds(request.getPlacementRect().rect);
            RectHolder secondary = request.getSecondaryRect();
            RectHolder tertiary = request.getTertiaryRect();
            Rect2 secondaryBounds = (secondary == null || request.isSecondaryHidden()) ? null : toBounds(secondary.rect);
            Rect2 tertiaryBounds = (tertiary == null || request.isTertiaryHidden()) ? null : toBounds(tertiary.rect);
            placement = PlacementBounds.of(primaryBounds, secondaryBounds, tertiaryBounds);
        } else {
            placement = null;
        }
        // Id generation and enqueueing share the pendingOps lock, so ids are distinct among queued
        // ops and queue order follows id order.
        synchronized (pendingOps) {
            int id = nextId();
            Feature feature = request.getFeature();
            if (feature.getRenderStyle().isPresent()) {
                position = com.google.android.libraries.navigation.internal.aak.av_2.a(feature.getRenderStyle().orNull()).value.getCenter();
            }
            // The query's own id becomes labelId and the generated id goes in as order; the
            // returned handle carries the generated id.
            pendingOps.add(opPool.acquire().fillFromVisibility(request.getId(), feature, visibilityOf(request), id, position, geometry, placement));
            return Optional.c(LabelHandle.of(id));
        }
    }

    final synchronized boolean isTracked(int id) {
        // Reflects only ops that drainPending has already applied; ops still in the queue do not
        // count yet.
        return labelStates.b(id) || pendingFeatures.containsKey(id);
    }

    final void addListener(com.google.android.libraries.navigation.internal.labelmodel.LabelListener listener) {
        listeners.add(listener);
    }

    final void reset() {
        // The queue is emptied before the state maps, each under its own lock; ops queued between
        // the two steps survive into the next drain.
        synchronized (pendingOps) {
            recycleAll();
        }
        synchronized (this) {
            labelStates.clear();
            suppressedByKey.clear();
            pendingFeatures.clear();
        }
    }

    final void commit(com.google.android.libraries.navigation.internal.ajc.au_2<Rect2> visible) {
        TraceScope trace = Tracing.begin("LabelSnapshotManager.commit");
        Throwable snapshotThrowable = null;
        LabelSnapshot snapshot;

        try {
            synchronized (this) {
                // suppressedByKey goes in first, so a label state with the same style key
                // overwrites a suppression entry.
                Map<LayoutSpec, com.google.android.libraries.navigation.internal.labelmodel.LabelState> merged = new HashMap<>();

                merged.putAll(this.suppressedByKey);

                com.google.android.libraries.navigation.internal.labelmodel.LabelState value;
                Iterator iterator = this.labelStates.h().G_();
                while (iterator.hasNext()) {
                    com.google.android.libraries.navigation.internal.ajc.be_2 entry = (com.google.android.libraries.navigation.internal.ajc.be_2) iterator.next();
                    int key = entry.a();
                    value = (com.google.android.libraries.navigation.internal.labelmodel.LabelState) entry.getValue();
                    // Entries whose key passes visible.b get their bounds replaced with visible.c
                    // for that key; other entries keep their existing bounds.
                    if (visible.b(key)) {
                        value = withBounds(value, visible.c(key));
                        merged.put(value.getKey(), value);
                    } else {
                        merged.put(value.getKey(), value);
                    }
                }

                // The maps and pending features are read together under the instance lock.
                // generation is atomic and read at the same moment, but it can be raised without
                // this lock.
                snapshot = new LabelSnapshot(
                        Collections.unmodifiableMap(merged),
                        generation.get(),
                        LabelSnapshotManager.toBounds(viewport),
                        ImmutableList.copyOf(this.pendingFeatures.values())
                );
            }

            // Listeners are called after the instance lock is released, so they do not hold up
            // drainPending or isTracked while they run.
            for (com.google.android.libraries.navigation.internal.labelmodel.LabelListener listener : this.listeners) {
                listener.onSnapshot(snapshot);
            }
        } catch (Throwable t) {
            snapshotThrowable = t;
            throw t;
        } finally {
            // A failure while closing the trace is attached as suppressed to an exception already
            // in flight, so the original exception propagates; with no earlier exception, a close
            // failure propagates itself.
            if (trace != null) {
                if (snapshotThrowable != null) {
                    try {
                        trace.close();
                    } catch (Throwable closeThrowable) {
                        ExceptionUtil.addSuppressed(snapshotThrowable, closeThrowable);
                    }
                } else {
                    trace.close();
                }
            }
        }
    }

    final void addRemovedLabel(Feature feature, SuppressionKind kind) {
        com.google.android.libraries.navigation.internal.agt.ap_2.c_2 textStyle = feature.getStyle().textStyle;
        if (textStyle == null) {
            textStyle = SimpleResponse.DEFAULT_INSTANCE;
        }

        com.google.android.libraries.navigation.internal.agt.ap_2.h cameraExtension = com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteOptions.cameraExtension);
        textStyle.a(cameraExtension);
        Object fieldValue = textStyle.w.a(cameraExtension.d);
        TrafficFlag cameraRequest = (TrafficFlag) (fieldValue == null ? cameraExtension.b : cameraExtension.a(fieldValue));
        // Same camera-extension check as requestLabel; such features are never queued.
        if (cameraRequest.enabled) {
            return;
        }

        // Only features with an image queue a suppression op; others are dropped. The generated id
        // becomes the op's order, because suppression entries are keyed by style.
        if (feature.getImage().isPresent()) {
            synchronized (pendingOps) {
                int generatedId = nextId();
                pendingOps.add(opPool.acquire().fillFromSuppression(feature, kind, generatedId));
            }
        }
    }

    private final void trackFeature(LoggingOp op) {
        // The first Dimensions recorded for a labelId is kept; later ops for the same id leave it
        // unchanged.
        if (!pendingFeatures.containsKey(op.labelId)) {
            Dimensions features = com.google.android.libraries.navigation.internal.aak.av_2.a(op.featureState);
            pendingFeatures.put(op.labelId, features);
        }
    }

    final void removeLabel(int id) {
        synchronized (pendingOps) {
            // Removal takes effect only at the next drainPending, where the op clears both the
            // id's state and its pending Dimensions.
            pendingOps.add(opPool.acquire().fillFromId(id));
        }
    }
}
