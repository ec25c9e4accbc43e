/*
 * Geometry helpers for a map animation: headings between lat/lng points, distances along a route
 * and on screen, and degree adjustment. getAnimateHeading chooses which pair of points to measure
 * from using the node's route index, its status and the lining mode. It returns a HeadingResult
 * whose valid flag says whether a heading was set. routeDistance sums segment lengths between two
 * matched nodes, and screenDistance measures pixels through the map projection. Every method is
 * static and keeps no state.
 */
package renvinia;

import android.graphics.PointF;

import com.didi.common.map.CommonMap;
import com.didi.common.map.Projection;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.car.AnimateNodeStatus;

import java.util.List;

import maputils.GeoUtils;

public class BearingUtils {

    /**
     * Iterates on the longitude difference lambda over the ellipsoid, using reduced latitudes P1
     * and P2. It stops after 20 passes or once lambda's relative change falls below 1e-12. It then
     * returns a bearing in degrees from atan2, in the range -180 to 180.
     */
    static public float bearingBetween(double latitude1, double longitude1,
                                       double latitude2, double longitude2)
    {
        final double f = 0.0033528106718309896; // WGS84 flattening factor
        // The reduced latitude scales tan(latitude) by (1 - f), which moves each point onto the
        // auxiliary sphere.
        double P1 = Math.atan((1-f)* Math.tan(toRadians(latitude1)));
        double P2 = Math.atan((1-f)* Math.tan(toRadians(latitude2)));

        double L = toRadians(longitude2)-toRadians(longitude1);
        double lambda = L;
        double epsilon = lambda;

        double sin2_sigma;

        double cos_sigma;
        double cos_beta;
        double cos_sq_alpha;

        double sin_alpha;

        for(int i=0; i <20; i++){

            sin2_sigma = Math.cos(P2)*Math.sin(lambda);
            sin2_sigma *= sin2_sigma;
            sin2_sigma += Math.pow(
                    Math.cos(P1)*Math.sin(P2)-Math.sin(P1)*Math.cos(P2)*Math.cos(lambda),2
            );
            sin2_sigma = Math.sqrt(sin2_sigma);

            //3.2 cos_sigma
            cos_sigma = Math.sin(P1)*Math.sin(P2)+Math.cos(P1)*Math.cos(P2)*Math.cos(lambda);

            // 3.3  sigma
            double sigma = Math.atan2(sin2_sigma, cos_sigma);

            // 3.4 sin_alpha
            sin_alpha = (sin2_sigma==0) ? 0 :  Math.cos(P1)*Math.cos(P2)*Math.sin(lambda)/sin2_sigma;

            // 3.5  cos_sq_alpha
            cos_sq_alpha = 1-sin_alpha*sin_alpha;

            //cos_beta
            cos_beta = (cos_sq_alpha==0) ? 0 : cos_sigma-2*Math.sin(P1)*Math.sin(P2)/cos_sq_alpha;

            // 3.6  C
            double C = (f/16)* cos_sq_alpha*(4+f*(4-3* cos_sq_alpha));

            //3.7   L
            epsilon = lambda;

            lambda = L + (1-C) * f * sin_alpha *
                    (sigma + C*sin2_sigma*
                            (cos_beta +C*cos_sigma*(-1+ 2* cos_beta * cos_beta)
                            )
                    );

            //3.8 lambda
            if(Math.abs((lambda-epsilon)/lambda) <1.e-12) {
                break;
            }
        }
        // 方位角使用最后一次迭代开始时的 lambda
        float bearing = (float) Math.atan2(
                Math.cos(P1)*Math.sin(epsilon),
                -Math.sin(P1)*Math.cos(P2)+Math.cos(P1)*Math.sin(P2)*Math.cos(epsilon)
        );
        bearing = (float) (bearing * (180 / Math.PI));
        return bearing ;
    }
    /**
     * Planar heading on raw degrees: atan2(dLat, dLng) is turned into a compass angle. Due north
     * gives 90 - 90 = 0, due east gives 90 - 0 = 90, and due west gives 90 - 180 = -90; a null
     * input returns 0.
     */
    private static float bearing(LatLng from, LatLng to) {

        if (from != null && to != null) {
            double x1 = to.latitude - from.latitude;
            double y1 = to.longitude - from.longitude;
            double rad = Math.atan2(x1, y1);
            return (float) (90 - rad / Math.PI * 180.0f);
        }

        return 0;
    }

