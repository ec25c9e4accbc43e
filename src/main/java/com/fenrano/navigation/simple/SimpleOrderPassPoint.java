/*
 * Immutable value object that ties a POI to an order. The POI reference, order id, order type and
 * point type are fixed at construction, and the IOrderPassPoint getters return them unchanged.
 */
package com.fenrano.navigation.simple;

import com.fenrano.navigation.base.location.INaviPoi;
import com.fenrano.navigation.base.location.IOrderPassPoint;

public class SimpleOrderPassPoint implements IOrderPassPoint {

    private final INaviPoi poi;
    private final long orderId;
    private final int orderType;
    private final int pointType;

    public SimpleOrderPassPoint(INaviPoi poi, long orderId, int orderType, int pointType) {
        this.poi = poi;
        this.orderId = orderId;
        this.orderType = orderType;
        this.pointType = pointType;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    @Override
    public INaviPoi getPoi() {
        return poi;
    }

    @Override
    public int getPointType() {
        return pointType;
    }

    @Override
    public String toString() {
        // The POI is rendered through string concatenation, so a null poi prints as "null" instead
        // of throwing.
        return "SimpleOrderPassPoint{" + "poi=" + poi + ", orderId=" + orderId + ", orderType=" + orderType +
                ", pointType=" + pointType + '}';
    }
}
