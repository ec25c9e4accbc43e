package com.didi.safetoolkit.business.toolkit.model;

import java.io.Serializable;

/**
 * What the trip monitor page shows: whether monitoring is on, the page's texts and image, and the
 * order and trip it is for.
 */
public class SfViewMonitorMenuModel implements Serializable {
    public boolean canMonitor;
    public String pageTitle;
    public String monitorStateText;
    public String monitorDesc;
    public String imgUrl;
    public DriverData driverData;

    /** The order and trip the monitor is for; both empty when there is no trip. */
    public static class DriverData implements Serializable {
        public String orderId;
        public String tripId;
    }
}
