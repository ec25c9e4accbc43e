package com.fenrano.navigation.base.location;

/**
 * A pass point that belongs to an order: the order, its type, the place and the kind of point.
 */
public interface IOrderPassPoint {

    long getOrderId();

    int getOrderType();

    INaviPoi getPoi();

    int getPointType();
}
