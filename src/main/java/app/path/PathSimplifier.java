package app.path;

import android.graphics.PointF;

import com.didi.common.map.Projection;
import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.navconfig.GeoUtils;

/**
 * Recursive polyline simplification that keeps points whose distance exceeds the tolerance.
 */
public class PathSimplifier {


    private Projection mapView;
    /**
     * The tolerance is compared against GeoUtils.distance units.
     */
    private int tolerance = 5;

    public PathSimplifier(Projection mapView) {
        this.mapView = mapView;
    }

    public static double pointDistance(PointF p1, PointF p2) {
        return Math.sqrt(
                ((double) p1.x - p2.x) * ((double) p1.x - p2.x) + ((double) p1.y - p2.y) * ((double) p1.y - p2.y)
        );
    }


    /**
     * Gets the height over base p1 to p2 from Heron's area, since area equals base times height
     * over two; if p1 equals p2, the base is 0 and this divides by zero.
     */
    private static double perpendicularDistance(LatLng p1, LatLng p2, LatLng p) {
        double base = GeoUtils.distance(p1, p2);
        double area = triangleArea(base, GeoUtils.distance(p1, p), GeoUtils.distance(p2, p));
        return area * 2 / base;
    }

    /**
     * The list needs at least one point. With two or fewer points, no split occurs and only the
     * endpoints are returned.
     */
    public List<LatLng> simplify(List<LatLng> points) {
        int size = points.size();
        double maxDistance = 0;
        int maxIndex = 0;
        for (int i = 1; i < size - 1; i++) {
            // The arguments feed perpendicularDistance as (p1, p2, p), so the measured distance is
            // from point i to the line through the first and last points.
            double distance = perpendicularDistance(points.get(0), points.get(size - 1), points.get(i));
            if (distance > maxDistance) {
                maxDistance = distance;
                maxIndex = i;
            }
        }
        List<LatLng> resultList = new ArrayList<>();
        if (maxDistance > tolerance) {
            List<LatLng> leftPoints = new ArrayList<>(); // 左区间
            List<LatLng> rightPoints = new ArrayList<>(); // 右区间
            // The split point goes into both halves so each recursion keeps it as an endpoint.
            for (int i = 0; i < size; i++) {
                if (i <= maxIndex) {
                    leftPoints.add(points.get(i));
                    if (i == maxIndex) {
                        rightPoints.add(points.get(i));
                    }
                } else {
                    rightPoints.add(points.get(i));
                }
            }
            List<LatLng> leftResult = simplify(leftPoints);
            List<LatLng> rightResult = simplify(rightPoints);
            // Drops the shared split point from the right half so it appears only once after
            // joining.
            rightResult.remove(0);
            leftResult.addAll(rightResult);
            resultList = leftResult;
        } else {
            resultList.add(points.get(0));
            resultList.add(points.get(size - 1));
        }

        return resultList;
    }

    /**
     * 计算三角形面积（海伦公式）
     *
     * <p> 公式解释：
     *
     * <p> 海伦公式也称希伦公式或海龙公式，由古希腊数学家希罗在其数学著作《度量》中提出。
     * 海伦公式给出了利用三角形的三边求三角形面积的方法。
     *
     * <p> S = sqrt( p * (p - a) * (p - b) * (p - c) )
     * 其中 p 为半周长。
     *
     * @param a 边
     * @param b 边
     * @param c 边
     */
    private static double triangleArea(double a, double b, double c) {
        double p = (a + b + c) / 2;
        // Rounding can make this slightly negative for nearly collinear points, and the square
        // root then gives NaN.
        double s = p * (p - a) * (p - b) * (p - c);
        return Math.sqrt(s);
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

}
