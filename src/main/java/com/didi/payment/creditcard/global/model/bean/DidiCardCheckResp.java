/*
 * Gson model for a card-check response. The outer JSON "data" object maps to WrapperData, which
 * holds an error code, and that object's own "data" object maps to the popup's titles, button
 * name, link and display value.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DidiCardCheckResp extends BaseResult {

    /**
     * Both levels use the JSON key "data", so the popup fields sit at data.data in the payload.
     */
    @SerializedName("data")
    public WrapperData wrapperData;

    /**
     * The dialog type codes are Strings rather than ints, so they must be compared with equals.
     */
    public static final String NO_DIALOG = "1";
    public static final String MY_DIDI_CARD = "2";
    public static final String OTHERS_DIDI_CARD = "3";
    public static final String OTHERS_DIDI_CARD_GRAYSCALE = "4"; //是否灰白显示他人Didi卡

    public static class DidiCardPopupInfo implements Serializable {
        public String mainTitle;
        public String subTitle;
        public String buttonName;
        public String link;
        public String display;
    }

    public static class WrapperData implements Serializable {
        public int errorCode;

        @SerializedName("data")
        public DidiCardPopupInfo popupInfo;
    }

}
