package com.didi.map.sdk.navtracker;

/**
 * One pickup or drop-off of a navigated trip, as GenericNaviController reports it: the order, the
 * trip's transaction id and the driver's phone, country and app.
 */
public class Context2 {
    public String orderId;
    public String transactionId;
    public String phoneNumber;
    public String countryCode;
    public String appVersion;
    public String appName;
}
