package com.didiglobal.driver.collect.model;

import com.didiglobal.driver.order.filter.FilterOrder;

/**
 * What the location report carries besides the position: the order held, the driver's business
 * status, where the position came from, the last coordinate status, the car level, whether the
 * trip is being charged and the order's status.
 */
public class CollectInfo {
    public FilterOrder mOrder;
    public int bizStatus;
    public int gpsSource;
    public int sStatus;
    public String carLevel;
    public boolean isBilling;
    public Integer orderStatus;
}
