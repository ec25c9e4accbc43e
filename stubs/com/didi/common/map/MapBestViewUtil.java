/*
 * Stand-in for the map SDK's best-view helper (the renderer is not rebuilt): moves the map's camera
 * to a point, with the zoom given (a negative zoom keeps the current one) and the padding set first,
 * or fits the points of the given markers, lines and polygons into the view less the map's padding
 * and the extra padding around them.
 */
package com.didi.common.map;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.CameraUpdateFactory2;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.Polygon;
import com.didi.common.map.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import overlay.FenceOverlay;

public final class MapBestViewUtil {
    private MapBestViewUtil() {
    }

    /** onDone, when given, runs once the camera has moved. */
    public static void moveCamera(CommonMap map, boolean animate, float zoom, LatLng target,
                                  EdgePadding padding, Runnable onDone) {
        if (map == null || target == null) {
            return;
        }
        if (padding != null) {
            map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        CameraUpdate update = zoom < 0 ? CameraUpdateFactory2.newLatLng(target)
                : CameraUpdateFactory2.newLatLngZoom(target, zoom);
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Same as moveCamera: centres the target at the given zoom. */
    public static void setBestView(CommonMap map, boolean animate, float zoom, LatLng target,
                                   EdgePadding padding, Runnable onDone) {
        moveCamera(map, animate, zoom, target, padding, onDone);
    }

    /** Same as moveCamera: centres the target at the given zoom. */
    public static void showBestView(CommonMap map, boolean animate, float zoom, LatLng target,
                                    EdgePadding padding, Runnable onDone) {
        moveCamera(map, animate, zoom, target, padding, onDone);
    }

    /** Same as moveCamera: centres the target at the given zoom. */
    public static void zoomTo(CommonMap map, boolean animate, float zoom, LatLng target,
                              EdgePadding padding, Runnable onDone) {
        moveCamera(map, animate, zoom, target, padding, onDone);
    }

    /**
     * mapPadding, when given, is set on the map first; the elements' points are then fitted with
     * extra around them. With no points the camera stays; onDone runs either way.
     */
    public static void showBestView(CommonMap map, boolean animate, List<? extends FenceOverlay> elements,
                                    EdgePadding mapPadding, EdgePadding extra, Runnable onDone) {
        if (map == null) {
            return;
        }
        if (mapPadding != null) {
            map.setPadding(mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom);
        }
        List<LatLng> points = pointsOf(elements);
        if (!points.isEmpty()) {
            EdgePadding e = extra != null ? extra : new EdgePadding();
            CameraUpdate update = CameraUpdateFactory2.newLatLngBoundsRect(points, e.left, e.right, e.top, e.bottom);
            if (animate) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Same as showBestView, with margin as the map's padding. */
    public static void zoomToBestView(CommonMap map, boolean animate, List<? extends FenceOverlay> elements,
                                      EdgePadding margin, EdgePadding extra, Runnable onDone) {
        showBestView(map, animate, elements, margin, extra, onDone);
    }

    private static List<LatLng> pointsOf(List<? extends FenceOverlay> elements) {
        List<LatLng> points = new ArrayList<>();
        if (elements == null) {
            return points;
        }
        for (FenceOverlay element : elements) {
            if (element instanceof Marker && ((Marker) element).getPosition() != null) {
                points.add(((Marker) element).getPosition());
            } else if (element instanceof Polyline) {
                points.addAll(((Polyline) element).getOptions().getPoints());
            } else if (element instanceof Polygon) {
                points.addAll(((Polygon) element).getOptions().getPoints());
            }
        }
        return points;
    }
}
