/*
 * Draws comparison bubbles on the map for alternative routes, each labelled with how its remaining
 * time and distance differ from the route navigation started on. showBubbles computes the
 * differences on the main thread, records them in bubbleDiffs and posts one delayed addBubble per
 * route to a main-looper handler, staggered in time. addBubble turns a route's points and marker
 * sections into a label and point area for the marker manager, then reports which kind of bubble
 * was shown. clearBubbles drops pending posts, removes drawn bubbles and forgets the recorded
 * differences.
 */
package com.fenrano.navigation.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.didi.map.alpha.maps.internal.LableMarkerManager_v3;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.base.TextLableOnRoute;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.fenrano.navigation.api.route.IMarkerSection;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.utils.HWLogWrapper;
import com.global.didi.elvish.DistanceStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import units.DistanceFormatter;

public class RouteBubbleManager {
    private DidiMapExt mapExt;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only when the map's marker manager is the v3 label manager; otherwise it stays null and
     * addBubble draws nothing.
     */
    private LableMarkerManager_v3 markerManager;
    /**
     * Route id to (time difference, distance difference) against the start route; a negative value
     * means the alternative has less remaining than the start route.
     */
    private final Map<Long, Pair<Integer,Integer>> bubbleDiffs = new HashMap<>();

    public RouteBubbleManager(@NonNull DidiMapExt mapExt) {
        this.mapExt = mapExt;
        if (mapExt.getMarkerManager() instanceof LableMarkerManager_v3) {
            this.markerManager = (LableMarkerManager_v3) mapExt.getMarkerManager();
        }
    }

