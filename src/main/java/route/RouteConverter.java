/*
 * Converts route points into PassPoint lists for the navigator. toRouteNodes maps every point with
 * its tag, type, position and state 2, while fromRouteResult keeps only the type-0 points of an
 * EndPoint and sets just their position. Both return null, not an empty list, for null or empty
 * input.
 */
package route;

import java.util.ArrayList;
import java.util.List;

import app.traffic.model2.PassPoint;

public class RouteConverter {

    /**
     * 把路线点转换成途经点, 列表为空时返回null
     */
    public static List<PassPoint> toRouteNodes(List<RoutePoint> routes) {
        if (routes == null || routes.isEmpty()) {
            return null;
        }

        List<PassPoint> nodes = new ArrayList<PassPoint>();
        for (RoutePoint route : routes) {
            PassPoint node = new PassPoint();
            node.id = 0;
            node.tag = route.getTag();
            node.type = route.getType();
            node.position = route.getLatLng();
            node.state = 2;
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * 从结果中取出类型为0的点, 转换成途经点
     */
    public static List<PassPoint> fromRouteResult(EndPoint result) {
        if (result == null || result.points == null || result.points.isEmpty()) {
            return null;
        }

        List<PassPoint> nodes = new ArrayList<>();
        for (RoutePoint route : result.points) {
            // Even with non-empty input, the result is an empty list when no point has type 0.
            if (route.getType() == 0) {
                PassPoint node = new PassPoint();
                node.position = route.getLatLng();
                nodes.add(node);
            }
        }
        return nodes;
    }
}
