/*
 * A singleton, created lazily, that builds search-suggestion driver info from the current
 * UserSession and the TimingStoreProxy error code. It also converts a POI into a LocationPoint by
 * copying its type, coordinates, tag, name and address.
 */
package com.didiglobal.driver.util;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;

import pay.TimingStoreProxy;

import app.driver.proxy.UserSession;

import com.didichuxing.driver.model.LocationPoint;

/**
 * 构造司机信息工具类
 */
public class DriverInfoConverter {
    private DriverInfoConverter() {
    }

    public static DriverInfoConverter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The city argument is not read.
     */
    public SugDriverInfo buildSugDriverInfo(String city) {
        SugDriverInfo driverInfo = new SugDriverInfo();
        // Each field is read from the session at call time, so the result reflects the session at
        // the moment of the call.
        driverInfo.phone = UserSession.getInstance().getPhone();
        driverInfo.token = UserSession.getInstance().getToken();
        driverInfo.errorCode = TimingStoreProxy.getInstance().getErrorCode();
        driverInfo.driverId = UserSession.getInstance().getDriverId();
        return driverInfo;
    }


    public LocationPoint toDriverPoi(POI poi) {
        if (poi == null) {
            // A null POI maps to null, so callers must handle a null LocationPoint.
            return null;
        }

        LocationPoint driverPoi = new LocationPoint();
        driverPoi.setType(poi.type);

        driverPoi.setLongitude(poi.longitude);
        driverPoi.setLatitude(poi.latitude);

        driverPoi.setTag(poi.tag);
        driverPoi.setName(poi.name);
        driverPoi.setAddress(poi.address);
        return driverPoi;
    }

    /**
     * The holder is initialized on the first getInstance call, and JVM class initialization makes
     * that creation happen once, even across threads.
     */
    private static class InstanceHolder {
        private static DriverInfoConverter INSTANCE = new DriverInfoConverter();
    }
}
