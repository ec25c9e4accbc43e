/*
 * Holds the bounds and zoom scale of the last feature clip and decides when they are stale.
 * updateTiles picks a node's children by how far the view reaches in x, clips them to the view
 * expanded by four spans on each side or takes them whole for very large views, then stores bounds
 * and scale and rescales every result. isTileVisible compares the camera against the stored
 * values.
 */
package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LineSimplifier;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.camera2.MapState;

import java.util.ArrayList;
import java.util.List;

public final class TileSelector {
    private final DeviceCapability normalizer;
    public Bounds bounds;
    private float scale;
    public boolean showBorders;

    public TileSelector() {
        this.showBorders = false;
        this.normalizer = DeviceCapability.DEFAULT;
    }

    /**
     * Example: zoom 10 gives (1 << 20) / 256 = 4096; each zoom step halves the value.
     */
    private static int scaleForZoom(int zoom) {
        return (1 << (30 - zoom)) / 256;
    }

    private static LineSimplifier toProjection(Bounds bounds) {
        return new LineSimplifier(bounds);
    }

    final void updateTiles(float zoom, Bounds bounds, float scale, OverlayFeature node, List<OverlayFeature> result) {
        if (this.bounds == null) {
            this.bounds = new Bounds(new IntPoint3(), new IntPoint3());
        }
        IntPoint3 boundsMin = bounds.min;
        IntPoint3 boundsMax = bounds.max;
        List<OverlayFeature> source;
        boolean flag = false;
        // flag marks the two edge cases; only when it is false are the expanded corners
        // normalized.
        if (boundsMax.x >= 536870912) {
            source = node.getChildren(true);
            flag = true;
        } else if (boundsMin.x >= -536870912) {
            source = node.getChildren();
            flag = false;
        } else {
            source = node.getChildren(false);
            flag = true;
        }
        int boundsLatSize = bounds.latitudeSpan();
        int boundsLngSize = bounds.longitudeSpan();
        // Above this span in either direction the children stay unclipped and the raw bounds are
        // stored; at or below it, each delta component is at most 477218588.
        if (boundsLatSize > 119304647 || boundsLngSize > 119304647) {
            result.addAll(source);
            this.bounds.set(boundsMin, boundsMax);
        } else {
            // Example: a span of 1000 gives a delta of 4000, so the stored box is 9000 wide on
            // that axis.
            IntPoint3 delta = new IntPoint3(boundsLatSize * 4, boundsLngSize * 4);
            IntPoint3 tileMin = bounds.min.minus(delta);
            IntPoint3 tileMax = bounds.max.plus(delta);
            if (!flag) {
                tileMin.normalize(tileMin);
                tileMax.normalize(tileMax);
            }
            this.bounds.set(tileMin, tileMax);
            LineSimplifier simplifier = toProjection(this.bounds);
            simplifier.resetWidth = this.showBorders;
            List<Polyline> temp = new ArrayList<>();
            List<long[]> offsets = new ArrayList<>();
            for (OverlayFeature src : source) {
                if (src.stickyFlags == null) {
                    simplifier.simplify(src.feature, temp);
                    for (Polyline poly : temp) {
                        result.add(new OverlayFeature(poly));
                    }
                } else {
                    simplifier.simplifyWithIndices(src.feature, src.toLongArray(), temp, offsets);
                    for (int i = 0; i < temp.size(); i++) {
                        result.add(new OverlayFeature(temp.get(i), offsets.get(i)));
                    }
                }
                temp.clear();
                offsets.clear();
            }
        }
        // Example: zoom 9.7 truncates to 9, so threshold is scaleForZoom(10) = 4096; entries
        // already in result before this call are rescaled too.
        int threshold = scaleForZoom((int) zoom + 1);
        for (int i = 0; i < result.size(); i++) {
            result.set(i, DeviceCapability.withScale(result.get(i), threshold));
        }
        this.scale = scale;
    }

    /**
     * True when no bounds exist, when zoom is above twice or below half the stored scale, or when
     * the camera target is outside the bounds; with scale 10, zoom 21 or 4.9 gives true, zoom 15
     * with the target inside gives false.
     */
    final boolean isTileVisible(MapState state) {
        if (this.bounds == null) {
            return true;
        }
        float zoom = state.getZoom();
        return (zoom > this.scale * 2.0f || zoom < this.scale / 2.0f) || !bounds.contains(state.getCamera().getTarget());
    }

}
