package safetymodel;

import com.google.gson.annotations.SerializedName;

/**
 * The emergency help page's content as the server sends it: the page's texts and the driver's car.
 */
public class EmergencyInfo {
    @SerializedName("detail")
    public Detail detail;

    @SerializedName("car_info")
    public CarInfo carInfo;

    /** The page's texts; lastLocationFormat takes the minutes since the last located address. */
    public static class Detail {
        @SerializedName("page_title")
        public String pageTitle;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("car_info_title")
        public String carInfoTitle;
        @SerializedName("locating_title")
        public String locatingTitle;
        @SerializedName("relocating_title")
        public String relocatingTitle;
        @SerializedName("located_title")
        public String locatedTitle;
        @SerializedName("last_location_format")
        public String lastLocationFormat;
    }

    /** The car as it shows on the page (plate and model in one line). */
    public static class CarInfo {
        @SerializedName("content")
        public String content;
    }
}
