/*
 * Exposes each label in the observer's snapshot to accessibility services as an
 * ExploreByTouchHelper virtual view whose id is the label id. Hit testing, the visible-view list,
 * node population and click handling each fetch a fresh copy from observer.getLabels(), so they
 * follow whatever snapshot accept last stored. Node text comes from the pin caption extension, or
 * from the start and end annotations when forceVisible is set and no caption exists. A click
 * action becomes a tap at the label's centre, passed to clickListener.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.PinCaption;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.Iterator;
import java.util.List;

public final class AccessibleLabelTouchHelper extends ExploreByTouchHelper {
    /**
     * Shared zero-size rectangle handed out for empty label bounds and for ids no longer in the
     * snapshot.
     */
    private static final Rect EMPTY_BOUNDS = new Rect(0, 0, 0, 0);
    private TapListener clickListener;
    /**
     * When true, labels lacking a pin caption are described from their annotations and never get a
     * click action.
     */
    private boolean forceVisible;
    private AccessibleLabelSnapshotObserver observer;

    protected AccessibleLabelTouchHelper() {
        super(null);
    }

    /**
     * An empty Rect2 maps to EMPTY_BOUNDS, which contains no point, so such a label can never be
     * picked by getVirtualViewAt.
     */
    private static Rect toScreenBounds(AccessibleLabel label) {
        Rect2 bounds = label.getBounds();
        if (bounds.isEmpty()) {
            return EMPTY_BOUNDS;
        }
        return new Rect(bounds.left(), bounds.top(), bounds.right(), bounds.bottom());
    }

    /**
     * Returns the id of the first label, in position order, whose bounds contain the point;
     * coordinates are truncated, so x 10.9 tests column 10. Returns -1, which ExploreByTouchHelper
     * treats as the host view, when nothing matches.
     */
    @Override
    protected final int getVirtualViewAt(float x, float y) {
        TraceScope scope = Tracing.begin("AccessibleLabelMapTouchHelper.getVirtualViewAt");
        int id = -1;
        try {
            Iterator<AccessibleLabel> it = this.observer.getLabels().iterator();
            while (it.hasNext()) {
                AccessibleLabel next = it.next();
                if (toScreenBounds(next).contains((int) x, (int) y)) {
                    id = next.getId();
                    break;
                }
            }
        } catch (Throwable t) {
            // Closes the trace scope before rethrowing and attaches any close failure to the
            // original throwable; the normal path closes it after the try.
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable suppressed) {
                    ThrowableSuppressor.suppress(t, suppressed);
                }
            }
            throw t;
        }
        if (scope != null) {
            scope.close();
        }
        return id;
    }

    /**
     * Reports every label id in the snapshot, in position order; the list is cleared first so it
     * holds only current ids.
     */
    @Override
    protected final void getVisibleVirtualViews(List<Integer> list) {
        TraceScope scope = Tracing.begin("AccessibleLabelMapTouchHelper.getVisibleVirtualViews");
        try {
            list.clear();
            Iterator<AccessibleLabel> it = this.observer.getLabels().iterator();
            while (it.hasNext()) {
                list.add(Integer.valueOf(it.next().getId()));
            }
        } catch (Throwable t) {
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable suppressed) {
                    ThrowableSuppressor.suppress(t, suppressed);
                }
            }
            throw t;
        }
        if (scope != null) {
            scope.close();
        }
    }

    /**
     * Handles only ACTION_CLICK; any other action, or an id no longer in the snapshot, returns
     * false so the action is reported as unhandled.
     */
    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        AccessibleLabel findLabelById = findLabelById(virtualViewId);
        if (findLabelById == null) {
            return false;
        }
        if (action == AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId()) {
            TapListener tapListener = this.clickListener;
            // Taps the centre of the bounds: left 10, top 20, width 30, height 40 gives (25, 40).
            float left = findLabelById.getBounds().left() + (findLabelById.getBounds().width() / 2);
            int top = findLabelById.getBounds().top();
            tapListener.performClickAt(left, top + (findLabelById.getBounds().height() / 2));
            return true;
        }
        return false;
    }

    /**
     * An id that vanished since the view list was built gets an empty description and zero bounds
     * instead of failing; ACTION_CLICK is offered only when isActionable allows it.
     */
    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        TraceScope scope = Tracing.begin("AccessibleLabelMapTouchHelper.onPopulateNodeForVirtualView");
        try {
            AccessibleLabel findLabelById = findLabelById(virtualViewId);
            if (findLabelById == null) {
                node.setContentDescription("");
                node.setBoundsInScreen(EMPTY_BOUNDS);
            } else {
                node.setContentDescription(getLabelText(findLabelById.getRenderOp()));
                node.setBoundsInScreen(toScreenBounds(findLabelById));
                if (isActionable(findLabelById.getRenderOp())) {
                    node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                }
            }
        } catch (Throwable t) {
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable suppressed) {
                    ThrowableSuppressor.suppress(t, suppressed);
                }
            }
            throw t;
        }
        if (scope != null) {
            scope.close();
        }
    }

    /**
     * Linear search over a fresh snapshot copy; if several labels share an id, the first in
     * position order is returned, and null when none matches.
     */
    private final AccessibleLabel findLabelById(int labelId) {
        Iterator<AccessibleLabel> it = this.observer.getLabels().iterator();
        while (it.hasNext()) {
            AccessibleLabel next = it.next();
            if (next.getId() == labelId) {
                return next;
            }
        }
        return null;
    }

    /**
     * Fallback labels are never clickable; otherwise the pin caption's enabled flag decides, using
     * the default caption when the extension is absent.
     */
    private final boolean isActionable(LayoutSpec renderOp) {
        if (useTextFallback(renderOp)) {
            return false;
        }
        GeneratedMessageLite.GeneratedExtension message = GeneratedMessageLite.checkIsLite(ExtensionRegistryHolder.PIN_CAPTION);
        renderOp.verifyExtensionContainingType(message);
        Object obj = renderOp.extensions.getField(message.descriptor);
        return ((PinCaption) (obj == null ? message.defaultValue : message.fromFieldSetType(obj))).enabled;
    }

    /**
     * Outside fallback mode a render op without a caption still returns the default caption's
     * label.
     */
    private final String getLabelText(LayoutSpec renderOp) {
        if (useTextFallback(renderOp)) {
            return buildLabelText(renderOp);
        }
        GeneratedMessageLite.GeneratedExtension message = GeneratedMessageLite.checkIsLite(ExtensionRegistryHolder.PIN_CAPTION);
        renderOp.verifyExtensionContainingType(message);
        Object obj = renderOp.extensions.getField(message.descriptor);
        return ((PinCaption) (obj == null ? message.defaultValue : message.fromFieldSetType(obj))).label;
    }

    // Uses the start/end annotations when the caption extension is absent and forceVisible is set.
    private final boolean useTextFallback(LayoutSpec renderOp) {
        GeneratedMessageLite.GeneratedExtension message = GeneratedMessageLite.checkIsLite(ExtensionRegistryHolder.PIN_CAPTION);
        renderOp.verifyExtensionContainingType(message);
        // hasField, unlike getField with a default, tells an absent caption apart from one holding
        // default values.
        return !renderOp.extensions.hasField(message.descriptor) && this.forceVisible;
    }

    /**
     * Returns "Empty Label" only when both start and end have no locations. With start "Main St"
     * and end "Exit 5" the result is "Main St. Exit 5."; if one side joins to an empty string, the
     * other is returned without punctuation.
     */
    private final String buildLabelText(LayoutSpec renderOp) {
        Annotation2 annotation2 = renderOp.start;
        if (annotation2 == null) {
            annotation2 = Annotation2.defaultInstance;
        }
        if (annotation2.locations.isEmpty()) {
            Annotation2 annotation22 = renderOp.end;
            if (annotation22 == null) {
                annotation22 = Annotation2.defaultInstance;
            }
            if (annotation22.locations.isEmpty()) {
                return "Empty Label";
            }
        }
        Annotation2 annotation23 = renderOp.start;
        String joinLabelParts = joinLabelParts(annotation23 == null ? Annotation2.defaultInstance : annotation23);
        Annotation2 annotation24 = renderOp.end;
        String joinLabelParts2 = joinLabelParts(annotation24 == null ? Annotation2.defaultInstance : annotation24);
        return joinLabelParts.isEmpty() ? joinLabelParts2 : joinLabelParts2.isEmpty() ? joinLabelParts : String.format("%s. %s.", joinLabelParts, joinLabelParts2);
    }

    /**
     * Joins trimmed location labels with single spaces: "a", "" and " b " give "a b", because a
     * space is appended only when the text does not already end in one.
     */
    private static String joinLabelParts(Annotation2 annotation) {
        String str = "";
        for (LocationInfo2 locationInfo2 : annotation.locations) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(locationInfo2.label.trim());
            String sb2 = sb.toString();
            if (!sb2.endsWith(" ")) {
                sb2 = sb2.concat(" ");
            }
            str = sb2;
        }
        return str.trim();
    }
}
