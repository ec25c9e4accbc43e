/*
 * Gson bean for one dialog entry in a list. It holds the id and display settings (priority, width
 * and height), a template name, and a normal section with either a cdn address or inline JSON
 * data. It also holds an extension whose action list and log map match the shapes that
 * BaseDialogModel takes.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DialogListInfo implements Serializable {

    @SerializedName("id")
    public String mId;
    public String mActionType;
    @SerializedName("ui_config")
    public UiConfig mUiConfig;
    @SerializedName("template")
    public String mTemplate;
    @SerializedName("normal")
    public Normal mNormal;
    @SerializedName("extension")
    public Extension mExtension;

    /**
     * True only when the normal section exists and its cdn is neither null nor empty. For example,
     * a cdn of "" gives false, as does a missing normal section.
     */
    public boolean hasCdn() {
        return null != mNormal && !TextUtils.isEmpty(mNormal.mCdn);
    }

    public static class UiConfig implements Serializable {
        @SerializedName("priority")
        public int mPriority;
        @SerializedName("width")
        public float mWidth;
        @SerializedName("height")
        public int mHeight;
    }

    public static class Normal implements Serializable {
        @SerializedName("cdn")
        public String mCdn;
        @SerializedName("data")
        public JsonObject mData;
    }

    public static class Extension implements Serializable {

        @SerializedName("action")
        public List<String> mAction;
        @SerializedName("log_data")
        public Map<String, Object> mLogData;

    }

}
