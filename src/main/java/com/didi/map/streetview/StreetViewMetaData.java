package com.didi.map.streetview;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The street view server's answer about the panorama nearest a place: its status ("OK" when one
 * stands there), the month it was taken ("yyyy-MM"), its place and id.
 */
public class StreetViewMetaData {
    public String status;
    public String date;
    public StreetViewMetaDataLocation location;
    @SerializedName("pano_id")
    public String panoId;

    public static boolean isValid(StreetViewMetaData data) {
        return data != null && "OK".equals(data.status);
    }

    /**
     * A picture is recent enough when it was taken in the limit's month or later; with no limit
     * any date passes, a picture with no date does not.
     */
    public static boolean isDateValid(String dateLimit, String date) {
        if (TextUtils.isEmpty(dateLimit)) {
            return true;
        }
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.compareTo(dateLimit) >= 0;
    }

    @Override
    public String toString() {
        return "StreetViewMetaData{status=" + status + ", date=" + date + ", location=" + location
                + ", panoId=" + panoId + "}";
    }
}
