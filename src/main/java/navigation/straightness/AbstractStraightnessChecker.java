/*
 * Turns a route point list and the current matched index into a straight-ahead bearing, where -1
 * means no bearing. setPoint resets all tracking, and isCheck records the index to look ahead to.
 * getStraightnessBearing copies the points from the current index up to that index. It asks the
 * subclass for a target offset and returns the bearing from the current point to that target. The
 * target and bearing are cached until the current index reaches the target.
 */
package navigation.straightness;

import com.didi.common.map.util.DLog;
import com.didi.map.outer.model.LatLng;
import com.fenrano.navigation.core.overlay.vision.straightness.ICheckStraightness;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStraightnessChecker implements ICheckStraightness {

    private List<LatLng> points;

    /**
     * 前一次方向距离索引
     */
    private int targetIndex;

    /**
     * 前一次的索引
     */
    private int lastIndex;

    /**
     * 前一次检测直行的索引
     */
    private int lastCheckIndex = -1;

    /**
     * 前一次检测直行角度
     */
    private float lastBearing = -1;


    @Override
    public float getStraightnessBearing(int currentIndex) {
        if (points == null) {
            return -1;
        }
        try {

            // A smaller index than last time means matching moved back along the route, so the
            // cached target and bearing are discarded.
            int dis = currentIndex - lastIndex;
            lastIndex = currentIndex;
            if (dis < 0) {
                DLog.d("StraightnessChecker", "绑路回退,重置角度");
                targetIndex = 0;
                lastBearing = -1;
                return -1;
            }

            // Until the current index reaches the cached target, the stored bearing is returned
            // without recomputing.
            if (targetIndex > currentIndex) {
                //说明还没离开上个设置的点
                return lastBearing;
            }


            // Needs at least three points ahead. With current 10 and lastCheckIndex 12, the gap is
            // 2 and points 10..12 are used; with lastCheckIndex 11 it returns -1. This test also
            // covers the initial lastCheckIndex of -1.
            if (lastCheckIndex - currentIndex < 2 || lastCheckIndex >= points.size()) {
                return -1;
            }
            List<LatLng> cps = new ArrayList<>();
            for (int i = currentIndex; i <= lastCheckIndex; i++) {
                cps.add(points.get(i));
            }
            int findIndex = findTargetIndex(cps);
            if (findIndex > -1) {
                // findTargetIndex returns a position within cps, so adding currentIndex turns it
                // back into a route index.
                targetIndex = currentIndex + findIndex;
                DLog.d("StraightnessChecker", "findTargetIndex = " + targetIndex);

                LatLng p1 = points.get(currentIndex);
                LatLng p2 = points.get(targetIndex);
                lastBearing = BearingCalculator.computeBearing(p1.latitude, p1.longitude, p2.latitude, p2.longitude);
                return lastBearing;
            }

            return -1;
        } catch (Throwable throwable) {
            DLog.d("StraightnessChecker", "findTargetIndex exp =  " + throwable);
            return -1;
        }
    }

    /**
     * Always returns true; only a changed look-ahead index resets targetIndex, which forces the
     * next bearing to be recomputed.
     */
    @Override
    public boolean isCheck(int checkPreRouteIndex, int currentRouteIndex) {
        //如果是新的路段已检查
        if (checkPreRouteIndex != lastCheckIndex) {
            lastCheckIndex = checkPreRouteIndex;
            //重新计算
            targetIndex = 0;
        }
        return true;
    }

    /**
     * Clears every index and the cached bearing, so state from a previous point list is never
     * reused.
     */
    @Override
    public void setPoint(List<LatLng> points) {
        this.points = points;
        lastCheckIndex = -1;
        targetIndex = 0;
        lastBearing = -1;
        lastIndex = 0;
    }

    /**
     * 查询点的索引
     */
    abstract int findTargetIndex(List<LatLng> points);
}
