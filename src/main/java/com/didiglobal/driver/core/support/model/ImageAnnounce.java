/*
 * Represents an image announcement. parseJson reads the common base keys plus an image url, and
 * toJsonString writes the same keys back so the string can rebuild the object through the
 * constructor.
 */
package com.didiglobal.driver.core.support.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAnnounce extends BaseAnnounce {
    /**
     * Has no initializer, so the value set by parseJson during the base constructor survives.
     */
    private String mUrl;

    public ImageAnnounce(String source) {
        super(source);
    }

    @Override
    public void parseJson(String source) {
        // An empty source leaves every field at its default, so mUrl stays null and putOpt later
        // leaves it out.
        if (TextUtils.isEmpty(source))
            return;
        try {
            JSONObject root = new JSONObject(source);
            mPushTime = root.optLong("push_time");
            mExpireTime = root.optLong("expire_time");
            mTitle = root.optString("title");
            mPortalType = root.optInt("portal_type");
            mPortalUrl = root.optString("portal_url");
            mContent = root.optString("content");
            mUrl = root.optString("url");
            mMsgId = root.optString("msg_id");
            // need_show defaults to true when absent, matching the base default.
            mNeedShow = root.optBoolean("need_show", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toJsonString() {
        JSONObject root = new JSONObject();
        try {
            root.putOpt("push_time",mPushTime);
            root.putOpt("expire_time",mExpireTime);
            root.putOpt("title",mTitle);
            root.putOpt("portal_type",mPortalType);
            root.putOpt("portal_url",mPortalUrl);
            root.putOpt("content",mContent);
            root.putOpt("url",mUrl);
            root.putOpt("msg_id",mMsgId);
            root.putOpt("need_show",mNeedShow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
