/*
 * Gson-mapped shape of a detection push: a status, a summary text, a checklist of sub-items,
 * detail rows and an optional feedback link. Field initializers supply defaults for absent keys,
 * so a result without status is not successful and missing lists are empty.
 */
package com.didiglobal.driver.gsui.statedetected;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StateDetectResult implements Serializable {

    @SerializedName("status")
    public int mStatus = -1;

    @SerializedName("summary")
    public String mSummary = "";

    @SerializedName("subitems")
    public ArrayList<SubItem> mSubItems = new ArrayList<>();

    @SerializedName("details")
    public ArrayList<DetailItem> mDetials = new ArrayList<>();

    @SerializedName("recommendation")
    public ArrayList<Object> mRecommendation = new ArrayList<>();

    @SerializedName("feedback")
    public FeedBackObj mFeedBackObj = null;

    /**
     * Only status 0 counts as success; the default -1 does not.
     */
    public boolean isSuccess() {
        return mStatus == 0;
    }

    public static class SubItem implements Serializable {

        @SerializedName("status")
        public int mStatus = -1;

        @SerializedName("desc")
        public String mName = "";

        public int mCheckStatus = 0;
    }

    public static class FeedBackObj implements Serializable {
        @SerializedName("title")
        public String mTitle;
        @SerializedName("url")
        public String mUrl;
    }

    public static class DetailItem implements Serializable {

        @SerializedName("title")
        public String mTitle;

        @SerializedName("subtitle")
        public String mSubTutle;

        @SerializedName("item_status")
        public int mItemStatus;

        @SerializedName("content")
        public String mContent;

        @SerializedName("title_color")
        public String mTitleColor;

        @SerializedName("sub_title_color")
        public String mSubTitleColor;

        /**
         * Read from the key sub_title, separately from mSubTutle, which reads subtitle.
         */
        @SerializedName("sub_title")
        public String mSubtitle;

        @SerializedName("util_title")
        public String mUtilTitle;

        @SerializedName("util_type")
        public int mUtilType;

        @SerializedName("util_url")
        public String mUtilUrl;
    }
}
