/*
 * Gson-mapped model that holds a car's plate number and brand under a "data" object;
 * fromEmergencyInfo copies those two values out of an SfGetEmergencyInfo response.
 */
package com.didi.velvebex.business.emergency.model;

import com.didi.velvebex.model.SfBaseObject;
import com.google.gson.annotations.SerializedName;

public class SfEmgInfo extends SfBaseObject {

    @SerializedName("data")
    public CarInfo data;

    public static SfEmgInfo fromEmergencyInfo(SfGetEmergencyInfo emgInfo) {
        SfEmgInfo emgModel = new SfEmgInfo();
        emgModel.data = new CarInfo();
        // emgInfo, its data and its carInfo must all be non-null here.
        SfGetEmergencyInfo.EmergencyData.CarDetail carInfo = emgInfo.data.carInfo;
        emgModel.data.carLicense = carInfo.plateNo;
        emgModel.data.carBrand = carInfo.brandDesc;
        return emgModel;
    }

    public static class CarInfo {
        @SerializedName("plate_no")
        public String carLicense;

        @SerializedName("car_title")
        public String carBrand;
    }
}
