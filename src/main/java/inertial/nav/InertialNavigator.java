/*
 * A contract for a route-following position estimator: start and stop it, give it route points
 * with per-segment lengths, and read its counter and speed.
 */
package inertial.nav;

import com.didichuxing.bigdata.dp.locsdk.d_2;

import java.util.List;

public interface InertialNavigator {

    void start();                                       // 启动推算

    int getCount();

    void stop(int reason);                                       // 停止推算

    double getSpeed();

    void setRoute(List<d_2> routePoints, List<Double> segmentLen);

    void setCount(int count);
}
