/*
 * Finds how far along a run of points the path stays straight, using a Douglas–Peucker style test.
 * It measures every interior point's distance from the chord between the first point and a
 * candidate end. While the largest distance exceeds the threshold, the end moves to that farthest
 * point and the test repeats. Latitude and longitude are treated as plain x and y degrees.
 */
package navigation.straightness;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class DouglasStraightnessChecker extends AbstractStraightnessChecker {

    /**
     * The field is static, so each new instance sets the threshold for all instances. For example,
     * frequency 5 gives 5 * 8.98e-06 = 4.49e-05, equal to the initial value.
     */
    public DouglasStraightnessChecker(int frequency) {
        distanceThreshold = frequency * 8.98e-06;
    }

    /**
     * 道格拉斯算法
     *
     * @return 返回抽稀之后，最后一个点的索引
     */
    private int douglasFindIndex(List<LatLng> pointList, int endIndex, double threshold) {
        int size = pointList.size();
        // An end index past the list yields -1.
        if (endIndex > size - 1) {
            new StringBuilder().append("douglas findIndex endIndex = ").append(endIndex);
            return -1;
        }
        double maxDistance = 0;
        int breakIdx = 0;
        try {
            // The start is fixed at 0, so each recursion keeps the same start and only pulls the
            // end closer.
            int startIndex = 0;

            LatLng startPoint = pointList.get(startIndex);
            LatLng endPoint = pointList.get(endIndex);

            //循环找到距离较大的一个点的索引
            for (int i = startIndex + 1; i < endIndex; i++) {
                double distance = perpendicularDistance(pointList.get(i), startPoint, endPoint);
                if (distance > maxDistance) {
                    maxDistance = distance;
                    breakIdx = i;
                }
            }
            //当最大垂直距离大于指定的阀值，递归调用 douglasFindIndex()
            if (maxDistance > threshold) {
                // For example, with points 0..6, if point 3 lies farthest from the chord and
                // beyond the threshold, the next pass tests 0..3. The recursion stops at the first
                // end whose interior points all stay within the threshold; an end of 1 has no
                // interior and is always accepted.
                return douglasFindIndex(pointList, breakIdx, threshold);
            }
            return endIndex;

        } catch (Throwable t) {
            new StringBuilder().append("findIndex exp = ").append(t);
            return -1;
        }
    }

    /**
     * 计算point到lineA,lineB的垂直距离 Ax+By+C=0
     */
    private double perpendicularDistance(LatLng point, LatLng lineA, LatLng lineB) {
        double pointX, pointY;
        pointX = point.latitude;
        pointY = point.longitude;

        double lax, lay, lbx, lby;
        lax = lineA.latitude;
        lay = lineA.longitude;
        lbx = lineB.latitude;
        lby = lineB.longitude;

        double a = lby - lay;
        double b = lax - lbx;

        // Uses the line through A and B as a*x + b*y + c = 0, with a = lby - lay and b = lax -
        // lbx. The absolute value of the left side, divided by sqrt(a² + b²), is the point's
        // distance from that line in degree units.
        return Math.abs(a * pointX + b * pointY + lbx * lay - lby * lax) / Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }

    private static double distanceThreshold = 0.0000449;

    @Override
    int findTargetIndex(List<LatLng> cps) {
        if (cps == null) {
            return -1;
        }
        // Two points or fewer count as straight, so the last index is returned; an empty list
        // gives -1.
        if (cps.size() <= 2) {
            return cps.size() - 1;
        }
        int endIndex = cps.size() - 1;

        return douglasFindIndex(cps, endIndex, distanceThreshold);
    }
}
