/*
 * Map event contract: a position and a MarkerType that chooses icon only, bubble only, or both;
 * NaviEventData2 implements it.
 */
package com.fenrano.navigation.mvp;

import com.didi.common.map.model.LatLng;

public interface IEventData {

    enum MarkerType {
        /**
         * 交通事件，不带气泡
         */
        TRAFFIC_ICON,

        /**
         * 只显示气泡
         */
        TRAFFIC_BUBBLE,
        /**
         * 交通事件，带气泡
         */
        TRAFFIC_ICON_BUBBLE

    }

    LatLng getEventPos();

    MarkerType getMarkerType();

}
