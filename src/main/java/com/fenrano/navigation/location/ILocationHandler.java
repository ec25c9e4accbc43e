package com.fenrano.navigation.location;

import com.fenrano.navigation.base.location.INaviLocation;

/**
 * Receives location fixes and location-status changes; the contract says nothing about which
 * thread calls it.
 */
public interface ILocationHandler {
    /**
     * 处理定位信息
     *
     * @param naviLocation 定位信息
     */
    void handleLocation(INaviLocation naviLocation);

    /**
     * 处理定位状态
     *
     * @param available 是否有效
     * @param state     状态
     */
    void handleLocationStatus(boolean available, int state);
}
