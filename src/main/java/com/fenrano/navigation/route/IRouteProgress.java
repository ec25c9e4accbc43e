package com.fenrano.navigation.route;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;

/**
 * 路径进度
 */
public interface IRouteProgress {

    /**
     * 获取当前路径
     *
     * @return 当前路径
     */
    IRoute getCurrentRoute();

    /**
     * 获取从起点开始到当前点累计的已走过的距离
     *
     * @return 已走过的距离
     */
    float getDrivedDistance();

    /**
     * 获取上一次匹配到的点的索引
     *
     * @return 上一次匹配地点的索引
     */
    int getLastBindIndex();

    /**
     * 获取上一次与导航道路匹配的位置点
     *
     * @return 上一次与导航道路匹配的位置点
     */
    INaviLocation getLastBindLocation();

    /**
     * 获取上一次与导航道路匹配的原始定位点
     *
     * @return 上一次与导航道路匹配的原始定位点
     */
    DIDILocation getLastBindOriginDIDILocation();

    /**
     * 获取上一次的原始定位点
     *
     * @return 上一次的原始定位点
     */
    DIDILocation getLastOriginDIDILocation();

    /**
     * 获取剩余距离
     *
     * @param index 索引
     * @return 剩余距离
     */
    int getRemainingDistance(int index);

    /**
     * 获取剩余时间
     *
     * @param index 索引
     * @return 剩余时间
     */
    int getRemainingTime(int index);
}
