/*
 * Stand-in for the location SDK's error (the location engine is not served).
 */
package com.didichuxing.bigdata.dp.locsdk;

public class LocationError {
    public static final int ERROR_NO_PERMISSION = 101;
    public static final int ERROR_NO_PROVIDER = 102;

    private int errNo;
    private String errMessage;

    public LocationError() {
    }

    public LocationError(int errNo, String errMessage) {
        this.errNo = errNo;
        this.errMessage = errMessage;
    }

    public int getErrNo() { return errNo; }
    public String getErrMessage() { return errMessage; }

    @Override
    public String toString() {
        return "LocationError(" + errNo + ", " + errMessage + ")";
    }
}
