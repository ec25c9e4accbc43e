/*
 * Receives the navigation events that NavigationManager forwards: step changes, off-route notices,
 * and changes in remaining time or distance. It also receives route search results, including
 * reroutes after leaving the route, which arrive with an empty method string.
 */
package app.navigation;

import java.util.ArrayList;

import app.traffic.model2.PassPointItem;

public interface NavigationListener {
    /**
     * 步骤消息
     */
    void onStepChanged(int step);

    /**
     * 路径规划完成（包含偏航规划）
     */
    void onRouteSearched(ArrayList<PassPointItem> linkPoints, String method);

    /**
     * 偏航
     */
    void onRouteEvent();

    /**
     * 到达目的地或途径点的剩余时间或距离
     */
    void onRemainingTimeOrDistanceChanged();
}
