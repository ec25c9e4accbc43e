/*
 * Turns each LabelGroup passed to accept into a filtered, position-sorted list of AccessibleLabel
 * values and keeps the latest one. Labels without source bounds, or placed as REPRESSED or
 * TRUMPED, are dropped. The stored list is replaced only when haveSameLabels finds a difference,
 * and only then is changeCallback posted to executor. Readers call getLabels, which copies under
 * the same lock accept uses for the swap.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.PinCaption;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.render2.Consumer;
import com.google.android.libraries.navigation.internal.render2.LabelGroup;
import com.google.android.libraries.navigation.internal.render2.LabelPlacementState;
import com.google.android.libraries.navigation.internal.render2.PlacedLabel;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class AccessibleLabelSnapshotObserver implements Consumer {
    /**
     * Sorting incoming labels with this makes the index-by-index check in haveSameLabels
     * independent of arrival order for labels with distinct bounds or ids.
     */
    private static final Comparator<AccessibleLabel> POSITION_ORDER = new LabelPositionComparator();
    private static final Comparator<AccessibleLabel> SIZE_ORDER = new LabelSizeComparator();
    private Runnable changeCallback;
    private Executor executor;
    /**
     * Also the lock object; it is cleared and refilled in place, because reassigning it would
     * change the monitor readers synchronize on.
     */
    private List<AccessibleLabel> labels = new ArrayList<>();

    /**
     * Uses the placement priority as the label id; get() on the source needs it to be present,
     * which shouldSkip checks before this is called.
     */
    private static AccessibleLabel toLabel(PlacedLabel label) {
        return AccessibleLabel.create(label.getPriority(), label.getLabel(), (Rect2) label.getSource().get());
    }

    private static boolean shouldSkip(PlacedLabel label) {
        return !label.getSource().isPresent() || label.getPlacement().equals(LabelPlacementState.REPRESSED) || label.getPlacement().equals(LabelPlacementState.TRUMPED);
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate while accept replaces the
     * contents concurrently.
     */
    public final ImmutableList<AccessibleLabel> getLabels() {
        ImmutableList<AccessibleLabel> copy;
        synchronized (this.labels) {
            copy = ImmutableList.copyOf(this.labels);
        }
        return copy;
    }

    /**
     * Closes the trace scope on both paths; on failure a close error is attached as suppressed to
     * the original throwable before it is rethrown.
     */
    @Override
    public final void accept(LabelGroup data) {
        TraceScope scope = Tracing.begin("AccessibleLabelSnapshotObserver.onLog");
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = data.getLabels().iterator();
            while (it.hasNext()) {
                PlacedLabel placedLabel = (PlacedLabel) it.next();
                if (!shouldSkip(placedLabel)) {
                    arrayList.add(toLabel(placedLabel));
                }
            }
            Collections.sort(arrayList, POSITION_ORDER);
            boolean changed;
            // Comparing and replacing under one lock means getLabels never sees a half-filled
            // list.
            synchronized (this.labels) {
                changed = !haveSameLabels(arrayList, this.labels);
                if (changed) {
                    this.labels.clear();
                    this.labels.addAll(arrayList);
                }
            }
            // The callback runs through the executor after the lock is released, and is skipped
            // when either the executor or the callback is null.
            if (changed) {
                Executor executor = this.executor;
                if (executor != null) {
                    Runnable callback = this.changeCallback;
                    if (callback != null) {
                        executor.execute(callback);
                    }
                }
            }
        } catch (Throwable t) {
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable suppressed) {
                    SuppressedErrors.suppress(t, suppressed);
                }
            }
            throw t;
        }
        if (scope != null) {
            scope.close();
        }
    }

    /**
     * Compares position by position, looking only at bounds and the pin caption's label text; ids
     * and other render-op fields are ignored.
     */
    private static boolean haveSameLabels(List list, List otherLabels) {
        if (list.size() != otherLabels.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            GeneratedMessageLite.ExtendableMessage renderOp = ((AccessibleLabel) list.get(i)).getRenderOp();
            GeneratedMessageLite.GeneratedExtension<LayoutSpec, PinCaption> pinCaptionExtension = ExtensionRegistryHolder.PIN_CAPTION;
            GeneratedMessageLite.GeneratedExtension extension = GeneratedMessageLite.checkIsLite(pinCaptionExtension);
            renderOp.verifyExtensionContainingType(extension);
            Object obj = renderOp.extensions.getField(extension.descriptor);
            // A render op without the caption extension yields the extension's default value, so a
            // missing caption compares like a default one.
            PinCaption pinCaption = (PinCaption) (obj == null ? extension.defaultValue : extension.fromFieldSetType(obj));
            Rect2 bounds = ((AccessibleLabel) list.get(i)).getBounds();
            GeneratedMessageLite.ExtendableMessage renderOp2 = ((AccessibleLabel) otherLabels.get(i)).getRenderOp();
            GeneratedMessageLite.GeneratedExtension otherExtension = GeneratedMessageLite.checkIsLite(pinCaptionExtension);
            renderOp2.verifyExtensionContainingType(otherExtension);
            Object obj2 = renderOp2.extensions.getField(otherExtension.descriptor);
            PinCaption pinCaption2 = (PinCaption) (obj2 == null ? otherExtension.defaultValue : otherExtension.fromFieldSetType(obj2));
            Rect2 bounds2 = ((AccessibleLabel) otherLabels.get(i)).getBounds();
            Rect2 rect2 = Rect2.EMPTY;
            // Bounds equal to Rect2.EMPTY on either side make the lists differ, so a snapshot
            // holding such a label counts as changed on every call.
            if (bounds.equals(rect2) || bounds2.equals(rect2) || bounds.top() != bounds2.top() || bounds.left() != bounds2.left() || bounds.bottom() != bounds2.bottom() || bounds.right() != bounds2.right() || !pinCaption.label.equals(pinCaption2.label)) {
                return false;
            }
        }
        return true;
    }
}
