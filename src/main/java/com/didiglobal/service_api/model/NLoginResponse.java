package com.didiglobal.service_api.model;

import com.garvidor.didi.tnet.NBaseResponse;
import com.google.gson.annotations.SerializedName;

import language.LanguageInfo;

/**
 * The back end's answer to a sign-in: the driver's profile, or a page to open first (a sign-up or
 * a check) when {@link #mRedirectUrl} is set.
 */
public class NLoginResponse extends NBaseResponse {

    @SerializedName("redirect_url")
    public String mRedirectUrl;

    @SerializedName("driver_info")
    public DriveInfo mDriveInfo;

    @SerializedName("switch_car_url")
    public String mSwitchCarUrl;

    @SerializedName("language_info")
    public LanguageInfo mLanguageInfo;

    /** The language of the redirect page; empty for the app's own. */
    @SerializedName("lang")
    public String lang;

    /** The signed-in driver's profile. */
    public static class DriveInfo {
        @SerializedName("token")
        public String mToken;
        @SerializedName("name")
        public String mName;
        @SerializedName("city_name")
        public String mCityName;
        @SerializedName("company")
        public String mCompany;
        @SerializedName("license_number")
        public String mLicenseNumber;
        @SerializedName("car_type")
        public String mCarType;
        @SerializedName("coop_mode")
        public String mCoopMode;
        @SerializedName("business_id")
        public int mBusinessId;
        @SerializedName("meter_id")
        public String mMeterID;
        @SerializedName("meter_type")
        public int mMeterType;
    }
}
