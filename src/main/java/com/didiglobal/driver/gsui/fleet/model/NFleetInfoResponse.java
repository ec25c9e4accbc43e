/*
 * Gson model for a fleet-info response. Its data object holds a header title, a bind status, a
 * list of partners that each have info entries, bind data with a redirect URL, and one
 * auth-content info entry. Info entries can carry a function guide and a warning dialog. JSON keys
 * come from the annotations, and keys missing from the payload leave fields null or 0.
 */
package com.didiglobal.driver.gsui.fleet.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class NFleetInfoResponse extends NBaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        @SerializedName("header_title")
        public String headerTitle;

        /**
         * Field names differ from the JSON keys and only the annotation strings decide the
         * mapping, so renaming a field does not change parsing but changing a key does.
         */
        @SerializedName("partner_list")
        public ArrayList<Partner> mPartners;

        @SerializedName("bind_status")
        public int bindStatus;

        @SerializedName("bind_data")
        public BindData mBindData;

        /**
         * The same Info type is used here and for each entry of Partner.mInfos.
         */
        @SerializedName("auth_content")
        public Info mInfo;
    }

    public static class BindData implements Serializable {

        @SerializedName("unbind_redirect_url")
        public String mFleetRecommendUrl;
    }

    public static class Partner implements Serializable {

        @SerializedName("partner_id")
        public String mId;

        @SerializedName("partner_info")
        public ArrayList<Info> mInfos;
    }

    public static class Info implements Serializable {

        @SerializedName("title")
        public String mTitle;

        @SerializedName("warning_icon")
        public String mWarningIconUrl;

        @SerializedName("content")
        public String mContent;

        @SerializedName("phone_icon")
        public String mPhoneIconUrl;

        @SerializedName("function_guide")
        public FunctionGuide mFunctionGuide;

        @SerializedName("warning_dialog")
        public WarningDialog mWarningDialog;
    }

    public static class FunctionGuide implements Serializable {

        @SerializedName("content")
        public String mContent;

        @SerializedName("button_text")
        public String mButtonText;
    }

    public static class WarningDialog implements Serializable {

        @SerializedName("title")
        public String mTitle;

        @SerializedName("content")
        public String mContent;

        @SerializedName("button_text")
        public String mButtonText;
    }
}
