/*
 * Turns a flat list of integer triples (start point index, end point index, status) into
 * RouteSegment objects, whose start and end ratios are the route length up to those points divided
 * by the route's distance. Null inputs, a size that isn't a positive multiple of three, or zero
 * distance give an empty list. Any exception is logged and the partly filled list is returned.
 */
package com.didi.map.sdk.sharetrack.hawaii;

import com.fenrano.navigation.base.route.IRoute;

import java.util.ArrayList;
import java.util.List;

import app.debug2.DebugLog;
import geo.GeoUtils;
import traffic.RouteSegment;

public class HawaiiRouteConverter {
    public static List<RouteSegment> convert(IRoute route, ArrayList<Integer> straightlineList) {
        List<RouteSegment> renderRouteList = new ArrayList<>();
        try {
            if (route == null || route.getRoutePoints() == null || straightlineList == null) {
                return renderRouteList;
            }
            // Six entries, for example, give two segments; an empty list passes the modulo check
            // but fails the size test.
            if (straightlineList.size() < 2 || straightlineList.size() % 3 != 0) {
                return renderRouteList;
            }

            if(route.getDistance() == 0){
                return renderRouteList;
            }

            // 初始化renderRouteList
            for (int i = 0; i < straightlineList.size() / 3; i++) {
                renderRouteList.add(new RouteSegment(0, 0, 0.0, 0.0,0, null));
            }

            // 将结果赋值给renderRouteList
            for (int i = 0; i < straightlineList.size(); i++) {
                int groupNumber = i / 3;
                if (i % 3 == 0) {
                    renderRouteList.get(groupNumber).setStartIndex(straightlineList.get(i));
                } else if (i % 3 == 1) {
                    renderRouteList.get(groupNumber).setEndIndex(straightlineList.get(i));
                } else {
                    renderRouteList.get(groupNumber).setStatus(straightlineList.get(i));
                }
            }

            for (int i = 0; i < renderRouteList.size(); i++) {
                int startPointIndex = renderRouteList.get(i).getStartIndex();
                int endPointIndex = renderRouteList.get(i).getEndIndex();
                // Length from the first point through this index inclusive; an index past the last
                // point makes subList throw.
                double startLen = GeoUtils.calculateLength(route.getRoutePoints().subList(0, startPointIndex + 1));
                double endLen = GeoUtils.calculateLength(route.getRoutePoints().subList(0, endPointIndex + 1));
                // A start length of 300 on distance 1200 gives 0.25.
                renderRouteList.get(i).setStartRatio((startLen / route.getDistance()));
                renderRouteList.get(i).setEndRatio((endLen / route.getDistance()));
            }
        } catch (Exception e) {
            DebugLog.debug("TrafficStatusBarView", "convert exception:" + e.getMessage());
        }
        return renderRouteList;
    }
}
