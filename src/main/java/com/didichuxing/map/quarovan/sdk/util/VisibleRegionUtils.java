/*
 * Geometry checks for fitting marker and polyline overlays on the map screen. isCarInVisibleRect
 * projects each overlay point to screen pixels and tests it against the map size shrunk by the
 * caller's padding plus the fixed margin from getPadding. shouldZoom compares the zoom needed to
 * fit all overlays within the getPadding margins against the current camera zoom. Overlays that
 * are neither Marker nor Polyline are ignored by both.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import overlay.FenceOverlay;
import mapmodel.MarginInfo;

public class VisibleRegionUtils {
    private static String TAG = "VisiableRegion";


    public static boolean isCarInVisibleRect(List<FenceOverlay> overlayList, Context context, com.didi.common.map.CommonMap map, final MarginInfo mapPadding) {
        if (null == map || null == context || null == mapPadding || null == overlayList) {
            return false;
        }
        // An empty list has nothing that could be off screen, so it counts as visible.
        if (overlayList.size() <= 0) {
            MapUtils.logDebug(TAG, "IsCarInVisiableRect :true");
            return true;
        }
        Rect rect = getVisibleRect(context, map, mapPadding);

        com.didi.common.map.Projection mapProjection = map.getProjection();
        for (FenceOverlay overlay : overlayList) {
            if (overlay instanceof com.didi.common.map.model.Marker) {
                PointF mkr = mapProjection.toScreenLocation(((com.didi.common.map.model.Marker) overlay).getPosition());
                if (null != mkr) {
                    // The comparisons are strict, so a point exactly on the rect edge counts as
                    // outside and ends the check with false.
                    if (mkr.x > rect.left && mkr.x < rect.right && mkr.y > rect.top && mkr.y < rect.bottom) {

                    } else {
                        MapUtils.logDebug(TAG, "IsInVisiableRect :false");
                        return false;
                    }
                } else {
                    // A marker whose position cannot be projected also counts as not visible.
                    MapUtils.logDebug(TAG, "IsInVisiableRect :false");
                    return false;
                }
            } else if (overlay instanceof com.didi.common.map.model.Polyline) {
                List<LatLng> kList = ((com.didi.common.map.model.Polyline) overlay).getPoints();
                if (null == kList) {
                    return false;
                }
                // 拷贝后遍历，任何异常都视为不可见
                try {
                    // A polyline with no points makes the whole result false rather than being
                    // skipped.
                    if (0 == kList.size()) {
                        return false;
                    }
                    List<LatLng> cpList = new ArrayList<>(kList);
                    for (LatLng latLng : cpList) {
                        PointF mkr = mapProjection.toScreenLocation(latLng);
                        if (null != mkr) {
                            if (mkr.x > rect.left && mkr.x < rect.right && mkr.y > rect.top && mkr.y < rect.bottom) {

                            } else {
                                MapUtils.logDebug(TAG, "IsInVisiableRect :false");
                                return false;
                            }
                        } else {
                            MapUtils.logDebug(TAG, "IsInVisiableRect :false");
                            return false;
                        }
                    }
                } catch (Throwable throwable) {
                    return false;
                }
            }
        }
        // Reached only when every Marker position and every Polyline point lay strictly inside the
        // rect.
        MapUtils.logDebug(TAG, "IsCarInVisiableRect :true");
        return true;

    }

    public static boolean shouldZoom(Context context, com.didi.common.map.CommonMap map, List<FenceOverlay> overlayList) {
        // Null inputs or an empty list mean no zoom is needed.
        if (null == map || null == context || null == overlayList || 0 == overlayList.size()) {
            return false;
        }
        com.didi.common.map.model.LatLngBounds.Builder boundsBuilder = new com.didi.common.map.model.LatLngBounds.Builder();
        for (FenceOverlay overlay : overlayList) {
            if (overlay instanceof com.didi.common.map.model.Marker) {
                com.didi.common.map.model.Marker m = ((com.didi.common.map.model.Marker) overlay);

                boundsBuilder.include(m.getPosition());
            } else if (overlay instanceof com.didi.common.map.model.Polyline) {
                com.didi.common.map.model.Polyline line = (com.didi.common.map.model.Polyline) overlay;
                boundsBuilder.include(line.getPoints());
            }
        }
        com.didi.common.map.model.LatLngBounds bounds = boundsBuilder.build();
        final MarginInfo mapPadding = getPadding(context);
        // Uses only the fixed getPadding margins, not any padding a caller passed to
        // isCarInVisibleRect.
        double toZoom = map.calculateZoomToSpanLevel(mapPadding.left, mapPadding.right,
                mapPadding.top, mapPadding.bottom,
                bounds.northeast, bounds.southwest);
        double  cZoom = map.getCameraPosition().zoom;


        MapUtils.logDebug(TAG, "IsNeedZoom:%f -> %f ", cZoom, toZoom);
        // A difference above 0.3 zoom levels asks for a zoom: with a current zoom of 15.0, a
        // target of 15.4 gives true and 15.2 gives false.
        return Math.abs(toZoom - cZoom) > 0.3;

    }

    public static MarginInfo getPadding(Context context) {
        // The margins are 10dp on the left, top and right and 20dp at the bottom, converted
        // through dpToPx and truncated; at density 2.0 that is 20, 20, 20 and 40 px.
        int left = (int) MapUtils.dpToPx(context.getApplicationContext(), 10);
        int bottom = (int) MapUtils.dpToPx(context.getApplicationContext(), 20);
        int right = (int) MapUtils.dpToPx(context.getApplicationContext(), 10);
        int top = (int) MapUtils.dpToPx(context.getApplicationContext(), 10);

        return new MarginInfo(left, top, right, bottom);
    }

    public static Rect getVisibleRect(Context context, com.didi.common.map.CommonMap map, MarginInfo mapPadding) {
        if (null == map) {
            return new Rect(0, 0, 0, 0);
        }
        MarginInfo info = getPadding(context);
        // The insets add up: for a 1080 px wide map, a caller right padding of 50 and a fixed
        // right margin of 20, rect.right is 1080 - 50 - 20 = 1010.
        return new Rect(mapPadding.left + info.left, mapPadding.top + info.top, map.getWidth() - mapPadding.right - info.right,
                map.getHeight() - mapPadding.bottom - info.bottom);
    }
}