    /**
     * 根据当前是否是线上位置求航向
     *
     * @param points 路线点
     * @param point  当前位置
     * @param node   当前节点
     * @return 航向结果
     */
    public static HeadingResult getAnimateHeading(List<LatLng> points, LatLng point, JsonUtils node, boolean isLineningMode) {
        //航向是否有效
        boolean newBearing = true;
        HeadingResult headingResult = new HeadingResult();
        // Without route points, the heading points from the current position toward node.point,
        // and it is set only when the two are at least 1 apart.
        if (points == null) {
            if (point == null || node == null || node.point == null) {
                newBearing = false;
            } else {
                double distance = GeoUtils.distance(point, node.point);
                if (distance < 1) {
                    //如果距离更小了，则认为不更新航向
                    newBearing = false;
                } else {
                    newBearing = true;
                    headingResult.heading = BearingUtils.bearing(point, node.point);
                }
            }
            headingResult.valid = newBearing;
            return headingResult;
        }

        if (node == null || node.point == null || point == null) {
            newBearing = false;
            headingResult.valid = newBearing;
            DLog.d("getHeadingOfAnimate", "参数错误");
            return headingResult;
        }

        double headingNew;
        // Three cases by node.index: a following route point exists, the node is the last route
        // point, or neither holds (out of range or -1).
        if (node.index >= 0 && node.index + 1 < points.size()) {
            if (node.status == AnimateNodeStatus.TO_ROAD) {
                // In lining mode the heading follows the route segment from node.point to the next
                // route point.
                if (isLineningMode) {
                    double disX = GeoUtils.distance(node.point, points.get(node.index + 1));
                    if (disX < 1) {
                        headingNew = GeoUtils.bearing(node.point, points.get(node.index + 1));
                        newBearing = true;
                        headingResult.heading = headingNew;
                    } else {
                        headingNew = GeoUtils.bearing(node.point, points.get(node.index + 1));
                        newBearing = true;
                        headingResult.heading = headingNew;
                    }
                } else {
                    // Outside lining mode the car aims at node.point, and the heading is rejected
                    // when the car is within 1 of it.
                    double disX = GeoUtils.distance(point, node.point);
                    if (disX < 1) {
                        headingResult.valid = false;
                        return headingResult;
                    } else {
                        headingNew = GeoUtils.bearing(point, node.point);
                        newBearing = true;
                        headingResult.heading = headingNew;
                    }
                }
            } else {
                double currentDistance = GeoUtils.distance(point, node.point);
                // This test is strictly greater than 1, so a distance of exactly 1 is invalid
                // here, whereas the other branches accept it.
                if (currentDistance > 1) {
                    headingNew = GeoUtils.bearing(point, node.point);
                    newBearing = true;
                    headingResult.heading = headingNew;
                } else {
                    headingResult.valid = false;
                    return headingResult;
                }
            }
        } else if (node.index + 1 == points.size() && node.index >= 1) { //最后一个点
            if (node.status == AnimateNodeStatus.TO_ROAD) {
                if (isLineningMode) {
                    // headingNew holds a distance here. The heading runs from the previous route
                    // point to node.point, and only when that last segment is at least 1 long.
                    headingNew = GeoUtils.distance(points.get(node.index - 1), node.point);
                    if (headingNew < 1) {
                        newBearing = false;
                    } else {
                        headingResult.heading = GeoUtils.bearing(points.get(node.index - 1), node.point);
                    }
                } else {
                    headingNew = GeoUtils.distance(point, node.point);
                    if (headingNew < 1) {
                        newBearing = false;
                    } else {
                        headingResult.heading = GeoUtils.bearing(point, node.point);
                    }
                }
            } else {
                headingNew = GeoUtils.distance(point, node.point);
                if (headingNew < 1) {
                    newBearing = false;
                } else {
                    headingResult.heading = GeoUtils.bearing(point, node.point);
                }
            }
        } else {
            // Index -1 reuses the node's own heading when the car is at least 1 from node.point;
            // any other unmatched index leaves the result invalid.
            if (node.index != -1) {
                newBearing = false;
            } else {
                double disX = GeoUtils.distance(point, node.point);
                if (disX < 1) {
                    newBearing = false;
                } else {
                    newBearing = true;
                    headingResult.heading = node.heading;
                }
            }
        }
        // Branches that set a heading leave newBearing at its initial true, so valid is true
        // whenever no rejecting case fired.
        headingResult.valid = newBearing;
        return headingResult;

    }


    /**
     * 两个节点之间沿路线的距离
     */
    public static double routeDistance(List<LatLng> routePoints, MatchedNode node1, MatchedNode node2) {
        // -1 marks failure: a null argument, a route too short for node2.index, or node1 lying
        // after node2.
        double result = -1;


        if (node1 != null && node2 != null && routePoints != null) {
            if (routePoints.size() >= node2.index + 1) {
                if (node1.index == node2.index) {
                    result = GeoUtils.distance(node1.point, node2.point);
                } else if (node1.index > node2.index) {
                    return -1;
                } else {
                    // Example with indices 2 and 4: the distance from node1.point to point 3, then
                    // the segment from 3 to 4 added in the loop, then point 4 to node2.point if
                    // node2.offset is positive.
                    result = GeoUtils.distance(node1.point, routePoints.get(node1.index + 1));

                    if (node1.index + 1 < node2.index) {
                        for (int i = node1.index + 1; i < node2.index; i++) {
                            double dis = GeoUtils.distance(routePoints.get(i), routePoints.get(i + 1));
                            result += dis;
                        }
                    }
                    if (node2.offset > 0) {
                        result += GeoUtils.distance(routePoints.get(node2.index), node2.point);
                    }
                }
            }

        }
        return result;

    }


    /**
     * 屏幕的距离
     */
    public static double screenDistance(CommonMap map, LatLng mLat, LatLng cars) {
        // Pixel distance between the two points after projecting them to screen coordinates; -1
        // when the map, its projection or either point is null.
        double res = -1;
        if (map != null && map.getProjection() != null && mLat != null && cars != null) {
            Projection projection = map.getProjection();
            PointF p1 = projection.toScreenLocation(mLat);
            PointF p2 = projection.toScreenLocation(cars);

            double dx = p1.x - p2.x;
            double dy = p1.y - p2.y;

            res = Math.sqrt(dx * dx + dy * dy);
        }
        return res;
    }

    public static double toRadians(double x) {
        return x * (Math.PI / 180);
    }

    /**
     * Returns mapBearing raised by 360 when loc leads it by more than 180, so loc 350 and
     * mapBearing 10 give 370, a gap of 20 instead of 340. Otherwise mapBearing is returned
     * unchanged.
     */
    public static float adjustHeading(float loc, float mapBearing) {
        return loc - mapBearing > 180 ? mapBearing + 360 : mapBearing;
    }
}
