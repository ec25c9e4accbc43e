package com.didi.map.sdk.sharetrack.entity;

/**
 * The order that share track and navigation work for: its ids, type, stage, status and the trip
 * step that the trackers report.
 */
public class OrderInfo {
    private String orderId;
    private String oid;
    private String driverId;
    private String pid;
    private int bizType;
    private int orderType;
    private int orderStage;
    private int orderStatus;
    private int tripStep;
    private String passengerAvatarUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /** The order type carries the order's carpool value: 1, 2 and 4 are carpool orders. */
    public boolean isCarPool() {
        return orderType == 1 || orderType == 2 || orderType == 4;
    }

    public int getOrderStage() {
        return orderStage;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getTripStep() {
        return tripStep;
    }

    public void setTripStep(int tripStep) {
        this.tripStep = tripStep;
    }

    public String getPassengerAvatarUrl() {
        return passengerAvatarUrl;
    }

    public void setPassengerAvatarUrl(String passengerAvatarUrl) {
        this.passengerAvatarUrl = passengerAvatarUrl;
    }

    @Override
    public String toString() {
        return "OrderInfo{orderId=" + orderId + ", bizType=" + bizType + ", orderType=" + orderType
                + ", stage=" + orderStage + ", status=" + orderStatus + ", tripStep=" + tripStep + "}";
    }
}
