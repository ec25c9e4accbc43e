/*
 * Turns raw heat-map responses into map coordinates and picks the reward fence that applies to the
 * driver's position. The parse methods change the given data in place: they split "lng,lat"
 * strings and vertex lists into LatLng values, and for mixed heat data they close each ring.
 * selectAwardFence keeps fences whose time window is active. It returns the first fence containing
 * the point, or else the nearest fence within range, ranked by compareAwardFences. The distances
 * are in meters, built from haversine distances to each polygon edge.
 */
package com.didi.map.sdk.homepage.heatmap;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceInfo2;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingData;
import com.didi.map.sdk.homepage.heatmap.heatpolygon.Area;
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatData;
import com.didi.map.sdk.homepage.model.HeatMapData;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import driver.support.TimeUtils;

public class HeatMapUtils {
    /**
     * Pattern for the start/end time strings, used only when a fence's create or update millis are
     * still zero.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 选出当前位置所在的奖励围栏；不在任何围栏内时，取距离范围内最近的围栏
     *
     * @param radius          围栏可被选中的距离范围(米)
     * @param awardEntryRange 已选中的围栏额外放宽的距离(米)
     * @param adv             围栏开始前可提前生效的时长(毫秒)
     */
    @NonNull
    public static FenceInfo2 selectAwardFence(List<FenceInfo2> list,@Nullable FenceInfo2 selectedFence, DIDILocation loc, double radius,
                                              double awardEntryRange, long adv) {
        // Never returns null: missing input yields a fresh default from HeatMapData.newAwardData.
        if (list == null || list.isEmpty() || loc == null) {
            return HeatMapData.newAwardData(); //防止list/loc为null，导致空指针crash
        }
        List<FenceInfo2> containList = new ArrayList<>();
        List<FenceInfo2> nearList = new ArrayList<>();
        double lng = loc.getLongitude();
        double lat = loc.getLatitude();
        long realTime = TimeUtils.currentTimeMillis();
        // An explicit iterator lets fences outside their time window be removed from the caller's
        // list itself.
        Iterator<FenceInfo2> it = list.iterator();
        while (it.hasNext()) {
            FenceInfo2 item = it.next();
            double[][] polygon = item.getPolygon();
            if (polygon != null && item.getAwardInfo() != null) { //防止FenceInfo2默认创建时item.getPolygon()和getAwardInfo()为空
                // If either stamp is zero, both are filled from the string times. A ParseException
                // is only printed, and both stamps keep their old values.
                if(item.getAwardInfo().getCreateTime() == 0 || item.getAwardInfo().getUpdateTime() == 0){
                    try {
                        Date startDate = dateFormat.parse(item.getAwardInfo().getStartTime());
                        Date endDate = dateFormat.parse(item.getAwardInfo().getEndTime());
                        item.getAwardInfo().setCreateTime(startDate.getTime()); // 获取毫秒
                        item.getAwardInfo().setUpdateTime(endDate.getTime()); // 获取毫秒
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // A fence is active from createTime - adv through updateTime. Example: createTime
                // 10:00, adv 600000 ms (10 min), now 9:55 gives 9:50 ≤ 9:55, so the fence is kept.
                if (item.getAwardInfo().getCreateTime() - adv > realTime || realTime > item.getAwardInfo().getUpdateTime()) {//判定围栏状态是否符合（未开始，已过期）
                    it.remove();
                    continue;
                }
                // 坐标是否落在polygon
                if (isPointInPolygon(polygon, lng, lat)) {
                    containList.add(item);
                    continue;
                }

                // 坐标是否在距离范围内
                double distance = minDistanceToPolygon(polygon, lng, lat);
                // Progress stores the edge distance in meters, which compareAwardFences sorts by.
                item.setProgress(distance);
                // && binds before ||, so the selected fence gets radius + awardEntryRange and
                // every other fence only radius. With radius 500 and range 200, the selected fence
                // at 650 m is kept and another fence at 650 m is dropped.
                boolean distanceIsValid = item.equals(selectedFence) && Double.compare(distance, radius + awardEntryRange) <= 0 || !item.equals(selectedFence) && Double.compare(distance, radius) <= 0;
                if (distanceIsValid ) {
                    nearList.add(item);
                }
            }
        }
        if (nearList.size() >= 2) {
            Collections.sort(nearList, (o1, o2) -> compareAwardFences(o1, o2));
        }
        // Containing fences go before nearby ones, so the first element is the answer.
        containList.addAll(nearList);
        if (containList.isEmpty()) {
            return HeatMapData.newAwardData();
        }
        return containList.get(0);
    }

    /**
     * 围栏区域的，首尾坐标关闭
     *
     * @param list
     */
    private static void closeRings(List<Area> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Area item : list) {
            if (item.getVertexes() == null) {
                continue;
            }
            if (!TextUtils.isEmpty(item.getVertexes())) {
                item.getHexagon().add(item.getHexagon().get(0));
            }
        }
    }


    /**
     * Ray casting. Each edge from the previous vertex j to vertex i whose ends lie on opposite
     * sides of the line y flips inside when the crossing lies left of x. j starts at the last
     * vertex, so the closing edge is included. The crossing test guarantees the two y values
     * differ, so the division is never by zero. Example: square (0,0),(2,0),(2,2),(0,2) and point
     * (1,1): the crossings are at x=2 and x=0, and only 0 < 1, so the result is inside.
     */
    public static boolean isPointInPolygon(double[][] polygon, double x, double y) {
        boolean inside = false;
        int j = polygon.length - 1;

        for (int i = 0; i < polygon.length; j = i++) {
            if ((polygon[i][1] > y) != (polygon[j][1] > y)) { // 边跨越水平线 y
                double xIntersect = (polygon[j][0] - polygon[i][0]) * (y - polygon[i][1]) / (polygon[j][1] - polygon[i][1]) + polygon[i][0];
                if (x > xIntersect) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    /**
     * Index 0 is longitude and index 1 is latitude. Every edge, including last-to-first, is
     * measured and the minimum in meters is returned. An empty polygon returns Double.MAX_VALUE.
     */
    public static double minDistanceToPolygon(double[][] polygon, double x, double y) {
        double minDistance = Double.MAX_VALUE;
        int j = polygon.length - 1;
        for (int i = 0; i < polygon.length; j = i++) {
            double startX = polygon[j][0];
            double startY = polygon[j][1];
            double endX = polygon[i][0];
            double endY = polygon[i][1];
            // 计算点 P 到线段 AB 的距离，使用海伦公式计算（纬度在前）
            double distance = segmentDistance(startY, startX, endY, endX, y, x);

            if (Double.compare(distance, minDistance) <= 0) {
                minDistance = distance;
            }
        }
        return minDistance;
    }

    /**
     * 按进入车架规则进行排序
     *
     * @param o1
     * @param o2
     * @return
     */
    private static int compareAwardFences(FenceInfo2 o1, FenceInfo2 o2) {
        // Order: nearer distance first; on a tie, earlier createTime, then later updateTime, then
        // smaller priority value. Missing award info counts as a tie.
        if (Double.compare(o1.getProgress(), o2.getProgress()) == 0) {
            if (null == o1.getAwardInfo() || null == o2.getAwardInfo()) {
                return 0;
            }
            int num = Long.compare(o1.getAwardInfo().getCreateTime(), o2.getAwardInfo().getCreateTime());
            if (num == 0) {
                num = Long.compare(o2.getAwardInfo().getUpdateTime(), o1.getAwardInfo().getUpdateTime());
                if (num == 0) {
                    return o1.getAwardInfo().getPriority() - o2.getAwardInfo().getPriority();
                }
            }
            return num;
        } else {
            return Double.compare(o1.getProgress(), o2.getProgress());
        }
    }

    //处理奖励围栏的顶点坐标
    public static void parseAwardData(HeatMapData heatData) {
        // Skipped when errno is nonzero. Each [lng, lat] pair is appended to points as LatLng(lat,
        // lng), so calling twice duplicates the points.
        if (heatData == null || heatData.getErrno() != 0) {
            return;
        }
        ArrayList<FenceInfo2> awardData = heatData.awardData;
        if (awardData == null) {
            return;
        }
        for (FenceInfo2 item : awardData) {
            if (item == null || item.getPolygon() == null) {
                continue;
            }
            for (int i = 0; i < item.getPolygon().length; i++) {
                LatLng latLng = new LatLng(item.getPolygon()[i][1], item.getPolygon()[i][0]);
                item.getPoints().add(latLng);
            }
        }
    }

    //处理热力点数据以及网格数据
    public static void parseHeatData(HeatMapData heatData) {
        if (heatData == null || heatData.getErrno() != 0) {
            return;
        }

        if (heatData.heatData == null && (heatData.mixHeatData == null || heatData.mixHeatData.isEmpty())) {
            return;
        }
        // Single heatData gets parsed points only; only mixHeatData entries also have their rings
        // closed.
        if (heatData.heatData != null) {
            parseHeatPolygonGroup(heatData.heatData);
        }
        if (heatData.mixHeatData != null && !heatData.mixHeatData.isEmpty()) {
            for (HeatData item : heatData.mixHeatData) {
                parseHeatPolygonGroup(item);
                closeRings(item.getAdd());
                closeRings(item.getModify());
            }
        }
    }

    public static void parseDriverSchedulingItems(@NonNull List<DriverSchedulingData> recoms) {
        for (DriverSchedulingData item : recoms) {
            // Items whose position does not parse keep their old fields and are skipped.
            LatLng latLng = parseLatLng(item.getPosition());
            if (latLng == null) {
                continue;
            }
            item.setPositionLatLng(latLng);
            // Now plus eta × 1.2 in seconds, truncated to whole seconds, then scaled to millis.
            // Example: now 1000 s and eta 100 give 1120, stored as 1120000.
            item.setRecommendArriveTimeStamp((long) (TimeUtils.currentTimeSeconds() + item.getEta() * 1.2) * 1000L);
        }
    }

    //处理热力围栏数据
    private static void parseHeatPolygonGroup(HeatData add) {
        parseFencePoints(add.getAdd());
        parseFencePoints(add.getModify());
        if (add.getDispCenter() != null && !TextUtils.isEmpty(add.getDispCenter().getPoint())) {
            add.getDispCenter().setPointLatLng(parseLatLng(add.getDispCenter().getPoint()));
        }
    }

    //处理围栏顶点和中心点数据
    private static void parseFencePoints(List<Area> areaList) {
        if (areaList == null || areaList.isEmpty()) {
            return;
        }
        for (Area area : areaList) {
            if (!TextUtils.isEmpty(area.getVertexes())) {
                // Vertices are "lng,lat" pairs separated by "#". A malformed pair is left out
                // instead of failing the area.
                String[] vertexesArr = area.getVertexes().split("#");
                for (int i = 0; i < vertexesArr.length; i++) {
                    LatLng latLng = parseLatLng(vertexesArr[i]);
                    if (latLng != null) {
                        area.getHexagon().add(latLng);
                    }
                }
            }
            if (!TextUtils.isEmpty(area.getCenter())) {
                // May set null if the center does not split into exactly two parts.
                area.setCenterLatLng(parseLatLng(area.getCenter()));
            }
        }
    }

    @Nullable
    private static LatLng parseLatLng(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String[] xy = string.split(",");
        if (xy.length != 2) {
            return null;
        }
        // The input is "lng,lat", so the parts are swapped for LatLng. Non-numeric text throws
        // NumberFormatException.
        return new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));
    }

    // 计算两个经纬度之间的距离
    private static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        double R = 6371; // 地球半径，单位：千米
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Converts kilometers to meters, so callers work in meters.
        double distance = R * c * 1000;
        return Math.sqrt(square(distance));
    }

    //取平方
    private static double square(double value) {
        return Math.pow(value, 2);
    }

    // 计算点 P 到线段 AB 的距离
    private static double segmentDistance(double Ax, double Ay, double Bx, double By, double Px, double Py) {
        double AP = haversineDistance(Ax, Ay, Px, Py);
        double BP = haversineDistance(Bx, By, Px, Py);
        double AB = haversineDistance(Ax, Ay, Bx, By);
        BP = square(BP);
        AP = square(AP);
        AB = square(AB);
        //海伦公式
        if (BP >= AP + AB) {
            return Math.sqrt(AP);  // P在A的左侧，最近点为A
        } else if (AP >= BP + AB) {
            return Math.sqrt(BP); // P在B的右侧，最近点为B
        } else {
            double AP1 = Math.sqrt(AP);
            double BP1 = Math.sqrt(BP);
            double AB1 = Math.sqrt(AB);
            double s = (AP1 + BP1 + AB1) / 2f;
            // Twice the triangle area divided by the base AB gives the height from P. Example:
            // AP=5, BP=5, AB=6 gives s=8, area 12 and height 24/6 = 4.
            double v = 2f * Math.sqrt(s * (s - AB1) * (s - BP1) * (s - AP1));
            return v / AB1;
        }
    }

}