    /**
     * Anchors the label at geoPoints index sections.get(0).startNum, passes every section's start
     * and end indexes as parallel arrays, then reports the bubble kind: 1 when both differences
     * are negative, 2 when only time is, 3 when only distance is, 0 otherwise. For example
     * timeDiff -3 with distanceDiff 800 reports 2.
     */
    private void addBubble(long routeId, String name, List<RouteSectionWithName> sections,List<LatLng> geoPoints,int timeDiff,int distanceDiff) {
        if (markerManager == null) {
            return;
        }
        if (geoPoints == null || geoPoints.isEmpty()
                || sections == null || sections.isEmpty()) {
            HWLogWrapper.logDebug("NavRouteRefresher", "addMultiBubble return because :  geoPoints" + geoPoints + " roadNames = " + sections);
            return;
        }
        // Any failure, such as a section index outside geoPoints, is printed and swallowed, and no
        // tracking event is sent for that route.
        try {
            TextLableOnRoute lable = new TextLableOnRoute();
            lable.name = name;
            lable.routeID = routeId;
            LatLng geoPoint = geoPoints.get(sections.get(0).startNum);
            // The label's own position object is filled in place, x with longitude and y with
            // latitude.
            DoublePoint mapPoint = lable.position;
            mapPoint.x = geoPoint.longitude;
            mapPoint.y = geoPoint.latitude;
            lable.diffDistance = distanceDiff;
            lable.diffTime = timeDiff;
            lable.type = 4;
            int size = sections.size();
            Bubble.PointArea pointArea = new Bubble.PointArea();
            pointArea.points = geoPoints;
            pointArea.sectionCount = size;
            int[] startNum = new int[size];
            int[] endNum = new int[size];

            for (int i = 0; i < startNum.length; i++) {
                startNum[i] = sections.get(i).startNum;
                endNum[i] = sections.get(i).endNum;
            }
            pointArea.startNums = startNum;
            pointArea.endNums = endNum;
            pointArea.routeID = routeId;
            markerManager.addMultiBubble(lable, pointArea, true);
            if (timeDiff < 0 && distanceDiff < 0) {
                RouteEventReporter.trackBubble(routeId, 1);
            }else if (timeDiff < 0) {
                RouteEventReporter.trackBubble(routeId, 2);
            }else if (distanceDiff < 0) {
                RouteEventReporter.trackBubble(routeId, 3);
            }else {
                RouteEventReporter.trackBubble(routeId, 0);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @MainThread
    public void showBubbles(Context context, List<IRouteEx> navigateRoutes, IRouteEx startRoute) {
        if (context == null || startRoute == null || navigateRoutes == null) {
            return;
        }
        // The start route's remaining time and distance are the baseline every alternative is
        // compared against.
        long mainTime = startRoute.getRemainTime(-1);
        long mainDis = startRoute.getRemainDistance(-1);

        for (int i = 0; i < navigateRoutes.size(); i++) {
            IRouteEx r = navigateRoutes.get(i);
            // Null entries and routes whose id renders as an empty string are skipped.
            if (r == null || TextUtils.isEmpty(r.getRouteId().toString())) {
                continue;
            }
            long routeId = r.getRouteId().longValue();
            // The start route itself gets no bubble and no recorded difference.
            if (!startRoute.getRouteId().equals(r.getRouteId())) {
                long disDiff = r.getRemainDistance(-1);
                // Rounding example for the next step: a difference of 90 gives 1 + 1 = 2, -90
                // gives -1 - 1 = -2, and 29 gives 0.
                long timeDiff = r.getRemainTime(-1) - mainTime;

                // time difference in minutes, rounded half away from zero
                int timeInt = (int)(timeDiff / 60 + (Math.abs(timeDiff) % 60 >= 30 ? 1 : 0) * (timeDiff >= 0 ? 1 : -1));
                // disDiff holds the alternative's raw remaining distance; the difference to the
                // baseline is taken here and cast to int.
                int disInt = (int) (disDiff - mainDis);
                bubbleDiffs.put(routeId,new Pair<>(timeInt,disInt));

                String mainTimeDesc = "";
                String mainDistanceDesc = "";
                int absDistance = Math.abs(disInt);
                // Zero minutes uses the compare text; a positive count uses the slower text and a
                // negative one the faster text with the absolute value.
                if (timeInt == 0) {
                    mainTimeDesc = context.getString(R.string.et_navi_route_multi_route_compare);
                } else if (timeInt > 0) {
                    mainTimeDesc = context.getString(R.string.et_navi_route_multi_route_slowly,String.valueOf(timeInt));
                } else {
                    mainTimeDesc = context.getString(R.string.et_navi_route_multi_route_fastly, String.valueOf(Math.abs(timeInt)));
                }

                // Differences under 100 either way read as the same distance; larger ones are
                // formatted with AUTO style and one decimal, and the sign picks the longer or
                // shorter text.
                if (absDistance < 100) {
                    mainDistanceDesc = context.getString(R.string.et_navi_route_multi_route_same_short);
                } else {

                    String kmDisText = DistanceFormatter.instanceHolder.getInstance().format(absDistance, DistanceStyle.AUTO, 1, false);
                    if (disInt > 0) {
                        mainDistanceDesc = context.getString(R.string.et_navi_route_multi_route_distance_long, kmDisText);
                    } else {
                        mainDistanceDesc = context.getString(R.string.et_navi_route_multi_route_distance_short, kmDisText);
                    }
                }

                // Time and distance halves are joined by a hash sign into one label string.
                String bubbleDesc = mainTimeDesc + "#" + mainDistanceDesc;

                List<IMarkerSection> sections = r.getMarkerSections();
                // A route without marker sections gets no bubble, though its difference is already
                // recorded in bubbleDiffs.
                if (sections != null) {
                    List<RouteSectionWithName> sectionWithNames = new ArrayList<>();
                    for (int x = 0; x < sections.size(); x++) {
                        IMarkerSection s = sections.get(x);
                        RouteSectionWithName sectionWithName = new RouteSectionWithName();
                        sectionWithName.startNum = s.getStartIndex();
                        sectionWithName.endNum = s.getEndIndex();
                        sectionWithNames.add(sectionWithName);
                    }

                    // Route points are converted to the map's LatLng type; the section indexes
                    // refer into this list.
                    List<com.didi.common.map.model.LatLng> geoPoints = r.getRoutePoints();
                    List<LatLng> latLngs = new ArrayList<>();
                    for (com.didi.common.map.model.LatLng ll : geoPoints) {
                        latLngs.add(new LatLng(ll.latitude, ll.longitude));
                    }
                    // Each bubble is posted 50 plus 100 times its list index milliseconds later,
                    // e.g. index 0 at 50 and index 2 at 250, so clearBubbles can still cancel
                    // bubbles not yet drawn.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addBubble(routeId, bubbleDesc, sectionWithNames, latLngs,timeInt,disInt);
                        }
                    }, 50 + i * 100);
                }
            }
        }
    }

    @MainThread
    public void clearBubbles() {
        // Removing pending posts first keeps a delayed addBubble from drawing after the clear.
        handler.removeCallbacksAndMessages(null);
        // Falls back to reading the map's manager again when none was captured at construction.
        LableMarkerManager_v3 manager = null;
        if (markerManager != null) {
            manager = markerManager;
        } else if (mapExt != null && mapExt.getMarkerManager() instanceof LableMarkerManager_v3) {
            manager = (LableMarkerManager_v3)mapExt.getMarkerManager();
        }
        if (manager != null) {
            manager.removeAllMultiBubble();
        }
        bubbleDiffs.clear();
    }

    /**
     * Returns null for routes with no recorded difference, such as the start route or any route
     * after clearBubbles.
     */
    public Pair<Integer,Integer> getBubbleDiff(long routeID) {

        if (bubbleDiffs.containsKey(routeID)) {
            return bubbleDiffs.get(routeID);
        }
        return null;
    }
}
