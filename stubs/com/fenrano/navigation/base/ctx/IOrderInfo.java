/*
 * Stand-in for the navigation engine's order details (the engine is not rebuilt): the order that
 * a navigation serves, its stage, trip, travel mode and pass points.
 */
package com.fenrano.navigation.base.ctx;

import com.didi.map.sdk.proto.driver_gl.TravelMode;
import com.fenrano.navigation.base.location.IOrderPassPoint;

import java.math.BigInteger;
import java.util.List;

public interface IOrderInfo {

    String getOrderId();

    void setOrderId(String orderId);

    int getOrderStage();

    void setOrderStage(int stage);

    String getTraverId();

    void setTraverId(String traverId);

    TravelMode getTravelMode();

    void setTravelMode(TravelMode mode);

    List<IOrderPassPoint> getOrderPassPoints();

    void setOrderPassPoints(List<IOrderPassPoint> points);

    BigInteger getOdPointsTimestamp();

    void setOdPointsTimestamp(BigInteger timestamp);
}
