package renvinia;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * 路线动画监听器
 */
public interface RouteAnimListener {

    /**
     * 动画帧回调
     * @param progress 线段index
     * @param progressIndex 当前点在线段index上进度
     * @param animPoint 车点
     */
    void onFrame(int progress, int progressIndex, LatLng animPoint);


    /**
     * 路线重置
     */
    void onRouteReset(List<LatLng> route);


    /**
     * 当前路线发生改变
     */
    void onRouteChanged( List<LatLng> oldRoute,List<LatLng> newRoute);
}
